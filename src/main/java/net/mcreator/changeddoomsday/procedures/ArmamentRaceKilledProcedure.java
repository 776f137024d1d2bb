/*
 * Scales the experience a dying entity drops by a multiplier stored under "CDoomsdayEXP" in its
 * persistent data.
 */
package net.mcreator.changeddoomsday.procedures;

import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ArmamentRaceKilledProcedure {
	@SubscribeEvent
	public static void onKilled(LivingExperienceDropEvent event) {
		if (event.getEntity() != null) {
			// Applies only when the multiplier exceeds 1 and there is experience to drop; the int
			// cast truncates, so 7 XP at 1.5 gives 10.
			if ((event.getEntity().getPersistentData().m_128457_("CDoomsdayEXP")) > 1 && event.getDroppedExperience() > 0)
				event.setDroppedExperience((int) (event.getDroppedExperience() * (event.getEntity().getPersistentData().m_128457_("CDoomsdayEXP"))));
		}
	}
}
