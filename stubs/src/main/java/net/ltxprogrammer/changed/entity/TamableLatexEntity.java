// Stand-in for the Changed mod's TamableLatexEntity, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

public interface TamableLatexEntity {
	boolean isTame();

	@Nullable
	LivingEntity m_142480_();
}
