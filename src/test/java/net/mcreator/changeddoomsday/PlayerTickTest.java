/*
 * Checks what the player-tick handler does to nearby latexes under the doomsday rule. A latex
 * targets a survival player who is within reach of its Attributes.f_22277_ value and in sight; the
 * nowhere-to-run rule lifts the sight requirement. Teammates, aggressive latexes and creative
 * players are skipped. Pacified latexes stay calm unless armed, and tamed ones are pacified and
 * regenerate. Under the village hero rule, a latex player with enough reputation is pacified and
 * villagers' m_35532_ values are set from that reputation.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.foxyas.changedaddon.init.ChangedAddonMobEffects;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolf;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.Team;

import org.junit.jupiter.api.Test;

/** The handler works on about 15% of ticks, so each step ticks 100 times. */
class PlayerTickTest extends GameTestBase {
	/**
	 * One shared effect object, used both to apply the effect and to check for it.
	 */
	static final MobEffect PACIFIED = ChangedAddonMobEffects.PACIFIED.get();

	@Test
	void doomsdayLatexesTargetASurvivalPlayerInSightButNotThroughAWall() {
		rules("changedDoomsday=1");
		ServerPlayer player = join();
		ChangedEntity inSight = spawn(DARK_LATEX_WOLF, 8, 0);
		ChangedEntity behindWall = spawn(DARK_LATEX_WOLF, 0, 12);
		// The block at z = 6 stands between the player and the latex 12 blocks south. The latex 8
		// blocks east has a clear line.
		level.setSolidBlock(new BlockPos(0, 1, 6));
		tick(100);
		assertEquals(player, inSight.m_5448_());
		assertNull(behindWall.m_5448_());
		rules("changedNowhereToRun=true");
		tick(100);
		// With nowhere-to-run on, the latex behind the wall takes the player as its target.
		assertEquals(player, behindWall.m_5448_());
	}

	@Test
	void teammatesAggressiveLatexesAndCreativePlayersAreLeftAlone() {
		rules("changedDoomsday=1");
		ServerPlayer player = join();
		Team team = new Team("lab");
		player.setTeam(team);
		ChangedEntity teammate = spawn(DARK_LATEX_WOLF, 8, 0);
		teammate.setTeam(team);
		ChangedEntity aggressive = spawn(DARK_LATEX_WOLF, -8, 0);
		aggressive.setAggressive(true);
		tick(100);
		assertNull(teammate.m_5448_());
		// The aggressive latex, though on no team, is skipped as well.
		assertNull(aggressive.m_5448_());
		player.setTeam(null);
		player.f_8941_.changeGameModeForPlayer(GameType.CREATIVE);
		tick(100);
		// The player has left the team but is now in creative, so the teammate still has no
		// target.
		assertNull(teammate.m_5448_());
	}

	@Test
	void theReachIsTheLatexsFollowRange() {
		rules("changedDoomsday=1");
		ServerPlayer player = join();
		ChangedEntity latex = spawn(DARK_LATEX_WOLF, 18, 0);
		latex.m_21051_(Attributes.f_22277_).m_22100_(5);
		tick(100);
		// At 18 blocks, a value of 5 is too short to reach the player; setting it to 32 brings the
		// player in.
		assertNull(latex.m_5448_());
		latex.m_21051_(Attributes.f_22277_).m_22100_(32);
		tick(100);
		assertEquals(player, latex.m_5448_());
	}

	@Test
	void pacifiedLatexesStayCalmUnlessArmed() {
		rules("changedDoomsday=1");
		ServerPlayer player = join();
		ChangedEntity calm = spawn(DARK_LATEX_WOLF, 6, 0);
		// The rule is set after the calm latex spawns, so only the second latex is armed at spawn.
		rules("changedArmamentRace=100");
		ChangedEntity armed = spawn(DARK_LATEX_WOLF, -6, 0);
		calm.m_7292_(new MobEffectInstance(PACIFIED, 100000, 0));
		armed.m_7292_(new MobEffectInstance(PACIFIED, 100000, 0));
		tick(100);
		assertNull(calm.m_5448_());
		assertTrue(calm.m_21023_(PACIFIED));
		assertEquals(player, armed.m_5448_());
		// The armed latex loses the effect and takes the player as its target.
		assertFalse(armed.m_21023_(PACIFIED));
	}

	@Test
	void tamedLatexesArePacifiedAndRegenerateForTheirOwner() {
		config("MISCELLANEOUS.TamedLatexesRegeneration", 2);
		ServerPlayer owner = join();
		WhiteLatexWolf wolf = spawn(WHITE_LATEX_WOLF_MALE, 4, 0);
		wolf.tame(owner);
		tick(100);
		assertTrue(wolf.m_21023_(PACIFIED));
		// A regeneration setting of 2 gives an effect amplifier of 1.
		assertEquals(1, wolf.getEffect(MobEffects.f_19605_).amplifier());
	}

	@Test
	void villageHeroPacifiesALatexPlayerAndSwaysVillagersByReputation() {
		rules("changedaddonVillageHero=true");
		ServerPlayer player = join();
		ProcessTransfur.setPlayerTransfurVariant(player, DARK_LATEX_WOLF);
		Villager fond = spawn(EntityType.VILLAGER, 3, 0);
		reputation(player).m_22100_(16);
		tick(100);
		assertTrue(player.m_21023_(PACIFIED));
		// A reputation of 16 pacifies the latex player and sets the nearby villager's value to 20.
		assertEquals(20, fond.m_35532_(player));

		reputation(player).m_22100_(-10);
		Villager wary = spawn(EntityType.VILLAGER, -3, 0);
		tick(100);
		// At -10 the player is no longer pacified. The first villager keeps 20, while the villager
		// spawned now gets -50.
		assertFalse(player.m_21023_(PACIFIED));
		assertEquals(20, fond.m_35532_(player));
		assertEquals(-50, wary.m_35532_(player));
	}
}
