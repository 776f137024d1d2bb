// Stand-in for the Changed mod's ChangedAttributes, which can't be had here: only the members this mod calls.
package net.ltxprogrammer.changed.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;

public class ChangedAttributes {
	private static final Attribute TOLERANCE = new RangedAttribute("attribute.name.changed.transfur_tolerance", 20.0D, 0.0D, 1024.0D);
	private static final Attribute DAMAGE = new RangedAttribute("attribute.name.changed.transfur_damage", 3.0D, 0.0D, 1024.0D);
	public static final Supplier<Attribute> TRANSFUR_TOLERANCE = () -> TOLERANCE;
	/** The latexes' own types carry it (ChangedTransfurVariants). */
	public static final Supplier<Attribute> TRANSFUR_DAMAGE = () -> DAMAGE;

	static {
		// Players and the other types tagged changed:humanoids carry the tolerance; naming the player
		// type first makes sure the vanilla types are registered.
		EntityType.f_20532_.addAttribute(TOLERANCE);
		TagKey<EntityType<?>> humanoids = TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:humanoids"));
		ForgeRegistries.ENTITIES.getValues().stream().filter(type -> type.m_204039_(humanoids)).forEach(type -> type.addAttribute(TOLERANCE));
	}
}
