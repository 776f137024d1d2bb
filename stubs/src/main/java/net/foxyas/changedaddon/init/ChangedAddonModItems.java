// Stand-in for the optional Changed Addon's items, which can't be had here: the fields this mod looks up by reflection.
package net.foxyas.changedaddon.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * Each field supplies one fixed Item, made once at class load and named changed_addon: plus its
 * suffix.
 */
public class ChangedAddonModItems {
	public static final Supplier<Item> TRANSFUR_TOTEM = item("transfur_totem");
	public static final Supplier<Item> HAZARD_SUIT_HELMET = item("hazard_suit_helmet");
	public static final Supplier<Item> HAZARD_SUIT_CHESTPLATE = item("hazard_suit_chestplate");
	public static final Supplier<Item> HAZARD_SUIT_LEGGINGS = item("hazard_suit_leggings");
	public static final Supplier<Item> HAZARD_SUIT_BOOTS = item("hazard_suit_boots");
	public static final Supplier<Item> CROW_BAR = item("crow_bar");
	public static final Supplier<Item> ELECTRIC_KATANA = item("electric_katana");
	public static final Supplier<Item> CRYSTAL_DAGGER_RED = item("crystal_dagger_red");
	public static final Supplier<Item> CRYSTAL_DAGGER_GREEN = item("crystal_dagger_green");
	public static final Supplier<Item> CRYSTAL_DAGGER_BLACK = item("crystal_dagger_black");

	private static Supplier<Item> item(String name) {
		Item item = new Item("changed_addon:" + name);
		return () -> item;
	}
}
