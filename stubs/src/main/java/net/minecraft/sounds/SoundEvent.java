// Stand-in for Minecraft's SoundEvent, which can't be had here: a named sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
