// Stand-in for Forge's LivingExperienceDropEvent, which can't be had here: only the members this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingExperienceDropEvent extends LivingEvent {
	private int droppedExperience;

	public LivingExperienceDropEvent(LivingEntity entity, int originalExperience) {
		super(entity);
		this.droppedExperience = originalExperience;
	}

	public int getDroppedExperience() {
		return droppedExperience;
	}

	public void setDroppedExperience(int droppedExperience) {
		this.droppedExperience = droppedExperience;
	}
}
