/*
 * Arms some Changed mob entities as they join a world, through a Forge event subscriber.
 * onEntitySpawned forwards the event to the private execute, which filters by variant, taming,
 * body shape and equipment, then rolls against the CHANGED_ARMAMENT_RACE game rule. An entity that
 * passes gets a class of long effects or the boss package (server side only), then armour picked
 * by tier and body shape, a main-hand item and, unless disabled, random enchantments through
 * addRandomEnchantments. Every roll draws on the shared static RANDOM. The static AddonPlusLoaded
 * flag, once cleared by a failed reflective lookup, sends every later spawn to built-in items.
 */
package net.mcreator.changeddoomsday.procedures;

import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.LatexType;
import net.ltxprogrammer.changed.entity.TamableLatexEntity;
import net.ltxprogrammer.changed.entity.UseItemMode;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModGameRules;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the annotated static handler below runs for every entity
 * joining any world, on both logical sides.
 */
@Mod.EventBusSubscriber
public class EntitySpawnedProcedure {
	/**
	 * Passes the event's world and entity unchanged to the private execute; the event object
	 * itself is only carried along and never read there.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinWorldEvent event) {
		execute(event, event.getWorld(), event.getEntity());
	}

	/**
	 * Lets other code arm an entity without an event; it takes exactly the same path as a real
	 * spawn.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * One UUID serves both the step-height modifier and the transfur-damage modifier, both named
	 * cdoomsday_armedlatex; they sit on different attributes, so they do not meet.
	 */
	private static final UUID CUSTOM_MODIFIER_UUID = UUID.fromString("1c7457b3-2633-4066-96d1-68b77d3fcdf7");

	/**
	 * Public helper used for every enchantment step below: it skips stacks for which m_41619_ is
	 * true and otherwise hands the stack, power and treasure flag to EnchantmentHelper.m_44877_
	 * together with the shared RANDOM.
	 */
	public static void addRandomEnchantments(ItemStack stack, int power, boolean treasure) {
		if (stack.m_41619_()) {
			return;
		} else {
			EnchantmentHelper.m_44877_(RANDOM, stack, power, treasure);
		}
	}

	/**
	 * Static and shared by all spawns: it starts true, and any exception during an Addon lookup
	 * sets it false for the rest of the run, so later spawns skip reflection entirely.
	 */
	private static boolean AddonPlusLoaded = true;

