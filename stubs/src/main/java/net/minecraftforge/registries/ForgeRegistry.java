// Stand-in for Forge's registry, which can't be had here: a plain map in both directions.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new LinkedHashMap<>();

	@Override
	public ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return byKey.get(key);
	}

	@Override
	public void register(ResourceLocation key, V value) {
		// Forge throws when one object is registered under a second name; here both names keep it.
		byKey.put(key, value);
		byValue.put(value, key);
	}

	@Override
	public Collection<V> getValues() {
		return byKey.values();
	}
}
