// Stand-in for Forge's PotionEvent, which can't be had here: only the members this mod calls.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class PotionEvent extends LivingEvent {
	private final MobEffectInstance effect;

	public PotionEvent(LivingEntity entity, MobEffectInstance effect) {
		super(entity);
		this.effect = effect;
	}

	public MobEffectInstance getPotionEffect() {
		return effect;
	}

	public static class PotionAddedEvent extends PotionEvent {
		@Nullable
		private final MobEffectInstance oldEffect;

		public PotionAddedEvent(LivingEntity entity, @Nullable MobEffectInstance oldEffect, MobEffectInstance newEffect) {
			super(entity, newEffect);
			this.oldEffect = oldEffect;
		}

		@Nullable
		public MobEffectInstance getOldPotionEffect() {
			return oldEffect;
		}
	}
}
