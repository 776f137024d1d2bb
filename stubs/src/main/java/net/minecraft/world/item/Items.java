// Stand-in for Minecraft's Items, which can't be had here: the items this mod names.
package net.minecraft.world.item;

/**
 * Each item here is a bare object built from its id and entered in no registry, unlike Minecraft,
 * whose Items registers every item it declares; only some of Minecraft's items appear.
 */
public class Items {
	public static final Item AIR = new Item("minecraft:air");
	public static final Item f_42383_ = new Item("minecraft:iron_sword");
	public static final Item f_42384_ = new Item("minecraft:iron_shovel");
	public static final Item f_42385_ = new Item("minecraft:iron_pickaxe");
	public static final Item f_42386_ = new Item("minecraft:iron_axe");
	public static final Item f_42387_ = new Item("minecraft:iron_hoe");
	public static final Item f_42388_ = new Item("minecraft:diamond_sword");
	public static final Item f_42389_ = new Item("minecraft:diamond_shovel");
	public static final Item f_42390_ = new Item("minecraft:diamond_pickaxe");
	public static final Item f_42391_ = new Item("minecraft:diamond_axe");
	public static final Item f_42392_ = new Item("minecraft:diamond_hoe");
	public static final Item f_42407_ = new Item("minecraft:leather_helmet");
	public static final Item f_42408_ = new Item("minecraft:leather_chestplate");
	public static final Item f_42425_ = new Item("minecraft:stone_sword");
	public static final Item f_42426_ = new Item("minecraft:stone_shovel");
	public static final Item f_42427_ = new Item("minecraft:stone_pickaxe");
	public static final Item f_42428_ = new Item("minecraft:stone_axe");
	public static final Item f_42429_ = new Item("minecraft:stone_hoe");
	public static final Item f_42430_ = new Item("minecraft:golden_sword");
	public static final Item f_42431_ = new Item("minecraft:golden_shovel");
	public static final Item f_42432_ = new Item("minecraft:golden_pickaxe");
	public static final Item f_42433_ = new Item("minecraft:golden_axe");
	public static final Item f_42434_ = new Item("minecraft:golden_hoe");
	public static final Item f_42462_ = new Item("minecraft:leather_leggings");
	public static final Item f_42463_ = new Item("minecraft:leather_boots");
	public static final Item f_42464_ = new Item("minecraft:chainmail_helmet");
	public static final Item f_42465_ = new Item("minecraft:chainmail_chestplate");
	public static final Item f_42466_ = new Item("minecraft:chainmail_leggings");
	public static final Item f_42467_ = new Item("minecraft:chainmail_boots");
	public static final Item f_42468_ = new Item("minecraft:iron_helmet");
	public static final Item f_42469_ = new Item("minecraft:iron_chestplate");
	public static final Item f_42470_ = new Item("minecraft:iron_leggings");
	public static final Item f_42471_ = new Item("minecraft:iron_boots");
	public static final Item f_42472_ = new Item("minecraft:diamond_helmet");
	public static final Item f_42473_ = new Item("minecraft:diamond_chestplate");
	public static final Item f_42474_ = new Item("minecraft:diamond_leggings");
	public static final Item f_42475_ = new Item("minecraft:diamond_boots");
	public static final Item f_42476_ = new Item("minecraft:golden_helmet");
	public static final Item f_42477_ = new Item("minecraft:golden_chestplate");
	public static final Item f_42478_ = new Item("minecraft:golden_leggings");
	public static final Item f_42479_ = new Item("minecraft:golden_boots");
}
