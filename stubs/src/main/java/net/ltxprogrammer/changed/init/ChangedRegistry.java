// Stand-in for the Changed mod's ChangedRegistry, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraftforge.registries.IForgeRegistry;

public class ChangedRegistry {
	public static final Supplier<IForgeRegistry<TransfurVariant<?>>> TRANSFUR_VARIANT = () -> ChangedTransfurVariants.REGISTRY;
}
