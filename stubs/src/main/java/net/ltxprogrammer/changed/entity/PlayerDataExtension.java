// Stand-in for the Changed mod's PlayerDataExtension, which can't be had here: the form state that Changed
// keeps on each player.
package net.ltxprogrammer.changed.entity;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;

public interface PlayerDataExtension {
	@Nullable
	TransfurVariantInstance<?> getTransfurVariant();

	void setTransfurVariant(@Nullable TransfurVariantInstance<?> variant);

	void setTransfurProgress(float progress);

	default boolean isTransfurred() {
		return getTransfurVariant() != null;
	}
}
