package net.mcreator.changeddoomsday;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.authlib.GameProfile;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once through the stand-in loader, as the host does, and gives each test a new level and a
 * config file with the defaults.
 */
abstract class GameTestBase {
	static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("changed_doomsday-common.toml");
	Level level;

	@BeforeEach
	void loadModAndLevel() throws IOException {
		Files.deleteIfExists(CONFIG);
		ModLoader.loadMods();
		ModLoader.loadConfigs();
		level = new Level(false);
	}

	/** Sets game rules as /gamerule would, each given as name=value. */
	void rules(String... rules) {
		for (String rule : rules)
			level.m_5470_().set(rule.split("=")[0], rule.split("=")[1]);
	}

	/** Edits the config file, as a user would, and has the host read it again. */
	static void config(String path, Object value) {
		try (CommentedFileConfig file = CommentedFileConfig.of(CONFIG)) {
			file.load();
			file.set(path, value);
			file.save();
		}
		ModLoader.loadConfigs();
	}

	ServerPlayer join() {
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Tester"));
		level.logIn(player);
		return player;
	}

	<T extends Entity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.create(level);
		entity.setPos(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	<T extends Entity> T spawn(TransfurVariant<?> form, double x, double z) {
		@SuppressWarnings("unchecked")
		T entity = (T) spawn(form.entityType, x, z);
		return entity;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	static AttributeInstance reputation(ServerPlayer player) {
		return player.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get());
	}
}
