// Stand-in for Minecraft's EnchantmentHelper, which can't be had here: it records the enchanting power
// and whether treasure enchantments were allowed, in the stack's "Enchantments" compound.
package net.minecraft.world.item.enchantment;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static ItemStack m_44877_(Random random, ItemStack stack, int power, boolean treasure) {
		CompoundTag enchantments = new CompoundTag();
		enchantments.m_128405_("power", power);
		enchantments.m_128379_("treasure", treasure);
		stack.m_41784_().m_128365_("Enchantments", enchantments);
		return stack;
	}
}
