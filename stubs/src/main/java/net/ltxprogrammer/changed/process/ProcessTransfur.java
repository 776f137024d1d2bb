// Stand-in for the Changed mod's ProcessTransfur, which can't be had here: only the members this mod calls.
// A player's form is kept on the player (PlayerDataExtension).
package net.ltxprogrammer.changed.process;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.Changed;
import net.ltxprogrammer.changed.entity.LatexType;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class ProcessTransfur {
	@Nullable
	public static TransfurVariantInstance<?> getPlayerTransfurVariant(Player player) {
		return player.getTransfurVariant();
	}

	/** Posts EntityVariantAssigned; the form its listeners leave (maybe none) becomes the player's. */
	@Nullable
	public static TransfurVariantInstance<?> setPlayerTransfurVariant(Player player, @Nullable TransfurVariant<?> variant) {
		EntityVariantAssigned event = new EntityVariantAssigned(player, variant, null);
		Changed.postModEvent(event);
		player.setTransfurVariant(event.variant == null ? null : new TransfurVariantInstance<>(event.variant));
		return player.getTransfurVariant();
	}

	public static void removePlayerTransfurVariant(Player player) {
		player.setTransfurVariant(null);
	}

	public static void setPlayerTransfurProgress(Player player, float progress) {
		player.setTransfurProgress(progress);
	}

	/** Transfurred into a latex form; an organic (neutral) form is not latex. */
	public static boolean isPlayerLatex(Player player) {
		TransfurVariantInstance<?> instance = getPlayerTransfurVariant(player);
		return instance != null && instance.getParent().latexType != LatexType.NEUTRAL;
	}

	/** Mobs within 16 blocks of the entity that target it drop their target. */
	public static void forceNearbyToRetarget(Level level, LivingEntity entity) {
		level.m_6443_(Mob.class, entity.getBoundingBox().m_82400_(16), mob -> mob.m_5448_() == entity).forEach(mob -> mob.m_6710_(null));
	}

	public static class EntityVariantAssigned extends Event {
		public final LivingEntity livingEntity;
		@Nullable
		public final TransfurVariant<?> previousVariant;
		@Nullable
		public TransfurVariant<?> variant;
		@Nullable
		public final TransfurCause cause;

		public EntityVariantAssigned(LivingEntity livingEntity, @Nullable TransfurVariant<?> variant, @Nullable TransfurCause cause) {
			this.livingEntity = livingEntity;
			this.previousVariant = TransfurVariant.getEntityVariant(livingEntity);
			this.variant = variant;
			this.cause = cause;
		}
	}
}
