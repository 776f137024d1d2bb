// Stand-in for the Changed mod's TransfurVariantInstance, which can't be had here: a player's current form.
// The stand-in completes a transfur at once and hooks nothing onto the player.
package net.ltxprogrammer.changed.entity.variant;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.player.Player;

public class TransfurVariantInstance<T extends ChangedEntity> {
	private final TransfurVariant<T> parent;

	public TransfurVariantInstance(TransfurVariant<T> parent) {
		this.parent = parent;
	}

	public TransfurVariant<T> getParent() {
		return parent;
	}

	public boolean isTransfurring() {
		return false;
	}

	public void unhookAll(Player player) {
	}
}
