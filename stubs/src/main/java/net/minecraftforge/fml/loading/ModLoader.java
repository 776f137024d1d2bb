// Stand-in for Forge's mod loader, the host's part: finds, constructs and sets up the mods on the class path.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModLoader {
	private static final Logger LOGGER = LogManager.getLogger();
	private static boolean loaded;

	/** Loads every mod with a META-INF/mods.toml on the class path; later calls do nothing. */
	public static synchronized void loadMods() {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = ModLoader.class.getClassLoader();
		try {
			for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml")))
				loadMod(loader, modsToml);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new RuntimeException(e);
		}
	}

	/** Re-reads every registered config file. */
	public static void loadConfigs() {
		ModLoadingContext.get().getConfigs().forEach(ModConfig::load);
	}

	private static void loadMod(ClassLoader loader, URL modsToml) throws IOException, ReflectiveOperationException, URISyntaxException {
		List<Config> mods = new TomlParser().parse(modsToml).get("mods");
		// Only the first [[mods]] entry is read, unlike Forge, which loads every mod a mods.toml
		// lists.
		String modId = mods.get(0).get("modId");
		LOGGER.info("Loading mod {} from {}", modId, modsToml);
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : classNames(modsToml)) {
			// Forge finds @Mod and @EventBusSubscriber by scanning bytecode; this stub loads each
			// class under the root to read its annotations.
			Class<?> type = Class.forName(name, false, loader);
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = type;
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + modId);

		IEventBus modBus = new EventBus();
		// Forge keeps a mod bus for each mod; this single field holds only the bus of the mod
		// being loaded and is replaced for the next one.
		FMLJavaModLoadingContext.get().setModEventBus(modBus);
		ModLoadingContext.get().setActiveModId(modId);
		modClass.getConstructor().newInstance();
		for (Class<?> subscriber : subscribers) {
			Class.forName(subscriber.getName(), true, loader);
			Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
			(bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
			LOGGER.debug("Registered {} on the {} bus", subscriber.getName(), bus);
		}
		for (ModConfig config : ModLoadingContext.get().getConfigs()) {
			if (config.getModId().equals(modId) && config.getType() == ModConfig.Type.COMMON)
				config.load();
		}
		// Posted once for all registries, unlike Forge, which posts a separate Register event for
		// each registry.
		modBus.post(new RegistryEvent.Register());
		modBus.post(new EntityAttributeModificationEvent());
		LOGGER.info("Loaded mod {}", modId);
	}

	/** Binary names of every class under the class path root that holds the given mods.toml. */
	private static List<String> classNames(URL modsToml) throws IOException, URISyntaxException {
		URI uri = modsToml.toURI();
		if (uri.getScheme().equals("jar")) {
			try (FileSystem jar = FileSystems.newFileSystem(uri, Map.of())) {
				return classNames(jar.getPath("/"));
			}
		}
		return classNames(Path.of(uri).getParent().getParent());
	}

	private static List<String> classNames(Path root) throws IOException {
		String separator = root.getFileSystem().getSeparator();
		try (Stream<Path> files = Files.walk(root)) {
			// A '-' only occurs in module-info and package-info, which are not classes to scan.
			return files.map((file) -> root.relativize(file).toString())
					.filter((name) -> name.endsWith(".class") && !name.contains("-"))
					.map((name) -> name.substring(0, name.length() - ".class".length()).replace(separator, "."))
					.sorted()
					.toList();
		}
	}
}
