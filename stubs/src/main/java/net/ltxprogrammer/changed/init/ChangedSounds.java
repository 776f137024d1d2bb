// Stand-in for the Changed mod's ChangedSounds, which can't be had here: a broadcast sound is kept in the
// entity's level, where it can be read.
package net.ltxprogrammer.changed.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class ChangedSounds {
	public static final SoundEvent MONSTER2 = new SoundEvent(new ResourceLocation("changed", "monster2"));
	public static final SoundEvent TRANSFUR = new SoundEvent(new ResourceLocation("changed", "transfur"));

	public static void broadcastSound(Entity entity, SoundEvent sound, float volume, float pitch) {
		entity.f_19853_.playedSounds.add(sound);
	}
}
