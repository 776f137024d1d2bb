/*
 * Checks the test body transfur on join and on respawn. With the rule on, joining gives one of two
 * white latex wolf forms and sets the testbody and innate marks. With the rule off, joining only
 * sets the testbody mark. An unknown form id sends a chat message and still sets the mark. Respawn
 * transfurs again unless once-only is set, and trytransfur replaces an existing form only when the
 * persistent setting is on.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.WHITE_LATEX_WOLF_FEMALE;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.procedures.TestBodyProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class TestBodyTest extends GameTestBase {
	static TransfurVariant<?> form(Player player) {
		return TransfurVariant.getEntityVariant(player);
	}

	static CompoundTag persisted(Player player) {
		// The marks are read from the compound under Player.PERSISTED_NBT_TAG inside the
		// persistent data, not from its top level.
		return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
	}

	@Test
	void joiningWithTheRuleTransfursIntoAConfiguredForm() {
		rules("changedTestBody=true");
		ServerPlayer player = join();
		// The form given may be either white latex wolf, so both are accepted.
		assertTrue(List.of(WHITE_LATEX_WOLF_MALE, WHITE_LATEX_WOLF_FEMALE).contains(form(player)));
		assertTrue(persisted(player).m_128471_("changeddoomsday_testbody"));
		assertTrue(persisted(player).m_128471_("changeddoomsday_innate"));
	}

	@Test
	void joiningWithTheRuleOffOnlyMarksThePlayer() {
		ServerPlayer player = join();
		assertNull(form(player));
		assertTrue(persisted(player).m_128471_("changeddoomsday_testbody"));
	}

	@Test
	void anUnknownOrUnreadableFormSendsTheMessageAndMarks() {
		rules("changedTestBody=true");
		// An id with capitals and spaces; the chat message quotes it back in full.
		config("PLAYERS.testbodyVariant", List.of("changed:Not A Form"));
		ServerPlayer player = join();
		assertNull(form(player));
		assertTrue(player.chat.get(0).getString().contains("\"changed:Not A Form\" isn't exist."));
		assertTrue(persisted(player).m_128471_("changeddoomsday_testbody"));
	}

	@Test
	void respawnTransfursAgainUnlessOnceOnly() {
		rules("changedTestBody=true");
		ServerPlayer respawned = level.respawn(join());
		assertTrue(List.of(WHITE_LATEX_WOLF_MALE, WHITE_LATEX_WOLF_FEMALE).contains(form(respawned)));
		config("PLAYERS.testbodyOnceOnly", true);
		// Once once-only is set, a further respawn leaves the player with no form.
		assertNull(form(level.respawn(respawned)));
	}

	@Test
	void anExistingFormIsReplacedOnlyWhenPersistent() {
		config("PLAYERS.testbodyVariant", List.of("changed:form_white_latex_wolf/male"));
		ServerPlayer player = join();
		ProcessTransfur.setPlayerTransfurVariant(player, DARK_LATEX_WOLF);
		// Without the persistent setting, the dark latex wolf form the player already has is kept.
		TestBodyProcedure.trytransfur(player, false);
		assertEquals(DARK_LATEX_WOLF, form(player));
		config("PLAYERS.testbodyPersistent", true);
		TestBodyProcedure.trytransfur(player, false);
		assertEquals(WHITE_LATEX_WOLF_MALE, form(player));
	}
}
