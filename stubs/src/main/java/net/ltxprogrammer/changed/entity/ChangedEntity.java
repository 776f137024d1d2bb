// Stand-in for the Changed mod's ChangedEntity, which can't be had here: a latex mob whose form is the one
// registered for its entity type.
package net.ltxprogrammer.changed.entity;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ChangedEntity extends Mob implements IAbstractChangedEntity {
	public ChangedEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public TransfurVariant<?> getSelfVariant() {
		return ChangedRegistry.TRANSFUR_VARIANT.get().getValues().stream().filter(v -> v.entityType == m_6095_()).findFirst().orElse(null);
	}

	public EntityShape getEntityShape() {
		return getSelfVariant().shape;
	}

	public LatexType getLatexType() {
		return getSelfVariant().latexType;
	}
}
