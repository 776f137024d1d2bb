// Stand-in for the Changed mod's LatexType, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed.entity;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public enum LatexType {
	NEUTRAL, DARK_LATEX, WHITE_LATEX;

	/** A latex mob's own type, a transfurred player's form's type, else null. */
	@Nullable
	public static LatexType getEntityFactionLatexType(Entity entity) {
		if (entity instanceof ChangedEntity latex)
			return latex.getLatexType();
		TransfurVariantInstance<?> instance = entity instanceof Player player ? ProcessTransfur.getPlayerTransfurVariant(player) : null;
		return instance == null ? null : instance.getParent().latexType;
	}
}
