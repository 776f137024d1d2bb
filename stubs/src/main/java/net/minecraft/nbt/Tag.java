// Stand-in for Minecraft's NBT Tag, which can't be had here: the common type of the tags below.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
