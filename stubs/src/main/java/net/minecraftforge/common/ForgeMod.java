// Stand-in for Forge's own mod class, which can't be had here: only the members this mod calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
	public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION;

	static {
		ResourceLocation id = new ResourceLocation("forge", "step_height_addition");
		Attribute attribute = new RangedAttribute("forge.stepHeight", 0.0D, -512.0D, 512.0D);
		ForgeRegistries.ATTRIBUTES.register(id, attribute);
		STEP_HEIGHT_ADDITION = new RegistryObject<>(id, attribute);
	}
}
