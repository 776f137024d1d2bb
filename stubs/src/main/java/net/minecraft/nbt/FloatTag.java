// Stand-in for Minecraft's FloatTag, which can't be had here: only the members this mod and the host's part call.
package net.minecraft.nbt;

public class FloatTag implements Tag {
	private final float value;

	private FloatTag(float value) {
		this.value = value;
	}

	public static FloatTag m_128566_(float value) {
		return new FloatTag(value);
	}

	public float getAsFloat() {
		return value;
	}
}
