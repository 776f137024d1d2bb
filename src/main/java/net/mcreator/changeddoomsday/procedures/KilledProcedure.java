/*
 * Adjusts a killer's REPUTATION attribute when a living entity dies. Only a killer that is a
 * Player reported as latex by ProcessTransfur counts, and not while getEntityGameType returns
 * CREATIVE or SPECTATOR. The current base value is raised by a configured amount chosen by the
 * victim's tags, clamped to the configured minimum and maximum, and written back. Victims matching
 * none of the tag groups leave reputation unchanged.
 */
package net.mcreator.changeddoomsday.procedures;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class KilledProcedure {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event){
        if( event != null && event.getEntity() != null) {
            // The killer comes from the damage source's m_7639_ and may be null; execute returns
            // early in that case.
            execute(event, event.getEntity(), event.getSource().m_7639_());
        }
    }

    public static void execute(Entity entity, Entity sourceentity) {
        execute(null, entity, sourceentity);
    }

    private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
        // All five config values are read on every death, including deaths that then return early.
        double vh_MinValue = ChangedDoomsdayMod.config.common.villageheroMinValue.get();
        double vh_MaxValue = ChangedDoomsdayMod.config.common.villageheroMaxValue.get();
        double vh_Illager = ChangedDoomsdayMod.config.common.villageheroIllagerKill.get();
        double vh_Latex = ChangedDoomsdayMod.config.common.villageheroLatexKill.get();
        double vh_Zombie = ChangedDoomsdayMod.config.common.villageheroZombieKill.get();
        double value = 0;
        LivingEntity _livingSource = null;
        if (entity == null || sourceentity == null)
            return;
        // Non-player killers get a null game type, which matches neither mode and so passes this
        // check.
        if ((getEntityGameType(sourceentity) == GameType.CREATIVE || getEntityGameType(sourceentity) == GameType.SPECTATOR)) {
            return;
        }
        if (sourceentity.f_19853_.m_5776_()) return;
        if(sourceentity instanceof Player && sourceentity instanceof LivingEntity) {
            _livingSource = (LivingEntity) sourceentity;
            if (sourceentity instanceof Player && ProcessTransfur.isPlayerLatex((Player) sourceentity)) {
                {
                    // Starts from the current base value, or 0 when the killer has no REPUTATION
                    // attribute.
                    value = _livingSource.m_21204_().m_22171_(ChangedDoomsdayModAttributes.REPUTATION.get()) ? _livingSource
                            .m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22115_() : 0;
                }
                {
                    // The tag groups are tried in order: illager, illager_friends or raiders
                    // first, then latexes, then zombies, and only the first match counts. This
                    // first group also requires the attribute and a killer registry id of
                    // "minecraft:player".
                    if (_livingSource.m_21204_().m_22171_(ChangedDoomsdayModAttributes.REPUTATION.get()) &&
                            (entity.m_6095_()
                                    .m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:illager")))
                                    || (entity.m_6095_()
                                    .m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:illager_friends"))))
                                    || (entity.m_6095_()
                                    .m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:raiders"))))) &&
                            ForgeRegistries.ENTITIES.getKey(sourceentity.m_6095_()).toString().equals("minecraft:player")) {
                        value += vh_Illager;
                        // Example: a base of 95 plus vh_Illager 10 with a maximum of 100 gives
                        // 105, clamped to 100. The maximum is applied before the minimum, so if
                        // the minimum is above the maximum, the minimum wins.
                        if (value > vh_MaxValue)
                            value = vh_MaxValue;
                        if (value < vh_MinValue)
                            value = vh_MinValue;
                        _livingSource.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22100_(value);
                    } else if (entity.m_6095_()
                            .m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:latexes")))) {
                        // The latex victim uses the same add-and-clamp steps with vh_Latex.
                        value += vh_Latex;
                        if (value > vh_MaxValue)
                            value = vh_MaxValue;
                        if (value < vh_MinValue)
                            value = vh_MinValue;
                        _livingSource.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22100_(value);
                    } else if (entity.m_6095_()
                            .m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("minecraft:zombies")))) {
                        // The zombie victim uses the same add-and-clamp steps with vh_Zombie.
                        value += vh_Zombie;
                        if (value > vh_MaxValue)
                            value = vh_MaxValue;
                        if (value < vh_MinValue)
                            value = vh_MinValue;
                        _livingSource.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22100_(value);
                    }
                }
            }
        }
    }
    /**
     * Resolves a game mode for two cases: a ServerPlayer through its f_8941_, or a client-side
     * Player through the client's player list. Anything else returns null.
     */
    private static GameType getEntityGameType(Entity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            return serverPlayer.f_8941_.m_9290_();
        } else if (entity instanceof Player player && player.f_19853_.m_5776_()) {
            // A null PlayerInfo, when the client has no entry for this player's id, falls through
            // to the null return.
            PlayerInfo playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId());
            if (playerInfo != null) {
                return playerInfo.m_105325_();
            }
        }
        // Callers compare the result with ==, so null is treated as neither creative nor
        // spectator.
        return null;
    }
}
