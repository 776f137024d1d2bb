// Stand-in for Forge's registry interface, which can't be had here: only the members this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	ResourceLocation getKey(V value);

	V getValue(ResourceLocation key);

	void register(ResourceLocation key, V value);

	Collection<V> getValues();
}