	/**
	 * Nothing here is returned; all results are side effects on the entity (effects, attributes,
	 * equipment, persistent data) and on the static AddonPlusLoaded.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Random1 is reused for every roll in turn (arm chance, class, armour tier, weapon,
		// enchant rolls), so each block reads the value left by the step just before it.
		double Random1 = 0;
		boolean IsBoss = false;
		boolean additional = true;
		boolean noclass = ChangedDoomsdayMod.config.common.armamentraceNoClasses.get();
		// The config chance is scaled by 100 to match the 0 to 100 rolls; for example, a setting
		// of 0.03 becomes 3, so a class roll of 2.1 turns the entity into a boss.
		double minibosschance = ChangedDoomsdayMod.config.common.armamentraceMinibossSpawnChance.get() * 100;
		double dmgmul = ChangedDoomsdayMod.config.common.armamentraceTransfurDamageMultiplier.get();
		// -1 means "not classified"; every shape that is not mapped to 0 (anthro), 1 (naga or mer)
		// or 2 (taur) returns below, so later code only sees 0, 1 or 2.
		int BShape = -1;

		if (!(entity instanceof ChangedEntity cent))
			return;
		TransfurVariant variant = cent.getSelfVariant();
		// Variants whose itemUseMode is not NORMAL are left alone, as is a missing variant.
		if (variant == null || variant.itemUseMode != UseItemMode.NORMAL)
			return;
		// Tamed latex entities keep their spawn state.
		if (entity instanceof TamableLatexEntity tent && tent.isTame())
			return;
		if (cent.getEntityShape() == EntityShape.ANTHRO)
			BShape = 0;
		else if (cent.getEntityShape() == EntityShape.NAGA || cent.getEntityShape() == EntityShape.MER)
			BShape = 1;
		else if (cent.getEntityShape() == EntityShape.TAUR)
			BShape = 2;
		else
			return;

		// Binds _living for the effect, attribute and equipment calls below.
		if (!(entity instanceof LivingEntity _living))
			return;

		// only entities whose equipment slots all hold the same item (usually all empty)
		if (_living.m_21233_() < 60.1 && _living.m_21233_() > 15.5
				&& _living.m_6844_(EquipmentSlot.FEET).m_41720_() == _living.m_6844_(EquipmentSlot.LEGS).m_41720_()
				&& _living.m_6844_(EquipmentSlot.LEGS).m_41720_() == _living.m_6844_(EquipmentSlot.CHEST).m_41720_()
				&& _living.m_6844_(EquipmentSlot.CHEST).m_41720_() == _living.m_6844_(EquipmentSlot.HEAD).m_41720_()
				&& _living.m_21205_().m_41720_() == _living.m_21206_().m_41720_()
				&& _living.m_21206_().m_41720_() == _living.m_6844_(EquipmentSlot.FEET).m_41720_()) {

			// Reached only when m_21233_ is strictly between 15.5 and 60.1 and the slot check
			// holds; this first roll decides whether the entity is armed at all.
			Random1 = Mth.m_14064_(RANDOM, 0, 100);
			// The game rule is a percentage: with race 30, a roll of 25 arms the entity and a roll
			// of 31 does not; 0 arms nothing and 100 or more arms every candidate.
			int race = world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_ARMAMENT_RACE);
			// a negative game rule value keeps the chance but disables the extra enchantments
			if (race < 0) {
				additional = false;
				race = -race;
			}
			if (Random1 < race) {
				// A negative config value switches to the fixed split: a roll above 97 makes a
				// boss, roughly 3%, except on Easy where the reroll up to 97 rules bosses out.
				if (minibosschance >= 0) {
					Random1 = Mth.m_14064_(RANDOM, 0, 100);
					// A hit forces Random1 to 100 so the class chain falls through to the boss
					// branch; a miss rerolls below 97 so it lands in one of the five ordinary
					// classes.
					if (Random1 <= minibosschance)
						Random1 = 100;
					else
						Random1 = Mth.m_14064_(RANDOM, 0, 97);
				} else {
					Random1 = Mth.m_14064_(RANDOM, 0, 100);
					if (world.m_46791_() == Difficulty.EASY)
						Random1 = Mth.m_14064_(RANDOM, 0, 97);
				}
				// Baseline value for every armed entity; the boss branch raises it to 3.5 or 5.0,
				// and an unarmed Easy roll later lowers it to 1.25.
				entity.getPersistentData().m_128350_("CDoomsdayEXP", 1.5F);
				// Only the class effects, the armed flag and the transfur damage modifier wait on
				// this check; the CDoomsdayEXP write above, which a boss raises, and the equipment
				// steps after this block run either way.
				if (!_living.f_19853_.m_5776_()) {
					if (Random1 < 0)
						return;
					// With noclass set, an ordinary roll (97 or less) matches this empty statement
					// and gets no class effects; a roll above 97 still falls through to the boss
					// branch.
					if (noclass && (Random1 <= 97))
						;
					else if (Random1 < 19.4) {
						// The five classes split 0 to 97 into equal widths of 19.4; a roll of 45,
						// for example, skips this one and the next and lands in the third class
						// (below 58.2).
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 120000, 1));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120000, 0));
						if (_living.m_21204_().m_22171_(Attributes.f_22278_))
							_living.m_21051_(Attributes.f_22278_).m_22100_(-0.5);
						// Taurs (BShape 2) do not get the extra 0.5 step height; the modifier
						// under CUSTOM_MODIFIER_UUID goes through m_22111_ before a new one is
						// added under the same UUID.
						if (BShape != 2 && _living.m_21204_().m_22171_(ForgeMod.STEP_HEIGHT_ADDITION.get())) {
							AttributeInstance instance = _living.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
							if (instance != null) {
								instance.m_22111_(CUSTOM_MODIFIER_UUID);
								instance.m_22125_(new AttributeModifier(CUSTOM_MODIFIER_UUID, "cdoomsday_armedlatex", 0.5, AttributeModifier.Operation.ADDITION));
							}
						}
						// Uses 0.6 of m_21233_; with a value of 40 the call gets 24.
						_living.m_21153_(_living.m_21233_() * 0.6F);
					} else if (Random1 < 38.8) {
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120000, 2));
						if (_living.m_21204_().m_22171_(Attributes.f_22278_))
							_living.m_21051_(Attributes.f_22278_).m_22100_(-0.2);
					} else if (Random1 < 58.2) {
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120000, 1));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120000, 2));
						if (_living.m_21204_().m_22171_(Attributes.f_22278_))
							_living.m_21051_(Attributes.f_22278_).m_22100_(0.6);
					} else if (Random1 < 77.6) {
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120000, 0));
					} else if (Random1 <= 97) {
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120000, 1));
						// Same pattern with 0.75; a value of 40 gives 30.
						_living.m_21153_((float) (_living.m_21233_() * 0.75));
						if (_living.m_21204_().m_22171_(Attributes.f_22278_))
							_living.m_21051_(Attributes.f_22278_).m_22100_(-1);
					} else {
						// Boss branch: reached when Random1 is above 97, which the miniboss hit
						// sets to 100.
						IsBoss = true;

						{
							// Round-trips the entity's saved data to set drop chances: all four
							// armour entries to 0.75, the first hand entry to 0.75 and the second
							// to 0.
							CompoundTag nbt = entity.m_20240_(new CompoundTag());
							{
								ListTag armorDropChances = new ListTag();
								armorDropChances.add(FloatTag.m_128566_(0.75F));
								armorDropChances.add(FloatTag.m_128566_(0.75F));
								armorDropChances.add(FloatTag.m_128566_(0.75F));
								armorDropChances.add(FloatTag.m_128566_(0.75F));
								nbt.m_128365_("ArmorDropChances", armorDropChances);
							}
							{
								ListTag handDropChances = new ListTag();
								handDropChances.add(FloatTag.m_128566_(0.75F));
								handDropChances.add(FloatTag.m_128566_(0));
								nbt.m_128365_("HandDropChances", handDropChances);
							}
							entity.m_20258_(nbt);
						}
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 120000, 2));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120000, 1));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120000, 0));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120000, 3));
						// These two effects last only 100 ticks (five seconds at 20 ticks per
						// second), unlike the 120000-tick effects elsewhere.
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 1));
						// On Hard the boss gets a stronger effect, a larger attribute change and a
						// higher CDoomsdayEXP value (5.0 against 3.5).
						if (world.m_46791_() == Difficulty.HARD) {
							_living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120000, 1));
							if (_living.m_21204_().m_22171_(Attributes.f_22278_))
								_living.m_21051_(Attributes.f_22278_).m_22100_(0.8);
							entity.getPersistentData().m_128350_("CDoomsdayEXP", 5.0F);
						} else {
							_living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120000, 0));
							if (_living.m_21204_().m_22171_(Attributes.f_22278_))
								_living.m_21051_(Attributes.f_22278_).m_22100_(0.4);
							entity.getPersistentData().m_128350_("CDoomsdayEXP", 3.5F);
						}
					}
					// Every armed entity on this side gets this effect at amplifier 3 with both
					// flags false, whatever class it rolled.
					_living.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 120000, 3, (false), (false)));
					// Marks the entity as processed in its persistent data.
					entity.getPersistentData().m_128379_("ChangedDoomsdayArmed", true);
					// Fresh 20% roll for ordinary entities; bosses get this effect every time.
					if ((Mth.m_14064_(RANDOM, 0, 100) < 20) || IsBoss) {
						_living.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 120000, 0, (false), (true)));
					}
					// Bosses already hold this effect at amplifier 3 from their branch, so only
					// non-bosses roll here; the amplifier follows difficulty: 2 on Hard, 1 on
					// Normal, otherwise 0.
					if (Mth.m_14064_(RANDOM, 0, 100) < 20 && (!IsBoss)) {
						if (world.m_46791_() == Difficulty.HARD) {
							_living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120000, 2, (false), (false)));
						} else if (world.m_46791_() == Difficulty.NORMAL) {
							_living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120000, 1, (false), (false)));
						} else {
							_living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120000, 0, (false), (false)));
						}
					}
					// The modifier adds the configured dmgmul; its old copy under
					// CUSTOM_MODIFIER_UUID goes through m_22111_ before the add, as with step
					// height.
					if (_living.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_DAMAGE.get())) {
						AttributeInstance instance = _living.m_21051_(ChangedAttributes.TRANSFUR_DAMAGE.get());
						if (instance != null) {
							instance.m_22111_(CUSTOM_MODIFIER_UUID);
							instance.m_22125_(new AttributeModifier(CUSTOM_MODIFIER_UUID, "cdoomsday_armedlatex", dmgmul, AttributeModifier.Operation.ADDITION));
						}
					}
				}
				// The block above only reads Random1, so it still holds the class roll here;
				// repeating the boss test outside the side check sets IsBoss for the equipment and
				// enchant steps on both sides.
				if (Random1 > 97) {
					IsBoss = true;
					ChangedSounds.broadcastSound(entity, ChangedSounds.MONSTER2, 2, 0.85F);
				}
				if (world.m_46791_() == Difficulty.HARD) {
					// Armour tier roll; a boss is pinned to 16 on Hard, which lands in the
					// diamond-named tier, and to 14 elsewhere, which lands in the iron-named tier.
					Random1 = Mth.m_14064_(RANDOM, 0, 16);
					if (IsBoss)
						Random1 = 16;
				} else {
					// Here the roll is capped at 15.5 and the chainmail-named test is "<= 15.5",
					// so the diamond-named tier can only come up on Hard.
					Random1 = Mth.m_14064_(RANDOM, 0, 15.5);
					if (IsBoss)
						Random1 = 14;
				}

				{
					// Tier widths on Hard out of 16: 8.5 leather-named, 4.5 golden-named, 1.5
					// iron-named, 1 chainmail-named, 0.5 diamond-named.
					if ((Random1 < 8.5)) {
						// Below 1 the leather-named tier swaps in Addon hazard suit pieces, if the
						// Addon lookup has not failed before.
						if (AddonPlusLoaded && Random1 < 1) {
							// items of the optional Changed Addon mod are looked up reflectively
							try {
								// Each field is read as a static Supplier of ItemLike; a missing
								// class or field, or a value of another type, throws into the
								// catch below.
								Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonModItems");
								var it = clazz.getField("HAZARD_SUIT_HELMET").get(null);
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_());
								it = clazz.getField("HAZARD_SUIT_CHESTPLATE").get(null);
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_());
								// Taurs and naga or mer shapes keep the Changed leather legs and
								// feet; only BShape 0 gets hazard suit leggings and boots.
								if (BShape == 2) {
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_LEGGINGS.get()));
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_BOOTS.get()));
								} else if (BShape == 1) {
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_UPPER_ABDOMEN_ARMOR.get()));
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_LOWER_ABDOMEN_ARMOR.get()));
								} else {
									it = clazz.getField("HAZARD_SUIT_LEGGINGS").get(null);
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_());
									it = clazz.getField("HAZARD_SUIT_BOOTS").get(null);
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_());
								}
							} catch (Exception e) {
								// Clears the flag for all later spawns and sets the plain
								// leather-named set; this overwrites any hazard piece placed
								// before the failure.
								AddonPlusLoaded = false;
								_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
								_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
								if (BShape == 2) {
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_LEGGINGS.get()));
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_BOOTS.get()));
								} else if (BShape == 1) {
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_UPPER_ABDOMEN_ARMOR.get()));
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_LOWER_ABDOMEN_ARMOR.get()));
								} else {
									_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
									_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
								}
							}
						} else {
							// Rolls from 1 up to 8.5, or any roll below 8.5 once the Addon flag is
							// cleared, get the plain leather-named set.
							_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_));
							_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42408_));
							if (BShape == 2) {
								_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_LEGGINGS.get()));
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_QUADRUPEDAL_BOOTS.get()));
							} else if (BShape == 1) {
								_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.LEATHER_UPPER_ABDOMEN_ARMOR.get()));
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.LEATHER_LOWER_ABDOMEN_ARMOR.get()));
							} else {
								_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42462_));
								_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42463_));
							}
						}
					} else if ((Random1 < 13)) {
						// Golden-named tier for rolls from 8.5 up to 13.
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
						_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42477_));
						if (BShape == 2) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.GOLDEN_QUADRUPEDAL_LEGGINGS.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.GOLDEN_QUADRUPEDAL_BOOTS.get()));
						} else if (BShape == 1) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.GOLDEN_UPPER_ABDOMEN_ARMOR.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.GOLDEN_LOWER_ABDOMEN_ARMOR.get()));
						} else {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42478_));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42479_));
						}
					} else if ((Random1 < 14.5)) {
						// Iron-named tier for rolls from 13 up to 14.5.
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
						_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
						if (BShape == 2) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.IRON_QUADRUPEDAL_LEGGINGS.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.IRON_QUADRUPEDAL_BOOTS.get()));
						} else if (BShape == 1) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.IRON_UPPER_ABDOMEN_ARMOR.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.IRON_LOWER_ABDOMEN_ARMOR.get()));
						} else {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42470_));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42471_));
						}
					} else if ((Random1 <= 15.5)) {
						// Chainmail-named tier for rolls from 14.5 to 15.5 inclusive.
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42464_));
						_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42465_));
						if (BShape == 2) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.CHAINMAIL_QUADRUPEDAL_LEGGINGS.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.CHAINMAIL_QUADRUPEDAL_BOOTS.get()));
						} else if (BShape == 1) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.CHAINMAIL_UPPER_ABDOMEN_ARMOR.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.CHAINMAIL_LOWER_ABDOMEN_ARMOR.get()));
						} else {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42466_));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42467_));
						}
					} else {
						// Diamond-named tier; reachable only by the Hard roll above 15.5.
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42472_));
						_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42473_));
						if (BShape == 2) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.DIAMOND_QUADRUPEDAL_LEGGINGS.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.DIAMOND_QUADRUPEDAL_BOOTS.get()));
						} else if (BShape == 1) {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ChangedItems.DIAMOND_UPPER_ABDOMEN_ARMOR.get()));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ChangedItems.DIAMOND_LOWER_ABDOMEN_ARMOR.get()));
						} else {
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(Items.f_42474_));
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42475_));
						}
					}
				}
				{
					// Weapon roll: 0 to 15 for bosses and on Normal or Hard, 0 to 20 for ordinary
					// entities on Easy, so only the latter can end up unarmed.
					if (IsBoss || world.m_46791_() != Difficulty.EASY) {
						Random1 = Mth.m_14064_(RANDOM, 0, 15);
					} else {
						Random1 = Mth.m_14064_(RANDOM, 0, 20);
					}
					// On Easy a roll above 15, about a quarter of the 0 to 20 range, skips the
					// weapon and sets CDoomsdayEXP to 1.25.
					if ((Random1 <= 15)) {
						// Each later branch uses its own fresh 0 to 1 roll, so the chances chain:
						// on Hard, 15% (or always for a boss) take this first item set before the
						// others are tried.
						if (world.m_46791_() == Difficulty.HARD && (IsBoss || (Mth.m_14064_(RANDOM, 0.0, 1.0) <= 0.15))) {
							// Five item sets share cut points 8, 9, 12 and 13, giving widths 8, 1,
							// 3, 1 and 2 out of 15; a roll of 10.2 picks the third item.
							if ((Random1 < 8)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42388_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if (IsBoss || (Random1 < 9)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42391_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 12)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42389_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 13)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42392_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else {
								{
									ItemStack _setstack = new ItemStack(Items.f_42390_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							}
						} else if ((Mth.m_14064_(RANDOM, 0.0, 1.0) <= 0.25) || (world.m_46791_() == Difficulty.HARD && Mth.m_14064_(RANDOM, 0.0, 1.0) <= 0.05)) {
							if (AddonPlusLoaded) {
								try {
									// The class lookup runs before the pick, so a missing Addon
									// clears the flag even when the pick would have been the
									// built-in staff or baton.
									Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonModItems");
									if ((Random1 < 3)) {
										{
											ItemStack _setstack = new ItemStack(ChangedItems.TSC_STAFF.get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else if ((Random1 < 5)) {
										{
											var it = clazz.getField("CROW_BAR").get(null);
											ItemStack _setstack = new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else if (Random1 < 6) {
										{
											var it = clazz.getField("ELECTRIC_KATANA").get(null);
											ItemStack _setstack = new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else if (Random1 <= 13 || (cent.getLatexType() != LatexType.DARK_LATEX)) {
										{
											ItemStack _setstack = new ItemStack(ChangedItems.TSC_BATON.get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else if (Random1 < 13.66) {
										{
											var it = clazz.getField("CRYSTAL_DAGGER_RED").get(null);
											ItemStack _setstack = new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else if (Random1 < 14.33) {
										{
											var it = clazz.getField("CRYSTAL_DAGGER_GREEN").get(null);
											ItemStack _setstack = new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else {
										{
											var it = clazz.getField("CRYSTAL_DAGGER_BLACK").get(null);
											ItemStack _setstack = new ItemStack(((Supplier<? extends ItemLike>) it).get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									}
								} catch (Exception e) {
									// After a failed lookup the pick is rebuilt from the roll
									// alone: below 5 the staff, otherwise the baton.
									AddonPlusLoaded = false;
									if ((Random1 < 5)) {
										{
											ItemStack _setstack = new ItemStack(ChangedItems.TSC_STAFF.get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									} else {
										{
											ItemStack _setstack = new ItemStack(ChangedItems.TSC_BATON.get()).m_41777_();
											_setstack.m_41764_(1);
											_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
										}
									}
								}
							} else if ((Random1 < 5)) {
								{
									ItemStack _setstack = new ItemStack(ChangedItems.TSC_STAFF.get()).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else {
								{
									ItemStack _setstack = new ItemStack(ChangedItems.TSC_BATON.get()).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							}
						} else if (IsBoss || Mth.m_14064_(RANDOM, 0.0, 1.0) <= 0.35) {
							if ((Random1 < 8)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42383_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 9)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42386_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 12)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42384_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 13)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42387_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else {
								{
									ItemStack _setstack = new ItemStack(Items.f_42385_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							}
						} else if (Mth.m_14064_(RANDOM, 0.0, 1.0) <= 0.7) {
							if ((Random1 < 8)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42425_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 9)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42428_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 12)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42426_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else if ((Random1 < 13)) {
								{
									ItemStack _setstack = new ItemStack(Items.f_42429_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							} else {
								{
									ItemStack _setstack = new ItemStack(Items.f_42427_).m_41777_();
									_setstack.m_41764_(1);
									_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								}
							}
						} else if ((Random1 < 8)) {
							{
								ItemStack _setstack = new ItemStack(Items.f_42430_).m_41777_();
								_setstack.m_41764_(1);
								_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							}
						} else if ((Random1 < 9)) {
							{
								ItemStack _setstack = new ItemStack(Items.f_42433_).m_41777_();
								_setstack.m_41764_(1);
								_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							}
						} else if ((Random1 < 12)) {
							{
								ItemStack _setstack = new ItemStack(Items.f_42431_).m_41777_();
								_setstack.m_41764_(1);
								_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							}
						} else if ((Random1 < 13)) {
							{
								ItemStack _setstack = new ItemStack(Items.f_42434_).m_41777_();
								_setstack.m_41764_(1);
								_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							}
						} else {
							{
								ItemStack _setstack = new ItemStack(Items.f_42432_).m_41777_();
								_setstack.m_41764_(1);
								_living.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							}
						}
					} else {
						// Replaces the 1.5 baseline for an unarmed entity.
						entity.getPersistentData().m_128350_("CDoomsdayEXP", 1.25F);
					}
				}

				// A negative game rule or Easy difficulty skips every enchantment step.
				if (additional && (world.m_46791_() != Difficulty.EASY)) {
					// a single roll decides whether all armour pieces get enchanted
					int full = 0;
					// A single roll sets full: below 4 gives 2, 4 up to 8 gives 1; armour needs
					// full above 0, the main hand needs full of 2.
					Random1 = Mth.m_14064_(RANDOM, 0, 100);
					if (Random1 < 8)
						full = 1;
					if (Random1 < 4)
						full = 2;
					// Each stack from m_6168_ gets its own roll; it is enchanted if the entity is
					// a boss, full is set, the roll is below 15, or, on Hard, below 30.
					for (ItemStack stack : entity.m_6168_()) {
						Random1 = Mth.m_14064_(RANDOM, 0, 100);
						if (!stack.m_41619_()) {
							if (IsBoss || full > 0 || Random1 < 15 || (Random1 < 30 && world.m_46791_() == Difficulty.HARD)) {
								if (!IsBoss && world.m_46791_() != Difficulty.HARD) {
									if (world.m_46791_() == Difficulty.NORMAL) {
										// nextInt(19) returns 0 to 18, so power runs from 1 to 19.
										addRandomEnchantments(stack, (1 + RANDOM.nextInt(19)), false);
									} else {
										// Easy is already excluded above, so this branch applies
										// on Peaceful, with power 1 to 14.
										addRandomEnchantments(stack, (1 + RANDOM.nextInt(14)), false);
									}
								} else {
									// Bosses and Hard use power 10 to 29, with treasure
									// enchantments only when this stack's roll is below 1.
									addRandomEnchantments(stack, (10 + RANDOM.nextInt(20)), Random1 < 1);
								}
							}
						}
					}
					// Fresh roll for the main hand; as with armour, the first matching case wins.
					Random1 = Mth.m_14064_(RANDOM, 0, 100);
					if (_living.m_21205_().m_41720_() != null) {
						if (IsBoss) {
							// Bosses always enchant the main hand, with power 10 to 29 and
							// treasure allowed.
							addRandomEnchantments(_living.m_21205_(), (10 + RANDOM.nextInt(20)), true);
						} else if (world.m_46791_() == Difficulty.HARD && (Random1 < 25 || full > 1)) {
							// On Hard: 25% or full of 2, power 15 to 29, treasure below 1.5.
							addRandomEnchantments(_living.m_21205_(), (15 + RANDOM.nextInt(15)), Random1 < 1.5);
						} else if (world.m_46791_() == Difficulty.NORMAL && (Random1 < 20 || full > 1)) {
							// On Normal: 20% or full of 2, power 5 to 19, treasure below 1.
							addRandomEnchantments(_living.m_21205_(), (5 + RANDOM.nextInt(15)), Random1 < 1);
						} else if (Random1 < 15 || full > 1) {
							// Fallback on other difficulties and for Hard or Normal misses: below
							// 15 or full of 2, power 1 to 14, no treasure.
							addRandomEnchantments(_living.m_21205_(), (1 + RANDOM.nextInt(14)), false);
						}
					}
				}
			}
		}
	}

	/**
	 * The single random source shared by every roll above and by addRandomEnchantments; it is
	 * assigned during class initialisation, so it is set before any handler call reads it.
	 */
	private static final Random RANDOM = new Random();
}
