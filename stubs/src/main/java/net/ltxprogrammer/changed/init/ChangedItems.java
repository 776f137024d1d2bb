// Stand-in for the Changed mod's ChangedItems, which can't be had here: the items this mod names.
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * Each field supplies one fixed Item named changed: plus its suffix; the item is made once when
 * the class loads, so every get() returns that same object.
 */
public class ChangedItems {
	public static final Supplier<Item> TSC_STAFF = item("tsc_staff");
	public static final Supplier<Item> TSC_BATON = item("tsc_baton");
	public static final Supplier<Item> LEATHER_QUADRUPEDAL_LEGGINGS = item("leather_quadrupedal_leggings");
	public static final Supplier<Item> LEATHER_QUADRUPEDAL_BOOTS = item("leather_quadrupedal_boots");
	public static final Supplier<Item> LEATHER_UPPER_ABDOMEN_ARMOR = item("leather_upper_abdomen_armor");
	public static final Supplier<Item> LEATHER_LOWER_ABDOMEN_ARMOR = item("leather_lower_abdomen_armor");
	public static final Supplier<Item> GOLDEN_QUADRUPEDAL_LEGGINGS = item("golden_quadrupedal_leggings");
	public static final Supplier<Item> GOLDEN_QUADRUPEDAL_BOOTS = item("golden_quadrupedal_boots");
	public static final Supplier<Item> GOLDEN_UPPER_ABDOMEN_ARMOR = item("golden_upper_abdomen_armor");
	public static final Supplier<Item> GOLDEN_LOWER_ABDOMEN_ARMOR = item("golden_lower_abdomen_armor");
	public static final Supplier<Item> IRON_QUADRUPEDAL_LEGGINGS = item("iron_quadrupedal_leggings");
	public static final Supplier<Item> IRON_QUADRUPEDAL_BOOTS = item("iron_quadrupedal_boots");
	public static final Supplier<Item> IRON_UPPER_ABDOMEN_ARMOR = item("iron_upper_abdomen_armor");
	public static final Supplier<Item> IRON_LOWER_ABDOMEN_ARMOR = item("iron_lower_abdomen_armor");
	public static final Supplier<Item> CHAINMAIL_QUADRUPEDAL_LEGGINGS = item("chainmail_quadrupedal_leggings");
	public static final Supplier<Item> CHAINMAIL_QUADRUPEDAL_BOOTS = item("chainmail_quadrupedal_boots");
	public static final Supplier<Item> CHAINMAIL_UPPER_ABDOMEN_ARMOR = item("chainmail_upper_abdomen_armor");
	public static final Supplier<Item> CHAINMAIL_LOWER_ABDOMEN_ARMOR = item("chainmail_lower_abdomen_armor");
	public static final Supplier<Item> DIAMOND_QUADRUPEDAL_LEGGINGS = item("diamond_quadrupedal_leggings");
	public static final Supplier<Item> DIAMOND_QUADRUPEDAL_BOOTS = item("diamond_quadrupedal_boots");
	public static final Supplier<Item> DIAMOND_UPPER_ABDOMEN_ARMOR = item("diamond_upper_abdomen_armor");
	public static final Supplier<Item> DIAMOND_LOWER_ABDOMEN_ARMOR = item("diamond_lower_abdomen_armor");

	private static Supplier<Item> item(String name) {
		Item item = new Item("changed:" + name);
		return () -> item;
	}
}
