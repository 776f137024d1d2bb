// Stand-in for Minecraft's Mob, which can't be had here: only the members this mod calls, and the host's
// plain-named ones. Its drop chances round-trip through save and load.
package net.minecraft.world.entity;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	private final float[] armorDropChances = new float[4];
	private final float[] handDropChances = new float[2];
	private LivingEntity target;
	private boolean aggressive;

	public Mob(EntityType<?> type, Level level) {
		super(type, level);
		this.xpReward = 5;
		Arrays.fill(armorDropChances, 0.085F);
		Arrays.fill(handDropChances, 0.085F);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		// Sets the target without the LivingSetAttackTargetEvent that Forge's Mob posts.
		this.target = target;
	}

	public boolean m_5912_() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	@Override
	public CompoundTag m_20240_(CompoundTag tag) {
		tag.m_128365_("ArmorDropChances", toList(armorDropChances));
		tag.m_128365_("HandDropChances", toList(handDropChances));
		return super.m_20240_(tag);
	}

	@Override
	public void m_20258_(CompoundTag tag) {
		super.m_20258_(tag);
		fromList(tag, "ArmorDropChances", armorDropChances);
		fromList(tag, "HandDropChances", handDropChances);
	}

	private static ListTag toList(float[] chances) {
		ListTag list = new ListTag();
		for (float chance : chances)
			list.add(FloatTag.m_128566_(chance));
		return list;
	}

	private static void fromList(CompoundTag tag, String key, float[] chances) {
		if (tag.get(key) instanceof ListTag list)
			for (int i = 0; i < Math.min(list.size(), chances.length); i++)
				chances[i] = ((FloatTag) list.get(i)).getAsFloat();
	}
}
