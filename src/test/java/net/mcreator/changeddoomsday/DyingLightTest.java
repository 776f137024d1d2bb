/*
 * Drives the dying light timer on a player given a form by the test body rule, counting time in
 * 21-tick cycles. It checks the action bar text, the effects given at each stage, and the player
 * being replaced by a latex of their own form. It also covers a negative rule, which keeps the
 * timer but gives no effects, and the innate multiplier, which lasts only until the form is lost.
 * A last test checks that the abandonment rule clears the form stored on a held totem.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.foxyas.changedaddon.init.ChangedAddonModItems;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The timer works once every 21 ticks; a rule of 30 replaces the player on the 32nd cycle. */
class DyingLightTest extends GameTestBase {
	/**
	 * Tests move in whole cycles, so each check lands right after a timer step.
	 */
	static final int CYCLE = 21;

	void cycles(int cycles) {
		tick(cycles * CYCLE);
	}


	@Test
	void theTimerShowsProgressGivesStageEffectsAndReplacesThePlayer() {
		rules("changedTestBody=true", "changedDyingLight=30");
		ServerPlayer player = join();
		TransfurVariant<?> form = TransfurVariant.getEntityVariant(player);
		cycles(16);
		// Halfway through, after 16 cycles, the bar shows 50% in yellow (§e).
		assertEquals("§e50%", player.actionBar.getString());
		assertTrue(player.m_21023_(MobEffects.f_19597_));
		cycles(12);
		// After 28 cycles the text turns red and gains warning signs, and three effects are active
		// together.
		assertEquals("§c⚠ 93% ⚠", player.actionBar.getString());
		assertTrue(player.m_21023_(MobEffects.f_19599_) && player.m_21023_(MobEffects.f_19613_) && player.m_21023_(MobEffects.f_19610_));
		assertFalse(player.m_21224_());
		// Four more cycles, 32 in all, make m_21224_ true; before that it stays false.
		cycles(4);
		assertTrue(player.m_21224_());
		// Exactly one latex must be in the player's box, and its type must match the form captured
		// before the timer ran.
		List<ChangedEntity> latexes = level.m_6443_(ChangedEntity.class, player.getBoundingBox(), e -> true);
		assertEquals(1, latexes.size());
		assertEquals(form.entityType, latexes.get(0).m_6095_());
	}

	@Test
	void aNegativeRuleKeepsTheTimerWithoutEffects() {
		rules("changedTestBody=true", "changedDyingLight=-30");
		ServerPlayer player = join();
		// With -30 the bar reaches 100% after 31 cycles with no effects at all. The 32nd cycle
		// still ends it, so the minus sign only turns effects off.
		cycles(31);
		assertEquals("§c⚠ 100% ⚠", player.actionBar.getString());
		assertTrue(player.getActiveEffects().isEmpty());
		cycles(1);
		assertTrue(player.m_21224_());
	}

	@Test
	void theInnateMultiplierLengthensTheTimerUntilInnateIsCleared() {
		// A multiplier of 2.0 doubles the length: 32 cycles bring the bar only to 50%.
		config("PLAYERS.dyinglightInnateDurationMultiplier", 2.0);
		rules("changedTestBody=true", "changedDyingLight=30");
		ServerPlayer player = join();
		cycles(32);
		assertFalse(player.m_21224_());
		assertEquals("§e50%", player.actionBar.getString());
		// Losing the form resets the timer and clears innate; a form got later runs the plain duration.
		ProcessTransfur.removePlayerTransfurVariant(player);
		// One cycle passes with no form, so the timer can notice the loss before a new form is
		// set.
		cycles(1);
		ProcessTransfur.setPlayerTransfurVariant(player, DARK_LATEX_WOLF);
		// Plain 32 cycles now end it, so the doubled length did not carry over to the new form.
		cycles(32);
		assertTrue(player.m_21224_());
	}

	@Test
	void abandonmentClearsTheFormOfAHeldTotem() {
		rules("changedaddonAbandonment=true");
		ServerPlayer player = join();
		ItemStack totem = new ItemStack(ChangedAddonModItems.TRANSFUR_TOTEM.get());
		totem.m_41784_().m_128359_("form", "changed:form_dark_latex_wolf");
		player.m_8061_(EquipmentSlot.OFFHAND, totem);
		// A single tick clears the form on a totem held in the off hand.
		tick(1);
		assertEquals("", totem.m_41784_().getString("form"));
	}
}
