/*
 * Kills freshly spawned mobs with a player's damage source and reads the player's reputation after
 * each kill. A latex player gains for every kill, pays a penalty for a latex or a raider, and is
 * capped at 20. A human gains nothing but still pays for a raider, and a latex player in creative
 * gains nothing.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class KillTest extends GameTestBase {
	/**
	 * Each call spawns a new victim at (2, 0) and returns the reputation total so far.
	 */
	double killBy(ServerPlayer player, EntityType<? extends LivingEntity> victim) {
		spawn(victim, 2, 0).kill(new DamageSource("player", player));
		return reputation(player).m_22115_();
	}

	@Test
	void aLatexPlayerGainsReputationForKillsAndPaysTheRaiderAndLatexPenalties() {
		ServerPlayer player = join();
		ProcessTransfur.setPlayerTransfurVariant(player, DARK_LATEX_WOLF);
		reputation(player).m_22100_(0);
		assertEquals(0.05, killBy(player, EntityType.ZOMBIE), 1e-9);
		// Killing a latex adds the kill's 0.07 and takes 0.025, giving a running total of 0.095.
		assertEquals(0.05 + 0.07 - 0.025, killBy(player, DARK_LATEX_WOLF.entityType), 1e-9);
		// A pillager adds 0.1 and takes 0.15, so the total drops to 0.045.
		assertEquals(0.095 + 0.1 - 0.15, killBy(player, EntityType.PILLAGER), 1e-9);
		reputation(player).m_22100_(19.98);
		// 19.98 + 0.05 would be 20.03, but the value is capped at 20.
		assertEquals(20, killBy(player, EntityType.ZOMBIE), 1e-9);
	}

	@Test
	void othersGainNothingButAnyPlayerPaysForARaider() {
		ServerPlayer human = join();
		reputation(human).m_22100_(0);
		assertEquals(0, killBy(human, EntityType.ZOMBIE));
		assertEquals(-0.15, killBy(human, EntityType.PILLAGER), 1e-9);
		ServerPlayer creative = join();
		ProcessTransfur.setPlayerTransfurVariant(creative, DARK_LATEX_WOLF);
		creative.f_8941_.changeGameModeForPlayer(GameType.CREATIVE);
		reputation(creative).m_22100_(0);
		assertEquals(0, killBy(creative, EntityType.ZOMBIE));
	}
}
