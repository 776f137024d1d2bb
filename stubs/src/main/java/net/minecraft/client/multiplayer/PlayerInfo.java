// Stand-in for Minecraft's PlayerInfo, which can't be had here: only the members this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameType m_105325_) {
}
