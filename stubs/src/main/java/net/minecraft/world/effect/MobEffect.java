// Stand-in for Minecraft's MobEffect, which can't be had here: a named effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
