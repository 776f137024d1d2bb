// Stand-in for the Changed mod's forms, which can't be had here: a few forms of each kind the jobs need,
// each with its own latex entity type.
package net.ltxprogrammer.changed.init;

import java.util.function.BiFunction;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.LatexType;
import net.ltxprogrammer.changed.entity.UseItemMode;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolf;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Builds each form with its own entity type and registers it under changed:<name> in one shared
 * registry; the type id drops the leading form_ and turns / into _, so form_white_latex_wolf/male
 * gives changed:white_latex_wolf_male, and neutral forms are tagged organic_latex, the rest
 * latexes.
 */
public class ChangedTransfurVariants {
	static final IForgeRegistry<TransfurVariant<?>> REGISTRY = new ForgeRegistry<>();
	public static final TransfurVariant<WhiteLatexWolf> WHITE_LATEX_WOLF_MALE = form("form_white_latex_wolf/male", WhiteLatexWolf::new, LatexType.WHITE_LATEX, EntityShape.ANTHRO, UseItemMode.NORMAL);
	public static final TransfurVariant<WhiteLatexWolf> WHITE_LATEX_WOLF_FEMALE = form("form_white_latex_wolf/female", WhiteLatexWolf::new, LatexType.WHITE_LATEX, EntityShape.ANTHRO, UseItemMode.NORMAL);
	public static final TransfurVariant<ChangedEntity> DARK_LATEX_WOLF = form("form_dark_latex_wolf", ChangedEntity::new, LatexType.DARK_LATEX, EntityShape.ANTHRO, UseItemMode.NORMAL);
	public static final TransfurVariant<ChangedEntity> LATEX_TAUR = form("form_latex_taur", ChangedEntity::new, LatexType.WHITE_LATEX, EntityShape.TAUR, UseItemMode.NORMAL);
	public static final TransfurVariant<ChangedEntity> LATEX_NAGA = form("form_latex_naga", ChangedEntity::new, LatexType.DARK_LATEX, EntityShape.NAGA, UseItemMode.NORMAL);
	public static final TransfurVariant<ChangedEntity> LATEX_MER = form("form_latex_mer", ChangedEntity::new, LatexType.WHITE_LATEX, EntityShape.MER, UseItemMode.MOUTH);
	public static final TransfurVariant<ChangedEntity> ORGANIC_WOLF = form("form_organic_wolf", ChangedEntity::new, LatexType.NEUTRAL, EntityShape.ANTHRO, UseItemMode.NORMAL);

	private static <T extends ChangedEntity> TransfurVariant<T> form(String name, BiFunction<EntityType<T>, Level, T> factory, LatexType latexType, EntityShape shape, UseItemMode itemUseMode) {
		EntityType<T> type = new EntityType<>("changed:" + name.substring(5).replace('/', '_'), factory, 0.7F, 1.93F, latexType == LatexType.NEUTRAL ? "changed:organic_latex" : "changed:latexes")
				.attribute(Attributes.MAX_HEALTH, 24.0D).attribute(Attributes.f_22277_, 32.0D).attribute(Attributes.f_22278_, 0.0D)
				.attribute(ForgeMod.STEP_HEIGHT_ADDITION.get(), 0.0D).attribute(ChangedAttributes.TRANSFUR_DAMAGE.get(), 3.0D);
		TransfurVariant<T> variant = new TransfurVariant<>(type, latexType, shape, itemUseMode, ChangedSounds.TRANSFUR);
		REGISTRY.register(new ResourceLocation("changed", name), variant);
		return variant;
	}
}
