/*
 * Checks attribute and target changes made as entities tick. The contagion rule sets transfur
 * tolerance on players and humanoid mobs and restores it at 0. The threats-from-afar rule scales a
 * latex's Attributes.f_22277_ value. Giving the pacified effect to an unarmed latex clears its own
 * target and the target of others hunting the same entity, while an armed latex keeps its target.
 */
package net.mcreator.changeddoomsday;

import static net.ltxprogrammer.changed.init.ChangedTransfurVariants.DARK_LATEX_WOLF;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.foxyas.changedaddon.init.ChangedAddonMobEffects;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;

class EntityTickTest extends GameTestBase {
	/**
	 * Throws if the entity lacks the attribute, since m_21051_ gives null then. For that reason
	 * the trader is checked only with assertNull.
	 */
	static double tolerance(LivingEntity entity) {
		return entity.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get()).m_22115_();
	}

	@Test
	void contagionSetsPlayersAt1And2MobsAt1And3AndRestoresAt0() {
		ServerPlayer player = join();
		Villager villager = spawn(EntityType.VILLAGER, 3, 0);
		// A humanoid type registered after the Changed mod handed out tolerance has none to set.
		Attribute transfurTolerance = ChangedAttributes.TRANSFUR_TOLERANCE.get();
		Mob trader = spawn(new EntityType<>("minecraft:wandering_trader", Mob::new, 0.6F, 1.95F, "changed:humanoids"), 4, 0);
		// Each row lists the rule value, the expected player tolerance and the expected villager
		// tolerance. For example, rule 2 sets the player to 3 and leaves the villager at its
		// default of 20. Rule 0 puts both back to 20.
		int[][] expected = {{1, 3, 0}, {2, 3, 20}, {3, 20, 0}, {0, 20, 20}};
		for (int[] row : expected) {
			rules("changedContagion=" + row[0]);
			tick(1);
			assertEquals(row[1], tolerance(player), "player at " + row[0]);
			assertEquals(row[2], tolerance(villager), "villager at " + row[0]);
		}
		assertNull(trader.m_21051_(transfurTolerance));
	}

	@Test
	void threatsFromAfarScalesTheLatexesFollowRange() {
		ChangedEntity latex = spawn(DARK_LATEX_WOLF, 3, 0);
		tick(1);
		// The default rule of 100 gives 64 and a rule of 250 gives 112. Both fit 32 × (1 +
		// rule/100), for example 32 × 3.5 = 112.
		assertEquals(32 * 2.0, latex.m_21051_(Attributes.f_22277_).m_22135_());
		rules("changedThreatsFromAfar=250");
		tick(1);
		assertEquals(32 * 3.5, latex.m_21051_(Attributes.f_22277_).m_22135_());
	}

	@Test
	void aPacifiedUnarmedLatexMakesThoseHuntingItsTargetLetGo() {
		ServerPlayer player = join();
		ChangedEntity pacified = spawn(DARK_LATEX_WOLF, 3, 0);
		ChangedEntity other = spawn(DARK_LATEX_WOLF, 5, 0);
		pacified.m_6710_(player);
		other.m_6710_(player);
		pacified.m_7292_(new MobEffectInstance(ChangedAddonMobEffects.PACIFIED.get(), 100, 0));
		// Adding the effect clears targets at once, without a tick. The other latex, two blocks
		// away and aiming at the same player, lets go too.
		assertNull(pacified.m_5448_());
		assertNull(other.m_5448_());

		ChangedEntity armed = spawn(DARK_LATEX_WOLF, 4, 0);
		// The armed tag is set by hand, and with it the latex keeps the player as its target
		// despite the effect.
		armed.getPersistentData().m_128379_("ChangedDoomsdayArmed", true);
		armed.m_6710_(player);
		armed.m_7292_(new MobEffectInstance(ChangedAddonMobEffects.PACIFIED.get(), 100, 0));
		assertEquals(player, armed.m_5448_());
	}
}
