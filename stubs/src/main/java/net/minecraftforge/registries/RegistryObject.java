// Stand-in for Forge's registry object, which can't be had here: only the members this mod calls.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
	private final ResourceLocation id;
	private volatile T value;

	/** value is null until registration fills it in. */
	public RegistryObject(ResourceLocation id, T value) {
		this.id = id;
		this.value = value;
	}

	public T get() {
		T present = value;
		if (present == null)
			throw new IllegalStateException("Registry Object not present: " + id);
		return present;
	}

	void setValue(T value) {
		this.value = value;
	}
}
