// Stand-in for Minecraft's ResourceKey, which can't be had here: only what Registry and TagKey need.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
