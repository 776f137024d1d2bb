// Stand-in for Minecraft's EquipmentSlot, which can't be had here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
