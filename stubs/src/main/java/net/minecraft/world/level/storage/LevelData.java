// Stand-in for Minecraft's LevelData, which can't be had here: only the members this mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();
}
