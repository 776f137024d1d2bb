// Stand-in for Minecraft's TamableAnimal, which can't be had here: only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob {
	private boolean tame;

	public TamableAnimal(EntityType<?> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void setTame(boolean tame) {
		this.tame = tame;
	}
}
