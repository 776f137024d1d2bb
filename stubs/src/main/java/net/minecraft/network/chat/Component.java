// Stand-in for Minecraft's Component, which can't be had here: a chat text.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
