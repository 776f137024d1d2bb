// Stand-in for Forge's config spec, which can't be had here: only the members this mod calls.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	static {
		// preserveInsertionOrder() alone does not reach the sections the parser creates when loading.
		Config.setInsertionOrderPreserved(true);
	}

	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
	}

	/**
	 * Reads the file if it exists, resets missing or invalid entries to their defaults, sets every
	 * comment and saves the file; afterwards each ConfigValue returns what the file holds.
	 */
	public void load(Path file) {
		try {
			Files.createDirectories(file.getParent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build()) {
			if (Files.exists(file))
				config.load();
			for (ConfigValue<?> value : values) {
				if (!value.validator.test(config.get(value.path)))
					config.set(value.path, value.defaultValue);
				config.setComment(value.path, value.comment);
			}
			sectionComments.forEach(config::setComment);
			config.save();
			for (ConfigValue<?> value : values)
				value.load(config.get(value.path));
		}
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private String comment;

		/** Applies to the next push or define. */
		public Builder comment(String... lines) {
			this.comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name) {
			currentPath.add(name);
			sectionComments.put(List.copyOf(currentPath), takeComment());
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return value(path, defaultValue, (v) -> defaultValue.getClass().isInstance(v));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return value(path, defaultValue, (v) -> v instanceof List<?> list && list.stream().allMatch(elementValidator));
		}

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T result = consumer.apply(this);
			return Pair.of(result, build());
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
		}

		private <T> ConfigValue<T> value(String name, T defaultValue, Predicate<Object> validator) {
			// The name becomes one path element even if it holds dots, unlike Forge, whose define
			// and push split a dotted path into nested sections.
			List<String> path = new ArrayList<>(currentPath);
			path.add(name);
			ConfigValue<T> value = new ConfigValue<>(List.copyOf(path), defaultValue, validator, takeComment());
			values.add(value);
			return value;
		}

		private String takeComment() {
			String taken = comment;
			comment = null;
			return taken;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		private final String comment;
		private volatile T value;

		private ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.validator = validator;
			this.comment = comment;
			this.value = defaultValue;
		}

		/** The value last loaded from the file, or the default before any load. */
		public T get() {
			return value;
		}

		@SuppressWarnings("unchecked")
		private void load(Object loaded) {
			this.value = (T) loaded;
		}
	}
}
