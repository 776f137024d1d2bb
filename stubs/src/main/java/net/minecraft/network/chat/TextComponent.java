// Stand-in for Minecraft's TextComponent, which can't be had here: a plain text.
package net.minecraft.network.chat;

public record TextComponent(String getString) implements Component {
}
