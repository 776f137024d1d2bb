// Stand-in for the Changed mod's TransfurVariant, which can't be had here: a form, with the entity type a
// transfur into it makes.
package net.ltxprogrammer.changed.entity.variant;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.LatexType;
import net.ltxprogrammer.changed.entity.UseItemMode;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TransfurVariant<T extends ChangedEntity> {
	public final EntityType<T> entityType;
	public final LatexType latexType;
	public final EntityShape shape;
	public final UseItemMode itemUseMode;
	public final SoundEvent sound;

	public TransfurVariant(EntityType<T> entityType, LatexType latexType, EntityShape shape, UseItemMode itemUseMode, SoundEvent sound) {
		this.entityType = entityType;
		this.latexType = latexType;
		this.shape = shape;
		this.itemUseMode = itemUseMode;
		this.sound = sound;
	}

	/** A latex mob's own form, a player's current form, else null. */
	@Nullable
	public static TransfurVariant<?> getEntityVariant(LivingEntity entity) {
		if (entity instanceof ChangedEntity latex)
			return latex.getSelfVariant();
		TransfurVariantInstance<?> instance = entity instanceof Player player ? ProcessTransfur.getPlayerTransfurVariant(player) : null;
		return instance == null ? null : instance.getParent();
	}

	/** Spawns this form's entity where the given one stands and takes that one out of play (a player dies). */
	public IAbstractChangedEntity replaceEntity(LivingEntity entity, @Nullable IAbstractChangedEntity source) {
		T latex = entityType.create(entity.f_19853_);
		latex.setPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		entity.f_19853_.addFreshEntity(latex);
		if (entity instanceof Player)
			entity.kill(new DamageSource("changed.transfur", null));
		else
			entity.discard();
		return latex;
	}
}
