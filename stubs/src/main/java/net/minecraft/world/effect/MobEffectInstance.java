// Stand-in for Minecraft's MobEffectInstance, which can't be had here: only the members this mod calls.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect m_19544_, int duration, int amplifier, boolean ambient, boolean visible) {
	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	@Override
	public String toString() {
		return m_19544_.name() + " " + (amplifier + 1) + " (" + duration + " ticks)";
	}
}
