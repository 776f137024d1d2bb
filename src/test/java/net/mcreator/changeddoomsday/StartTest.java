/*
 * Checks what loading the mod sets up. The config file is written with its sections and comments,
 * edits are read back, and a value of the wrong type is reset in the file. It also checks the nine
 * game rules and their defaults, the reputation attribute on players with its range and across
 * respawn, and the timing of queued server work.
 */
package net.mcreator.changeddoomsday;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class StartTest extends GameTestBase {
	@Test
	void configIsWrittenWithItsSectionsAndEditsAreReadBack() throws IOException {
		// The setup deleted the file before loading configs, so this reads defaults written
		// afresh.
		String toml = Files.readString(CONFIG);
		for (String section : List.of("[PLAYERS]", "[MOBS]", "[MISCELLANEOUS]", "[TWEAKS]", "[\"HERO OF THE VILLAGE\"]"))
			assertTrue(toml.contains(section), section);
		assertTrue(toml.contains("#Multiplies all armed latexes' transfur damage.\n\tarmamentraceTransfurDamageMultiplier = 1.5"));

		config("MOBS.armamentraceTransfurDamageMultiplier", 2.5);
		assertEquals(2.5, ChangedDoomsdayMod.config.common.armamentraceTransfurDamageMultiplier.get());
		// A value of the wrong type is put back to its default, in the file too.
		config("PLAYERS.testbodyOnceOnly", "yes");
		assertFalse(ChangedDoomsdayMod.config.common.testbodyOnceOnly.get());
		assertTrue(Files.readString(CONFIG).contains("testbodyOnceOnly = false"));
	}

	@Test
	void theNineGameRulesExistWithTheirDefaults() {
		Map.of("changedDoomsday", "0", "changedNowhereToRun", "false", "changedContagion", "0", "changedThreatsFromAfar", "100", "changedDyingLight", "0",
				"changedaddonAbandonment", "false", "changedArmamentRace", "0", "changedTestBody", "false", "changedaddonVillageHero", "false")
				.forEach((name, value) -> assertEquals(value, level.m_5470_().get(name), name));
	}

	@Test
	void reputationIsOnPlayersWithTheConfiguredRangeAndSurvivesRespawn() {
		ServerPlayer player = join();
		// A player who has just joined starts at -15.
		assertEquals(-15, reputation(player).m_22115_());
		reputation(player).m_22100_(100);
		// Setting 100 is clamped to the maximum of 20.
		assertEquals(20, reputation(player).m_22115_());
		reputation(player).m_22100_(7.5);
		// Respawn gives a new player object, yet the 7.5 carries over.
		assertEquals(7.5, reputation(level.respawn(player)).m_22115_());
	}

	@Test
	void queuedWorkRunsAfterItsTicksAndNotBefore() {
		AtomicInteger runs = new AtomicInteger();
		ChangedDoomsdayMod.queueServerWork(3, runs::incrementAndGet);
		tick(2);
		assertEquals(0, runs.get());
		// Three more ticks pass the third one, and the count stays at 1, so the action ran once
		// and was not repeated.
		tick(3);
		assertEquals(1, runs.get());
	}
}
