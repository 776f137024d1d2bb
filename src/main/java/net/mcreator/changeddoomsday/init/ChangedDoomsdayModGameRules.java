/*
 * Defines the mod's game rules as static keys, built by the field initialisers when the class
 * loads. Each key pairs a rule name, a category (mobs or player) and an integer or boolean
 * default. The class is marked as a mod-bus subscriber but has no handlers, so loading the class
 * is all that creates the keys. Other code reads the rule values from the level; the dying-light
 * procedure, for example, reads changedDyingLight and changedaddonAbandonment.
 */
package net.mcreator.changeddoomsday.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChangedDoomsdayModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> CHANGED_DOOMSDAY = GameRules.m_46189_("changedDoomsday", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(0));
	public static final GameRules.Key<GameRules.BooleanValue> CHANGED_NOWHERE_TO_RUN = GameRules.m_46189_("changedNowhereToRun", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.IntegerValue> CHANGED_CONTAGION = GameRules.m_46189_("changedContagion", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(0));
	public static final GameRules.Key<GameRules.IntegerValue> CHANGED_THREATS_FROM_AFAR = GameRules.m_46189_("changedThreatsFromAfar", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(100));
	/**
	 * The dying-light duration, counted in countdown steps of 21 player ticks each. Defaults to 0,
	 * which leaves the countdown off because it needs a magnitude of at least 30; a negative value
	 * keeps the duration but drops the effects.
	 */
	public static final GameRules.Key<GameRules.IntegerValue> CHANGED_DYING_LIGHT = GameRules.m_46189_("changedDyingLight", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(0));
	/**
	 * When true, a transfur totem held by a player has its stored form wiped every tick.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> CHANGEDADDON_ABANDONMENT = GameRules.m_46189_("changedaddonAbandonment", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.IntegerValue> CHANGED_ARMAMENT_RACE = GameRules.m_46189_("changedArmamentRace", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(0));
	public static final GameRules.Key<GameRules.BooleanValue> CHANGED_TEST_BODY = GameRules.m_46189_("changedTestBody", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> CHANGEDADDON_VILLAGE_HERO = GameRules.m_46189_("changedaddonVillageHero", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public ChangedDoomsdayModGameRules() {
	}
}
