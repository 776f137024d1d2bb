// Stand-in for Minecraft's Team, which can't be had here: a named team.
package net.minecraft.world.scores;

public record Team(String name) {
}
