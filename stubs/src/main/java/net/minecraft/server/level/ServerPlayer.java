// Stand-in for Minecraft's ServerPlayer, which can't be had here: a player on the server, whose game mode
// decides creative and spectator.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.ltxprogrammer.changed.entity.PlayerDataExtension;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player implements PlayerDataExtension {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	public ServerPlayer(Level level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	@Override
	public boolean m_5833_() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}
}
