/*
 * Reacts to two Forge events for living entities. On every living update it reads the world's game
 * rules. Humanoid-tagged entities have their TRANSFUR_TOLERANCE base value saved under the
 * persistent key "changeddoomsday_temp0" and replaced by a configured value while the contagion
 * rule sits in a band; the saved value is written back, and the key removed, once the rule leaves
 * that band. Latex-tagged entities get one UUID-keyed modifier on Attributes.f_22277_ scaled by
 * the threats-from-afar rule. When a potion effect is added, the optional addon's PACIFIED effect
 * is looked up reflectively and can make nearby entities retarget.
 */
package net.mcreator.changeddoomsday.procedures;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModGameRules;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

// Class to handle all the entity tick and attribute related tasks
@Mod.EventBusSubscriber

public class EntityTickProcedure {
    /**
     * Starts true and becomes false after the first exception in onPotionAdded. Nothing sets it
     * back, so from then on that handler returns at once for every entity in every world.
     */
    private static boolean isAddonInstalled = true;

    /**
     * A static copy of the config flag, overwritten on each potion event just before it is read,
     * so it only matters inside onPotionAdded.
     */
    private static boolean PacifiedLatexesPleaseCalm = false;

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingUpdateEvent event){
        // Every living update goes through the private execute, using the entity's own f_19853_ as
        // the world.
        execute(event, event.getEntityLiving().f_19853_, event.getEntityLiving());
    }
    @SubscribeEvent
    public static void onPotionAdded(PotionEvent.PotionAddedEvent event) {
        Entity entity = event.getEntity();
        // Skips the event when the addon lookup has already failed, when the level check is true,
        // or when the persistent data query for "ChangedDoomsdayArmed" returns true.
        if (!isAddonInstalled || entity.f_19853_.m_5776_() || entity.getPersistentData().m_128471_("ChangedDoomsdayArmed")) {
            return;
        }

        // Any exception in this block lands in the catch and disables the handler for good. That
        // includes a missing addon class, a missing field, a failed cast, or anything thrown by
        // the retarget call.
        try {
            // The addon is optional, so its effect is looked up reflectively
            Class<?> ChangedAddonMobEffects = Class.forName("net.foxyas.changedaddon.init.ChangedAddonMobEffects");
            Object pacifiedObj = ChangedAddonMobEffects.getField("PACIFIED").get(null);
            // Unchecked cast: if the field holds something that is not a Supplier, the
            // ClassCastException disables the handler through the catch.
            MobEffect PACIFIED = ((Supplier<MobEffect>) pacifiedObj).get();

            PacifiedLatexesPleaseCalm = ChangedDoomsdayMod.config.common.PacifiedLatexesPleaseCalm.get();

            // Acts only when PACIFIED is newly applied, meaning the old instance is null or a
            // different effect, so renewing an existing PACIFIED effect does not fire again.
            if (event.getPotionEffect().m_19544_() == PACIFIED && (event.getOldPotionEffect() == null || event.getOldPotionEffect().m_19544_() != PACIFIED)) {
                if (!entity.m_6084_()) {
                    return;
                }
                if (PacifiedLatexesPleaseCalm) {
                    // Needs a Mob carrying either latex tag whose m_5448_ is non-null; that value
                    // is what nearby entities are told to retarget from.
                    if (entity instanceof Mob mob && ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:latexes"))) || (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:organic_latex"))))) && mob.m_5448_() != null)) {
                        ProcessTransfur.forceNearbyToRetarget(entity.m_183503_(), mob.m_5448_());
                    }

                }
            }
        } catch (Exception e) {
            isAddonInstalled = false;
        }

    }

    /**
     * Public entry that passes a null event, for callers that run the tick logic outside the event
     * bus.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        execute(null, world, entity);
    }

    // Definizione degli attributi permanenti
    private static final UUID CUSTOM_MODIFIER_UUID = UUID.fromString("1c7457b3-2633-4066-96d1-68b77d3fcdf7");

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {        if (entity == null)
            return;

        // The rule is read as a percentage: a value of 150 gives 1.5, which MULTIPLY_TOTAL applies
        // as a factor of 2.5, and 0 leaves the attribute unchanged.
        double tfa = (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_THREATS_FROM_AFAR)) / 100.0;
        // Humanoid-tagged entities never reach the latex branch below, because it is the else of
        // this test.
        if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:humanoids"))) && entity instanceof LivingEntity _livingEntity0) {
            if (ForgeRegistries.ENTITIES.getKey(entity.m_6095_()).toString().equals("minecraft:player")) {
                // Player band is strictly between 0.5 and 2.45: a rule value of 1 or 2 swaps in
                // contagionPlayerTolerance, while 0 or 3 takes the restore path.
                if (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_CONTAGION) < 2.45 && world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_CONTAGION) > 0.5) {
                    // The presence of the key marks the entity as already swapped, which stops
                    // later ticks from saving the configured value over the real original.
                    if (!entity.getPersistentData().m_128441_("changeddoomsday_temp0")) {
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get())) {
                            entity.getPersistentData().m_128347_("changeddoomsday_temp0", _livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get()).m_22115_());
                        } else {
                            // Without the attribute, 20 is stored anyway, so the key still marks
                            // the entity as swapped even though nothing is set below.
                            entity.getPersistentData().m_128347_("changeddoomsday_temp0", 20);
                        }
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get()))
                            (_livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get())).m_22100_(ChangedDoomsdayMod.config.common.contagionPlayerTolerance.get());
                    }
                } else {
                    // Restoring writes the saved base back and deletes the key so the next entry
                    // into the band records a fresh original. Without the attribute, the key
                    // stays.
                    if (entity.getPersistentData().m_128441_("changeddoomsday_temp0")) {
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get())) {
                            (_livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get())).m_22100_(entity.getPersistentData().m_128459_("changeddoomsday_temp0"));
                            entity.getPersistentData().m_128473_("changeddoomsday_temp0");
                        }
                    }
                }
            } else {
                // Non-player band: above 2.5, or strictly between 0.5 and 1.5. So the values 1 and
                // 3 or more apply contagionMobTolerance, while 0 and 2 restore. At 2, players are
                // swapped while other humanoids are restored.
                if (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_CONTAGION) > 2.5 || (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_CONTAGION) < 1.5 && (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_CONTAGION) > 0.5))) {
                    if (!entity.getPersistentData().m_128441_("changeddoomsday_temp0")) {
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get())) {
                            entity.getPersistentData().m_128347_("changeddoomsday_temp0", _livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get()).m_22115_());
                        } else {
                            entity.getPersistentData().m_128347_("changeddoomsday_temp0", 20);
                        }
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get()))
                            (_livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get())).m_22100_(ChangedDoomsdayMod.config.common.contagionMobTolerance.get());
                    }
                } else {
                    if (entity.getPersistentData().m_128441_("changeddoomsday_temp0")) {
                        if (_livingEntity0.m_21204_().m_22171_(ChangedAttributes.TRANSFUR_TOLERANCE.get())) {
                            (_livingEntity0.m_21051_(ChangedAttributes.TRANSFUR_TOLERANCE.get())).m_22100_(entity.getPersistentData().m_128459_("changeddoomsday_temp0"));
                            entity.getPersistentData().m_128473_("changeddoomsday_temp0");
                        }
                    }
                }
            }
        } else if (entity.m_6084_() && entity instanceof LivingEntity _livingEntity) {
            // Only living entities in either latex tag are scaled here.
            if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:latexes")))||(entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:organic_latex"))))) {
                // Skips TamableAnimal instances whose m_21824_ is true; every other latex entity,
                // including non-tamable ones, goes on.
                if (!(entity instanceof TamableAnimal tamableEntity) || !tamableEntity.m_21824_()) {
                    AttributeInstance instance = _livingEntity.m_21051_(Attributes.f_22277_);
                    // A null instance means the entity lacks the attribute, and nothing is
                    // changed.
                    if (instance != null) {
                        // Se l'attributo è già stato modificato in precedenza, confrontiamo il valore
                        AttributeModifier existingMod = instance.m_22111_(CUSTOM_MODIFIER_UUID);
                        // Without this lookup each tick would add another modifier; the comparison
                        // keeps exactly one modifier per entity.
                        if (existingMod != null) {
                            double currentAmount = existingMod.m_22218_();
                            // Se la mappa non è cambiata, evitiamo la modifica
                            if (Math.abs(currentAmount - tfa) < 0.01) {
                                return; // Niente da fare, la modifica è già corretta
                            }
                            // The old modifier is removed first so that the new amount replaces it
                            // rather than adding a second modifier under the same UUID.
                            instance.m_22120_(CUSTOM_MODIFIER_UUID); // Rimuoviamo la vecchia modifica
                        }

                        // Applichiamo il nuovo modificatore permanente con il valore corretto
                        instance.m_22125_(new AttributeModifier(CUSTOM_MODIFIER_UUID, "cdoomsday_tfa", tfa, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                }
            }
        }
    }
}
