// Stand-in for the optional Changed Addon's effects, which can't be had here: the field this mod looks up by reflection.
package net.foxyas.changedaddon.init;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class ChangedAddonMobEffects {
	private static final MobEffect PACIFIED_EFFECT = new MobEffect("changed_addon:pacified");
	public static final Supplier<MobEffect> PACIFIED = () -> PACIFIED_EFFECT;
}
