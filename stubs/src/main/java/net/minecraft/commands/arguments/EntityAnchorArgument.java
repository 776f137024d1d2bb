// Stand-in for Minecraft's EntityAnchorArgument, which can't be had here: only the members this mod calls.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
