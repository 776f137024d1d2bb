/*
 * Lowers a killer's reputation attribute whenever a living entity dies, with the size of the drop
 * chosen by what died and by the victim's own reputation. The Forge death event passes the victim
 * and the credited killer into the private execute. The public two-argument overload reaches the
 * same method with no event. Raider-tagged victims killed by a player cost 0.25 if the victim's
 * reputation is positive, else 0.15. Latex-tagged victims cost 0.1 or 0.025 on the same test, and
 * killers without the reputation attribute are left unchanged.
 */
package net.mcreator.changeddoomsday.procedures;

import javax.annotation.Nullable;

import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RaiderKilledProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The damage source's credited entity can be null, for example on deaths with no
			// killer, and execute then ignores the death.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers that have no event; it applies the same rules as a real death.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// Nothing changes when either entity is missing, so a fall death with no killer costs no
		// one reputation.
		if (entity == null || sourceentity == null)
			return;
		// A player killing a dead raider loses more reputation than for killing a latex
		if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:illager")))
				|| entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:illager_friends")))
				|| entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:raiders"))))
				&& ForgeRegistries.ENTITIES.getKey(sourceentity.m_6095_()).toString().equals("minecraft:player")
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
			// The victim's reputation, read as 0 when it lacks the attribute, decides between the
			// larger and the smaller penalty.
			if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
					? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
					: 0) > 0) {
				// Only a killer that carries the reputation attribute is changed, and the second
				// lookup reads its current value: for example, 1.0 becomes 0.75.
				if (sourceentity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))) {
					double _setval = (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
							? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
							: 0) - 0.25;
					_entity.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22100_(_setval);
				}
			} else {
				// For example, a killer at 1.0 drops to 0.85 here.
				if (sourceentity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))) {
					double _setval = (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
							? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
							: 0) - 0.15;
					_entity.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22100_(_setval);
				}
			}
		} else {
			// This branch is reached for non-raider victims and also for raiders whose killer is
			// not a player, so any kind of killer can be charged for a latex.
			if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:latexes")))) {
				if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
						? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
						: 0) > 0) {
					// For example, a killer at 1.0 drops to 0.9.
					if (sourceentity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))) {
						double _setval = (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
								? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
								: 0) - 0.1;
						_entity.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22100_(_setval);
					}
				} else {
					// For example, a killer at 1.0 drops to 0.975.
					if (sourceentity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))) {
						double _setval = (sourceentity instanceof LivingEntity _livEnt && _livEnt.m_21204_().m_22171_((ChangedDoomsdayModAttributes.REPUTATION.get()))
								? _livEnt.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22115_()
								: 0) - 0.025;
						_entity.m_21051_((ChangedDoomsdayModAttributes.REPUTATION.get())).m_22100_(_setval);
					}
				}
			}
		}
	}
}
