// Stand-in for one of the Changed mod's tamable latexes, which can't be had here: it has an owner once tamed.
package net.ltxprogrammer.changed.entity.beast;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TamableLatexEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WhiteLatexWolf extends ChangedEntity implements TamableLatexEntity {
	private LivingEntity owner;

	public WhiteLatexWolf(EntityType<?> type, Level level) {
		super(type, level);
	}

	public void tame(LivingEntity owner) {
		this.owner = owner;
	}

	@Override
	public boolean isTame() {
		return owner != null;
	}

	@Override
	public LivingEntity m_142480_() {
		return owner;
	}
}
