/*
 * Builds and registers the mod's common Forge configuration and keeps a set of NBT side files in
 * step with it. The constructor passes a fresh ForgeConfigSpec.Builder to Common's constructor
 * through configure, which returns both the Common object holding the value handles and the
 * finished spec. The spec is registered as a COMMON config and the Common object is exposed as the
 * common field. Last, the constructor runs updateAdditionalData, which walks the registered
 * AdditionalData entries and, for each one, loads its .nbt file from the config directory or
 * writes a fresh file from the entry's current state when reading fails.
 */
package net.mcreator.changeddoomsday;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class ChangedDoomsdayConfig {

	private static final Logger LOGGER = LogManager.getLogger();
	static final Marker CONFIG = MarkerManager.getMarker("CONFIG");

	/**
	 * Left holds the Common instance whose constructor defined the entries, and right holds the
	 * spec built from those same definitions; both come from the single configure call in the
	 * constructor.
	 */
	private final Pair<Common, ForgeConfigSpec> commonPair;

	/**
	 * Contract for one extra data set kept in its own NBT file: getName gives the file's base
	 * name, load takes the tag read from disk, and save fills an empty tag with the entry's
	 * current state. What save writes is what load gets back on the next run, so the two must use
	 * the same keys.
	 */
	private interface AdditionalData {
		String getName();

		void load(CompoundTag tag);

		void save(CompoundTag tag);
	}

	/**
	 * Declares every common config entry; each field is a handle into the spec, and its type
	 * follows from the default given to define (1.0D gives Double, false gives Boolean, 0 gives
	 * Integer).
	 */
	public static class Common {
		public final ForgeConfigSpec.ConfigValue<Double> dyinglightInnateDurationMultiplier;
		public final ForgeConfigSpec.ConfigValue<List<? extends String>> testbodyVariant;
		public final ForgeConfigSpec.ConfigValue<Boolean> testbodyOnceOnly;
		public final ForgeConfigSpec.ConfigValue<Boolean> testbodyPersistent;
		public final ForgeConfigSpec.ConfigValue<Double> contagionPlayerTolerance;
		public final ForgeConfigSpec.ConfigValue<Boolean> doomsdayTruePacifiedLatexes;
		public final ForgeConfigSpec.ConfigValue<Double> contagionMobTolerance;
		public final ForgeConfigSpec.ConfigValue<Double> armamentraceMinibossSpawnChance;
		public final ForgeConfigSpec.ConfigValue<Boolean> armamentraceNoClasses;
		public final ForgeConfigSpec.ConfigValue<Double> armamentraceTransfurDamageMultiplier;
		public final ForgeConfigSpec.ConfigValue<Boolean> TamedLatexesAreFriends;
		public final ForgeConfigSpec.ConfigValue<Integer> TamedLatexesRegeneration;
		public final ForgeConfigSpec.ConfigValue<Boolean> PacifiedLatexesPleaseCalm;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroInitialValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroMinValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroMaxValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroHostileValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroNeutralValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroAcceptanceValue;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroIllagerKill;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroLatexKill;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroZombieKill;
		public final ForgeConfigSpec.ConfigValue<Integer> villageheroTradeAffection;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroBetrayalMultiplier;
		public final ForgeConfigSpec.ConfigValue<Double> villageheroGolemsAreVillagers;

		public Common(ForgeConfigSpec.Builder builder) {
			// Each push opens a section in the config file and is matched by the pop at the end of
			// its block; a missing pop would nest the following categories inside this one and
			// change their paths.
			builder.comment("Category: Players").push("PLAYERS");
			this.dyinglightInnateDurationMultiplier = builder.comment(
					"(Default: 1 | 2 → 200%)",
					"Multiplies the Dying Light event's duration if you're already transfurred after spawning or respawning.",
					"Recommended to increase it with testbodyOnceOnly enabled and changed:keepForm disabled."
			).define("dyinglightInnateDurationMultiplier", 1.0D);
			// defineList takes the default list and an element validator; the lambda accepts an
			// element only when it is a String.
			this.testbodyVariant = builder.comment(
					"(Default: [\"changed:form_white_latex_wolf/male\",\"changed:form_white_latex_wolf/female\"])",
					"(Please use /transfur command to view the variant list.)",
					"What form will players transfur into in the Test Body event?"
			).defineList("testbodyVariant", Arrays.asList("changed:form_white_latex_wolf/male", "changed:form_white_latex_wolf/female"), (entry) -> entry instanceof String);
			this.testbodyOnceOnly = builder.comment(
					"(Default: false)",
					"Should the Test Body event occur once only?"
			).define("testbodyOnceOnly", false);
			this.testbodyPersistent = builder.comment(
					"(Default: false)",
					"When the Test Body event occurs, should the event always replace your variant after respawning?"
			).define("testbodyPersistent", false);
			this.contagionPlayerTolerance = builder.comment(
					"(Default: 3 | The default value of Transfur Tolerance: 20)",
					"Overwrites the players' transfur tolerance attribute if enabled with changedContagion."
			).define("contagionPlayerTolerance", 3.0);
			builder.pop();

			builder.comment("Category: Mobs").push("MOBS");
			this.doomsdayTruePacifiedLatexes = builder.comment(
					"(Default: true)",
					"AI latexes who have the Pacified effect always stay neutral, even if changedDoomsday is enabled. Does not work for armed latexes."
			).define("doomsdayTruePacifiedLatexes", true);
			this.contagionMobTolerance = builder.comment(
					"(Default: 0 | The default value of Transfur Tolerance: 20)",
					"Overwrites the mobs' transfur tolerance attribute if enabled with changedContagion."
			).define("contagionMobTolerance", 0.0);
			this.armamentraceNoClasses = builder.comment(
					"(Default: false)",
					"It will disable classes that give Non-minibosses potion effects and attribute changes."
			).define("armamentraceNoClasses", false);
			// Defined after armamentraceNoClasses although the field is declared before it;
			// entries appear in the file in the order of these define calls, not in field order.
			this.armamentraceMinibossSpawnChance = builder.comment(
					"(Default: -1 | 0.05 → 5%)",
					"Adjusts the spawn chance of Minibosses. Setting it to not below 0 will override the original set spawn chance."
			).define("armamentraceMinibossSpawnChance", -1.0);
			this.armamentraceTransfurDamageMultiplier = builder.comment(
					"(Default: 1.5 | 1.5 → 150%)",
					"Multiplies all armed latexes' transfur damage."
			).define("armamentraceTransfurDamageMultiplier", 1.5);
			builder.pop();

			builder.comment("Category: Miscellaneous (Configuration Only)").push("MISCELLANEOUS");
			this.TamedLatexesAreFriends = builder.comment(
					"(Default: true)",
					"Applies the Pacified effect to all tamed latexes (if you're not a latex or (requires Hero of the Village to be enabled)you have a high reputation).",
					"⚠Warning⚠: On 2.6.6, tamed latexes with the Pacified effect still can be targeted by iron golems. Let your partners stay away from iron golems as much as possible!"
			).define("TamedLatexesAreFriends", true);
			this.TamedLatexesRegeneration = builder.comment(
					"(Default: 0 | 2 → Regeneration II. Range: 0-5)",
					"Applies the Regeneration X effect to all tamed latexes. The effect level is equal to the value you inserted below."
			).define("TamedLatexesRegeneration", 0);
			builder.pop();

			builder.comment("Category: Tweaks (Built-in Overall AI Improvements.)").push("TWEAKS");
			this.PacifiedLatexesPleaseCalm = builder.comment(
					"(Default: true)",
					"Resets an AI latex's target right after applying the Pacified effect. Does not work for armed latexes."
			).define("PacifiedLatexesPleaseCalm", true);
			builder.pop();

			builder.comment("Category: Hero of the Village | Gamerule").push("HERO OF THE VILLAGE");
			this.villageheroInitialValue = builder.comment(
					"(Default: -15)",
					"Adjusts the initial amount of latex players' village reputation."
			).define("villageheroInitialValue", -15.0);
			this.villageheroMinValue = builder.comment(
					"(Default: -15)",
					"Adjusts the minimum amount of latex players' village reputation."
			).define("villageheroMinValue", -15.0);
			this.villageheroMaxValue = builder.comment(
					"(Default: 20)",
					"Adjusts the maximum amount of latex players' village reputation."
			).define("villageheroMaxValue", 20.0);
			this.villageheroHostileValue = builder.comment(
					"(Default: -4)",
					"Latex players whose reputation is below this value will no longer able to have the Pacified effect."
			).define("villageheroHostileValue", -4.0);
			this.villageheroNeutralValue = builder.comment(
					"(Default: 0)",
					"Latex players whose reputation isn't below this value will always have the Pacified effect."
			).define("villageheroNeutralValue", 0.0);
			this.villageheroAcceptanceValue = builder.comment(
					"(Default: 15)",
					"Latex players whose reputation isn't below this value will grant discounts while trading with villagers."
			).define("villageheroAcceptanceValue", 15.0);
			this.villageheroIllagerKill = builder.comment(
					"(Default: 0.1)",
					"Increases a latex player's reputation when they killed an [Illager]."
			).define("villageheroIllagerKill", 0.1);
			this.villageheroLatexKill = builder.comment(
					"(Default: 0.07)",
					"Increases a latex player's reputation when they killed an [Latex]."
			).define("villageheroLatexKill", 0.07);
			this.villageheroZombieKill = builder.comment(
					"(Default: 0.05)",
					"Increases a latex player's reputation when they killed an [Zombie]."
			).define("villageheroZombieKill", 0.05);
			this.villageheroTradeAffection = builder.comment(
					"(Default: 1 | 0→Disable, 1→Enable, -1→Low Reputation Only, 2→High Reputation Only)",
					"Should the villagers increase/decrease the price when trading with low/high-reputation latex players?"
			).define("villageheroTradeAffection", 1);
			this.villageheroBetrayalMultiplier = builder.comment(
					"(Default: 0.5 | 2.5 → 250%. Minimum: 0)",
					"Multiplies the reduction of a latex player's reputation when they hurt villagers. The reduced amount is equal to the damage number."
			).define("villageheroBetrayalMultiplier", 0.5);
			this.villageheroGolemsAreVillagers = builder.comment(
					"(Default: 0.06 | 0.06 → 6%. Minimum: 0)",
					"Iron golems are considered villagers whether they are built by a player. The reputation reduction can be multiplied further."
			).define("villageheroGolemsAreVillagers", 0.06);
			builder.pop();
		}
	}

	/**
	 * Walked in insertion order by updateAdditionalData; the reference is final, so callers change
	 * the list's contents rather than replacing it.
	 */
	private final List<AdditionalData> additionalDataList = new ArrayList<>();

	/**
	 * Syncs every entry with its file: it reads and loads the file, or on IOException logs a
	 * warning and writes the entry's in-memory state out as the new file. It can be called again
	 * to reload, and a RuntimeException from load or save is not caught, so it stops the walk over
	 * the remaining entries.
	 */
	public void updateAdditionalData() {
		additionalDataList.forEach((data) -> {
			// An entry named foo maps to <config dir>/changed_doomsday/foo.nbt, so all these files
			// share one subfolder.
			Path path = FMLPaths.CONFIGDIR.get().resolve("changed_doomsday").resolve(data.getName() + ".nbt");
			try {
				CompoundTag tag = NbtIo.m_128937_(path.toFile());
				// load runs only after a successful read; when the read throws, the entry keeps
				// whatever state it already had.
				data.load(tag);
			} catch(IOException e) {
				ChangedDoomsdayMod.LOGGER.warn("Data file missing or corrupted for \"{}\", initializing on defaults", data.getName());
				try {
					CompoundTag tag = new CompoundTag();
					// Because load was skipped, the defaults written here are simply the entry's
					// current in-memory state as filled in by save.
					data.save(tag);
					// Creates the changed_doomsday folder on first run; without it the write below
					// would throw. The boolean result is ignored, so a failed mkdirs shows up only
					// as the write's IOException.
					path.getParent().toFile().mkdirs();
					NbtIo.m_128944_(tag, path.toFile());
				} catch(IOException ex) {
					// A failed write is logged with its stack trace, nothing is rethrown, and the
					// walk goes on with the next entry.
					ChangedDoomsdayMod.LOGGER.error("Failed to write defaults for \"{}\"", data.getName());
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * Handle object for reading the values defined in Common; taken from the left side of
	 * commonPair.
	 */
	public final Common common;

	public ChangedDoomsdayConfig(ModLoadingContext context) {
		// configure calls Common::new with the builder, then builds the spec from everything
		// defined during that call.
		this.commonPair = new ForgeConfigSpec.Builder().configure(Common::new);
		// Registering the spec as COMMON hands loading and saving of its file over to Forge.
		context.registerConfig(ModConfig.Type.COMMON, this.commonPair.getRight());
		this.common = this.commonPair.getLeft();
		// Runs last, after common is assigned, so the NBT files are checked once while the config
		// object is built.
		updateAdditionalData();
	}
}
