// Stand-in for Minecraft's GameRules, which can't be had here: rules registered by name, each level holding
// its own values, which the host sets by name as /gamerule does.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	private static final Map<Key<?>, Type<?>> TYPES = new HashMap<>();
	private final Map<Key<?>, Value<?>> values = new HashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		KEYS.put(name, key);
		TYPES.put(key, type);
		return key;
	}

	public int m_46215_(Key<IntegerValue> key) {
		return this.<IntegerValue>get(key).value;
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return this.<BooleanValue>get(key).value;
	}

	/** The rule's value as /gamerule shows it, or null when no rule has that name. */
	public String get(String name) {
		return KEYS.containsKey(name) ? get(KEYS.get(name)).toString() : null;
	}

	/** Sets the rule as /gamerule does; throws when no rule has that name or the value does not parse. */
	public void set(String name, String value) {
		if (!KEYS.containsKey(name))
			throw new IllegalArgumentException("Unknown game rule: " + name);
		get(KEYS.get(name)).set(value);
	}

	@SuppressWarnings("unchecked")
	private <T extends Value<T>> T get(Key<?> key) {
		return (T) values.computeIfAbsent(key, k -> TYPES.get(k).factory().get());
	}

	public enum Category {
		PLAYER, MOBS
	}

	public record Key<T extends Value<T>>(String id, Category category) {
	}

	public record Type<T extends Value<T>>(Supplier<T> factory) {
	}

	public abstract static class Value<T extends Value<T>> {
		protected abstract void set(String value);
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		private IntegerValue(int value) {
			this.value = value;
		}

		public static Type<IntegerValue> m_46312_(int defaultValue) {
			return new Type<>(() -> new IntegerValue(defaultValue));
		}

		@Override
		protected void set(String value) {
			this.value = Integer.parseInt(value);
		}

		@Override
		public String toString() {
			return Integer.toString(value);
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		private BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		@Override
		protected void set(String value) {
			if (!value.equals("true") && !value.equals("false"))
				throw new IllegalArgumentException("Not a boolean: " + value);
			this.value = Boolean.parseBoolean(value);
		}

		@Override
		public String toString() {
			return Boolean.toString(value);
		}
	}
}
