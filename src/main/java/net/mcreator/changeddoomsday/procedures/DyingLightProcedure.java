/*
 * Runs a per-player countdown after the player has taken a transfur variant. Every 21st end-phase
 * tick adds one step to a stored time counter, shows progress in the action bar, and raises a
 * stage as the counter passes fractions of the changedDyingLight duration, with the stage bringing
 * stronger status effects. Once the stage passes 100, the player is replaced by the variant's
 * entity. All state sits in the player's persistent NBT, so it lasts across ticks, and a player
 * without a variant has the counters cleared.
 */
package net.mcreator.changeddoomsday.procedures;

import java.util.Random;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.Changed;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModGameRules;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DyingLightProcedure {
	/**
	 * Flag inside the player's persisted sub-tag; while set, the duration is scaled by a config
	 * multiplier, and it is cleared whenever the player is found without a variant.
	 */
	private static final String INNATE_TAG = "changeddoomsday_innate";

	@SubscribeEvent
	public static void onTransfurred(ProcessTransfur.EntityVariantAssigned event) {
		if (event.livingEntity instanceof Player _player) {
			Entity entity = event.livingEntity;
			// Acts only on a first assignment, when the entity had no previous variant.
			if (event.previousVariant == null) {
				execute(_player, entity);
			}
		}
	}

	public static void execute(Player _player, Entity entity) {
		ChangedDoomsdayMod.queueServerWork(1, () -> {
			if (entity != null && !_player.m_21224_())
				return;
		});
	}

	/**
	 * Supplies the cause of the posted event and the source for the entity replacement at the end
	 * of the countdown.
	 */
	private static TransfurContext context = TransfurContext.hazard(TransfurCause.GRAB_REPLICATE);
	/**
	 * Static, so it is shared by all players; after one failed lookup the totem step is skipped
	 * for the rest of the run.
	 */
	private static boolean AddonPlusLoaded = true;

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Player _player = event.player;
			Entity entity = _player;
			LivingEntity _livEnt = null;
			if (entity instanceof LivingEntity) _livEnt = (LivingEntity) entity;
			Level _level = _player.f_19853_;
			TransfurVariant variant = null;
			int dyinglight = _level.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_DYING_LIGHT);
			boolean noeffect = false;
			CompoundTag playerData = _player.getPersistentData();
			CompoundTag persistentData = playerData.m_128469_(Player.PERSISTED_NBT_TAG);

			// A negative game rule value keeps the duration but disables the status effects
			if (dyinglight < 0) {
				dyinglight = -dyinglight;
				noeffect = true;
			}

			// A rule of 600 with a multiplier of 0.5 gives 300 steps; the int cast truncates.
			if (persistentData.m_128471_(INNATE_TAG)) {
				dyinglight = (int) (dyinglight * ChangedDoomsdayMod.config.common.dyinglightInnateDurationMultiplier.get());
			}

			// Read before the tick gate, so the increment continues from the stored total.
			double Progress = entity.getPersistentData().m_128459_("ChangedDoomsdayTransfurredTime");
			TransfurVariantInstance<?> instance = null;

			// Clears the stored form of a held transfur totem from the optional addon; disabled once the addon is found missing
			if (AddonPlusLoaded && _level.m_6106_().m_5470_().m_46207_(ChangedDoomsdayModGameRules.CHANGEDADDON_ABANDONMENT) && !_player.m_7500_() && !_player.m_5833_()) {
				try {
					Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonModItems");
					Object obj = clazz.getField("TRANSFUR_TOTEM").get(null);
					Item it = ((Supplier<Item>) obj).get();
					// The main hand is checked first, and the off-hand only when the main hand
					// doesn't hold the totem.
					if ((_livEnt != null ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == it) {
						_livEnt.m_21205_().m_41784_().m_128359_("form", "");
					} else if ((_livEnt != null ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == it) {
						_livEnt.m_21206_().m_41784_().m_128359_("form", "");
					}
				} catch (Exception e) {
					// Any exception in the reflective lookup or the cast lands here, including a
					// missing class or field.
					AddonPlusLoaded = false;
				}
			}

			// The counter resets on the tick it reaches 20, so this body runs once every 21 ticks;
			// durations under 30 only advance the counter.
			if (entity.getPersistentData().m_128451_("ChangedDoomsdayTICK") >= 20 && dyinglight >= 30 && entity instanceof LivingEntity lentity) {
				entity.getPersistentData().m_128405_("ChangedDoomsdayTICK", 0);
				variant = TransfurVariant.getEntityVariant(lentity);
				// Continues for a player who has a variant, or whose countdown is already flagged,
				// so the reset branch below still runs after the variant is gone.
				if (variant != null || entity.getPersistentData().m_128471_("ChangedDoomsdayDyingLight")) {

					// On first entry, a temp of -1 forces the first display, and durations under
					// 120 start at stage 50, which skips the one-off 25% effect; for example, 100
					// steps starts at 50.
					if (!entity.getPersistentData().m_128471_("ChangedDoomsdayDyingLight")) {
						entity.getPersistentData().m_128347_("ChangedDoomsday_ProgressTemp", -1.0);
						entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 25);
						if (dyinglight < 120) entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 50);
					}
					entity.getPersistentData().m_128379_("ChangedDoomsdayDyingLight", true);
					if (!_player.m_21224_() && !_player.m_146910_() && variant != null) {
						instance = ProcessTransfur.getPlayerTransfurVariant(_player);
						if (!_player.m_7500_() && !_player.m_5833_() && instance != null && !instance.isTransfurring()) {
							entity.getPersistentData().m_128347_("ChangedDoomsdayTransfurredTime", ++Progress);
							Progress = entity.getPersistentData().m_128459_("ChangedDoomsdayTransfurredTime");

							double percent = Progress / dyinglight;
							double temp = entity.getPersistentData().m_128459_("ChangedDoomsday_ProgressTemp");
							int stage = entity.getPersistentData().m_128451_("ChangedDoomsdayDLStage0");

							// The cap keeps floor(percent*20) at 19 or below, so 5% updates stop
							// at 95%, and from 90% the first test takes over.
							if (percent > 0.995) percent = 0.995;

							if (stage <= 100) {
								// Show the progress in the action bar at every 5% step and continuously from 90%
								if (!_level.m_5776_() && (percent >= 0.90 || Math.round((temp / dyinglight) * 20) < Math.floor(percent * 20) || temp < 0.0)) {
									entity.getPersistentData().m_128347_("ChangedDoomsday_ProgressTemp", Progress);
									temp = Progress;
									percent = Progress / dyinglight;
									if (percent > 1.0) percent = 1.0;

									// Section-sign formatting codes colour the text red above 89%
									// and yellow above 49%.
									if (percent > 0.89) {
										_player.m_5661_(new TextComponent("§c⚠ " + Math.round(percent * 100) + "% ⚠"), true);
									} else if (percent > 0.49) {
										_player.m_5661_(new TextComponent("§e" + Math.round(percent * 100) + "%"), true);
									} else {
										_player.m_5661_(new TextComponent(Math.round(percent * 100) + "%"), true);
									}
								}

								// The threshold uses integer division: 200*25/100 = 50, so the
								// stage moves from 25 to 50 at step 51.
								if (Progress > (dyinglight * stage) / 100) {
									// Stages climb one rung per crossing, 25→50→75→90→100→101, and
									// stage 101 sends the next step into the branch that ends the
									// countdown.
									if (stage < 50) {
										entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 50);
										if (!noeffect && !lentity.f_19853_.m_5776_())
											lentity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, true, false));
									} else if (stage < 75) {
										entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 75);
									} else if (stage < 90) {
										entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 90);
									} else if (stage < 100) {
										entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 100);
									} else {
										entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 101);
									}

									stage = entity.getPersistentData().m_128451_("ChangedDoomsdayDLStage0");
									// A sound plays on each advance that lands below 100.
									if (stage < 100) {
										if (ProcessTransfur.isPlayerLatex(_player)) {
											ChangedSounds.broadcastSound(entity, TransfurVariant.getEntityVariant(lentity).sound, 1, 1);
										} else {
											ChangedSounds.broadcastSound(entity, TransfurVariant.getEntityVariant(lentity).sound, 1, 1);
										}
									}
								}

								// Effects are refreshed every step, and their durations of 40 to
								// 100 ticks outlast the 21-tick gap, so the lasting ones never
								// lapse.
								if (!noeffect && !lentity.f_19853_.m_5776_()) {
									stage = entity.getPersistentData().m_128451_("ChangedDoomsdayDLStage0");
									// The stages in use are 25, 50, 75, 90, 100 and 101, so this
									// means 75 and up, and the inner test limits the first effect
									// to 75 and 90.
									if (stage > 50) {
										if (stage < 95)
											lentity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 0, true, false));
										// Each roll over 0–100 gives about a 25% chance per step
										// here, and about 12% for the roll at stage 75 and above.
										if (Mth.m_14064_(new Random(), 0.0, 100.0) > 75.0)
											lentity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 50, 0, false, false));
									}
									if (stage > 75) {
										lentity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 0, true, false));
										if (Mth.m_14064_(new Random(), 0.0, 100.0) > 88.0)
											lentity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 0, false, false));
									}
									if (stage > 90) {
										lentity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, true, false));
										lentity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1, true, true));
										lentity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, true, true));
									}
								}
							} else {
								// Time is up: reset the counters and replace the player with the variant's entity
								entity.getPersistentData().m_128379_("ChangedDoomsdayDyingLight", false);
								// ProgressTemp is left as it is here; it is reset to -1 at the
								// next first entry, because the flag is now false.
								entity.getPersistentData().m_128347_("ChangedDoomsdayTransfurredTime", 0);
								entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 0);
								if (!lentity.f_19853_.m_5776_()) {
									// A blank message clears the action bar.
									_player.m_5661_(new TextComponent(" "), true);
								}

								BiConsumer<IAbstractChangedEntity, TransfurVariant<?>> onReplicate = (iAbstractLatex, variant1) -> {
								};
								ChangedSounds.broadcastSound(entity, TransfurVariant.getEntityVariant(lentity).sound, 1, 1);
								if (!entity.f_19853_.f_46443_) {
									// The entity is replaced only if the variant on the posted
									// event is still non-null after listeners have handled it.
									ProcessTransfur.EntityVariantAssigned eve = new ProcessTransfur.EntityVariantAssigned(lentity, variant, context.cause);
									Changed.postModEvent(eve);
									if (eve.variant != null) {
										onReplicate.accept(variant.replaceEntity(lentity, context.source), eve.variant);
									}
								}
							}
						}
					} else {
						if (!_player.m_146910_() && entity.getPersistentData().m_128471_("ChangedDoomsdayDyingLight")) {
							entity.getPersistentData().m_128379_("ChangedDoomsdayDyingLight", false);
						}

						// getCompound hands back a detached empty tag when the key is absent, so
						// the sub-tag is put back to keep the cleared flag.
						persistentData.m_128379_(INNATE_TAG, false);
						playerData.m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
						entity.getPersistentData().m_128347_("ChangedDoomsdayTransfurredTime", 0);
						entity.getPersistentData().m_128405_("ChangedDoomsdayDLStage0", 0);
					}
				}
			} else {
				// Counts ticks toward the next 21-tick step.
				entity.getPersistentData().m_128405_("ChangedDoomsdayTICK", entity.getPersistentData().m_128451_("ChangedDoomsdayTICK") + 1);
			}
		}
	}
}
