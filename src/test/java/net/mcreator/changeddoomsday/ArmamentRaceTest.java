/*
 * Checks arming of latexes as they are added to the level under the armament race rule. With a
 * positive rule and every armed spawn made a miniboss on Hard, each body shape gets its own
 * diamond legs and feet pieces, a diamond helmet, a weapon, enchantments, the armed tag, EXP,
 * transfur damage and a hand drop chance. A negative rule arms without enchanting. A mer, a tamed
 * latex and one already holding an item are left unarmed. An armed latex drops more experience.
 * Rules and config are set before spawning, because arming happens on spawn.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.LATEX_MER;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.LATEX_NAGA;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.LATEX_TAUR;
import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolf;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ArmamentRaceTest extends GameTestBase {
	/**
	 * Gives the item id for the slot as a string, compared below with ids such as
	 * minecraft:diamond_helmet.
	 */
	static String item(ChangedEntity latex, EquipmentSlot slot) {
		return latex.m_6844_(slot).m_41720_().id();
	}

	/**
	 * Counts a stack as enchanted only when its tag has an Enchantments key; what the key holds is
	 * not checked.
	 */
	static boolean enchanted(ItemStack stack) {
		return stack.m_41784_().m_128441_("Enchantments");
	}

	/** Every armed spawn a miniboss, on Hard. */
	void minibossesOnHard(String rule) {
		rules(rule);
		level.setDifficulty(Difficulty.HARD);
		// The config file is rewritten and read again here, so this must run before any spawn that
		// should see it.
		config("MOBS.armamentraceMinibossSpawnChance", 1.0);
	}

	@Test
	void aHardMinibossGetsDiamondArmourForItsShapeAWeaponAndTheArmedTraits() {
		minibossesOnHard("changedArmamentRace=100");
		ChangedEntity anthro = spawn(DARK_LATEX_WOLF, 3, 0);
		ChangedEntity taur = spawn(LATEX_TAUR, 4, 0);
		ChangedEntity naga = spawn(LATEX_NAGA, 5, 0);
		// The legs and feet pieces depend on shape: the two-legged wolf gets vanilla pieces, the
		// taur gets quadrupedal ones and the naga gets abdomen armour. The head slot is the same
		// for all three.
		assertEquals(List.of("minecraft:diamond_leggings", "minecraft:diamond_boots"), List.of(item(anthro, EquipmentSlot.LEGS), item(anthro, EquipmentSlot.FEET)));
		assertEquals(List.of("changed:diamond_quadrupedal_leggings", "changed:diamond_quadrupedal_boots"), List.of(item(taur, EquipmentSlot.LEGS), item(taur, EquipmentSlot.FEET)));
		assertEquals(List.of("changed:diamond_upper_abdomen_armor", "changed:diamond_lower_abdomen_armor"), List.of(item(naga, EquipmentSlot.LEGS), item(naga, EquipmentSlot.FEET)));
		for (ChangedEntity latex : List.of(anthro, taur, naga)) {
			assertEquals("minecraft:diamond_helmet", item(latex, EquipmentSlot.HEAD));
			// The weapon may be either of these two items, so the test accepts both.
			assertTrue(List.of(Items.f_42388_, Items.f_42391_).contains(latex.m_21205_().m_41720_()));
			assertTrue(latex.getPersistentData().m_128471_("ChangedDoomsdayArmed"));
			assertEquals(5.0F, latex.getPersistentData().m_128457_("CDoomsdayEXP"));
			// With the multiplier at its default of 1.5, the transfur damage value must come to
			// 4.5.
			assertEquals(3.0 + 1.5, latex.m_21051_(ChangedAttributes.TRANSFUR_DAMAGE.get()).m_22135_());
			for (ItemStack armour : latex.m_6168_())
				assertTrue(enchanted(armour));
			// Reads the drop chances back from the tag the entity writes. Entry 0 of
			// HandDropChances belongs to the main hand.
			ListTag handDropChances = (ListTag) latex.m_20240_(new CompoundTag()).get("HandDropChances");
			assertEquals(0.75F, ((FloatTag) handDropChances.get(0)).getAsFloat());
		}
		// Three minibosses were spawned, so MONSTER2 must have played exactly three times.
		assertEquals(3, level.playedSounds.stream().filter(ChangedSounds.MONSTER2::equals).count());
	}

	@Test
	void aNegativeRuleArmsWithoutEnchanting() {
		// The rule is negative but still arms: the tag and helmet are set, while no armour piece
		// and no main hand item carries enchantments.
		minibossesOnHard("changedArmamentRace=-100");
		ChangedEntity latex = spawn(DARK_LATEX_WOLF, 3, 0);
		assertTrue(latex.getPersistentData().m_128471_("ChangedDoomsdayArmed"));
		assertEquals("minecraft:diamond_helmet", item(latex, EquipmentSlot.HEAD));
		for (ItemStack armour : latex.m_6168_())
			assertFalse(enchanted(armour));
		assertFalse(enchanted(latex.m_21205_()));
	}

	@Test
	void onlyUntamedNormalHandedLatexesWithEmptyHandsAreArmed() {
		// Difficulty and miniboss chance stay at their defaults here; only the conditions for
		// being armed are tested.
		rules("changedArmamentRace=100");
		ChangedEntity mer = spawn(LATEX_MER, 3, 0);
		WhiteLatexWolf tamed = WHITE_LATEX_WOLF_MALE.entityType.create(level);
		tamed.tame(join());
		ChangedEntity holding = DARK_LATEX_WOLF.entityType.create(level);
		// The item is put in the hand before the entity is added, so its hands are not empty when
		// arming is decided.
		holding.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
		level.addFreshEntity(tamed);
		level.addFreshEntity(holding);
		for (ChangedEntity latex : List.of(mer, tamed, holding))
			assertFalse(latex.getPersistentData().m_128471_("ChangedDoomsdayArmed"));
		// Besides lacking the tag, the mer has nothing at all in its head slot.
		assertEquals(ItemStack.f_41583_, mer.m_6844_(EquipmentSlot.HEAD));
	}

	@Test
	void armedLatexesDropMultipliedExperience() {
		// This latex is spawned before the rule is set, so it stays unarmed.
		ChangedEntity unarmed = spawn(DARK_LATEX_WOLF, 3, 0);
		minibossesOnHard("changedArmamentRace=100");
		ChangedEntity miniboss = spawn(DARK_LATEX_WOLF, 3, 0);
		// A plain latex drops 5 experience and the armed miniboss 25, five times as much.
		assertEquals(5, unarmed.kill(new DamageSource("generic", null)));
		assertEquals(25, miniboss.kill(new DamageSource("generic", null)));
	}
}
