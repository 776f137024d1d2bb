/*
 * Registers a reputation attribute, attaches it to one entity type, and carries its value over
 * when a player is cloned. The registry is built from deferred entries, so the attribute exists
 * only once the mod's registration runs. The clone handler reads the attribute from both players,
 * so it relies on the attachment made in addAttributes.
 */
package net.mcreator.changeddoomsday.init;

import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChangedDoomsdayModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "changed_doomsday");
	/**
	 * The default, minimum and maximum come from common config and are read when the deferred
	 * supplier runs, so later config changes don't alter the registered bounds.
	 */
	public static final RegistryObject<Attribute> REPUTATION = REGISTRY.register("reputation", () -> new RangedAttribute("attribute.changed_doomsday.reputation", ChangedDoomsdayMod.config.common.villageheroInitialValue.get(), ChangedDoomsdayMod.config.common.villageheroMinValue.get(), ChangedDoomsdayMod.config.common.villageheroMaxValue.get()).m_22084_(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		event.add(EntityType.f_20532_, REPUTATION.get());
	}

	/**
	 * Unlike the outer class, this listens on the default game event bus, where clone events are
	 * posted.
	 */
	@Mod.EventBusSubscriber
	public static class PlayerAttributesSync {
		@SubscribeEvent
		public static void playerClone(PlayerEvent.Clone event) {
			Player oldPlayer = event.getOriginal();
			Player newPlayer = event.getPlayer();
			// Copies the old player's reputation value onto the new instance, so a respawned
			// player keeps their standing.
			newPlayer.m_21051_(REPUTATION.get()).m_22100_(oldPlayer.m_21051_(REPUTATION.get()).m_22115_());
		}
	}
}
