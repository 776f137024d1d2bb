/*
 * Runs a set of checks for each player at the end of every tick, on roughly 15% of those ticks,
 * over the living entities near that player. It keeps a pacified effect from an optional addon in
 * step with the player's reputation attribute, loaded through reflection. It also makes nearby
 * hostile latex mobs target the player, either by proximity or by a line-of-sight clip, and buffs
 * a player's own tamed latexes. It nudges villager gossip about latex players up or down. Game
 * rules and common config values, read fresh each call, decide which parts run and their ranges.
 */
package net.mcreator.changeddoomsday.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.LatexType;
import net.ltxprogrammer.changed.entity.PlayerDataExtension;
import net.ltxprogrammer.changed.entity.TamableLatexEntity;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModGameRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickProcedure {

    /**
     * Shared by every player and call; any reflection failure sets it to false, and nothing in
     * this class sets it back to true, so all later addon-effect steps are skipped.
     */
    private static boolean isAddonInstalled = true;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Running only in the END phase means execute runs once per tick for each player, not
            // twice.
            execute(event, event.player.f_19853_, event.player);
        }
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        if (entity == null)
            return;
        double vh_HostileValue = ChangedDoomsdayMod.config.common.villageheroHostileValue.get();
        double vh_NeutralValue = ChangedDoomsdayMod.config.common.villageheroNeutralValue.get();
        double vh_AcceptanceValue = ChangedDoomsdayMod.config.common.villageheroAcceptanceValue.get();
        int vh_TradeAffection = ChangedDoomsdayMod.config.common.villageheroTradeAffection.get();
        boolean TamedLatexesAreFriends = ChangedDoomsdayMod.config.common.TamedLatexesAreFriends.get();
        int TamedLatexesRegeneration = ChangedDoomsdayMod.config.common.TamedLatexesRegeneration.get();
        boolean doomsdayTruePacifiedLatexes = ChangedDoomsdayMod.config.common.doomsdayTruePacifiedLatexes.get();
        // The cast is unconditional; the only caller passes the event's player.
        Player player = (Player) entity;
        double raytrace_distance = 0;
        double max_distance = 0;
        double x = 0;
        double y = 0;
        double z = 0;
        // The game rule is read as a percentage, so a rule value of 50 gives tfa 0.5.
        double tfa = world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_THREATS_FROM_AFAR) / 100.0;
        boolean tame = false;
        boolean isPlayerLatex = false;
        boolean vh = world.m_6106_().m_5470_().m_46207_(ChangedDoomsdayModGameRules.CHANGEDADDON_VILLAGE_HERO);
        double value = 0;
        // Only run on roughly 15% of ticks
        if (0.15 > Math.random() && entity instanceof LivingEntity lent && entity.m_6084_()) {
            boolean isSurvival = getEntityGameType(entity) == GameType.ADVENTURE || getEntityGameType(entity) == GameType.SURVIVAL;
            boolean isPacified = false;
            Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            isPlayerLatex = ProcessTransfur.isPlayerLatex(player);
            // if the player has the pacified debuff and the access to the reputation attribute they will be removed if it reaches the hostile value
            // and if the reputation value is the neutral value or above they will receive the debuff for 4 seconds
            if (vh && !player.f_19853_.m_5776_() && isPlayerLatex && isSurvival && isAddonInstalled && lent.m_21204_().m_22171_(ChangedDoomsdayModAttributes.REPUTATION.get())) {
                // value stays 0 unless this block runs, and the tamed and villager branches below
                // read it as if it had been set.
                value = lent.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22115_();
                try {
                    Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonMobEffects");
                    Object it = clazz.getField("PACIFIED").get(null);
                    MobEffect effect = ((Supplier<MobEffect>) it).get();
                    // Between the hostile and neutral thresholds nothing changes: with hostile
                    // -20, neutral 0 and value -5, an existing effect just runs out after its 80
                    // ticks.
                    if (value < vh_HostileValue && lent.m_21023_(effect)) {
                        lent.m_21195_(effect);
                    } else if (value >= vh_NeutralValue) {
                        lent.m_7292_(new MobEffectInstance(effect, 80, 0, false, false));
                    }
                } catch (Exception e) {
                    // A missing class, missing field or failed cast all land here and turn off the
                    // addon steps.
                    isAddonInstalled = false;
                }

            }

            //TamableLatex code
            for (Entity EventEnt : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20 * tfa + 1), e -> true).stream().sorted(Comparator.comparingDouble(sortKey -> sortKey.m_20238_(_center))).toList()) {
                // Operator precedence means a changed:latexes mob qualifies on its own, while a
                // changed:organic_latex mob qualifies only when CHANGED_DOOMSDAY exceeds 1.5.
                if (EventEnt.m_6084_() && EventEnt instanceof ChangedEntity && EventEnt instanceof LivingEntity Elent && EventEnt instanceof Mob Ement
                        && (EventEnt.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:latexes")))
                        || (EventEnt.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("changed:organic_latex"))))
                        && world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_DOOMSDAY) > 1.5)) {
                    // A mob counts as tame if m_142480_ is non-null or isTame() is true, even if
                    // it belongs to another player.
                    tame = ((EventEnt instanceof TamableLatexEntity _tamEnt && (_tamEnt.m_142480_() != null || _tamEnt.isTame())));
                    LatexType playerFaction = LatexType.getEntityFactionLatexType(entity);
                    LatexType mobFaction = LatexType.getEntityFactionLatexType(EventEnt);
                    boolean IsArmed = EventEnt.getPersistentData().m_128471_("ChangedDoomsdayArmed");
                    // Only untamed mobs in another faction, or with no faction, and on a different
                    // team, or when the player has none, are treated as threats.
                    if (isSurvival && !tame && (playerFaction != mobFaction || mobFaction == null) && (EventEnt.m_5647_() != entity.m_5647_() || entity.m_5647_() == null) && !Ement.m_5912_()) {
                        // The reach comes from the mob's follow range when present, otherwise from
                        // the game rule scaling.
                        if (Elent.m_21204_().m_22171_(Attributes.f_22277_)) {
                            max_distance = Elent.m_21051_(Attributes.f_22277_).m_22135_();
                        } else {
                            // With tfa 0.5 the fallback reach is 20 blocks.
                            max_distance = 40 * tfa;
                        }
                        // Reset for each mob, because the flag is declared outside the loop.
                        isPacified = false;
                        if (!player.f_19853_.m_5776_() && isAddonInstalled) {
                            try {
                                Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonMobEffects");
                                Object it = clazz.getField("PACIFIED").get(null);
                                MobEffect effect = ((Supplier<MobEffect>) it).get();
                                if (Elent.m_21023_(effect)) {
                                    // An armed latex loses the effect; an unarmed one stays
                                    // pacified.
                                    if (IsArmed) {
                                        Elent.m_21195_(effect);
                                    } else {
                                        isPacified = true;
                                    }
                                }
                            } catch (Exception e) {
                                isAddonInstalled = false;
                            }
                        }
                        // Pacified mobs are skipped entirely while doomsdayTruePacifiedLatexes is on.
                        if (isPacified && doomsdayTruePacifiedLatexes)
                            continue;
                        // In this mode the mob targets the player when some player is within half
                        // the reach of the mob, this player is the nearest one within the full
                        // reach, and either CHANGED_DOOMSDAY is at least 1 or the player is not
                        // transfurred; the continue then skips the line-of-sight check.
                        if (world.m_6106_().m_5470_().m_46207_(ChangedDoomsdayModGameRules.CHANGED_NOWHERE_TO_RUN)) {
                            if (!world.m_6443_(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).m_82383_(new Vec3(EventEnt.m_20185_(), EventEnt.m_20186_(), EventEnt.m_20189_())).m_82400_(max_distance / 2), e -> true).isEmpty()
                                    && findEntityInWorldRange(world, Player.class, EventEnt.m_20185_(), EventEnt.m_20186_(), EventEnt.m_20189_(), max_distance) == entity
                                    && (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_DOOMSDAY) >= 1 || (player instanceof PlayerDataExtension PDE && (!PDE.isTransfurred())))) {
                                Ement.m_6710_(lent);
                            }
                            continue;
                        }
                        if (world.m_6106_().m_5470_().m_46215_(ChangedDoomsdayModGameRules.CHANGED_DOOMSDAY) >= 1) {
                            // Straight-line distance between mob and player, for example offsets
                            // of 3, 4 and 0 give 5.
                            raytrace_distance = Math.pow((Math.pow((EventEnt.m_20186_() - (entity.m_20186_())), 2) + Math.pow((EventEnt.m_20189_() - (entity.m_20189_())), 2) + Math.pow((EventEnt.m_20185_() - (entity.m_20185_())), 2)), 0.5);
                            if (max_distance >= raytrace_distance) {
                                // Turning the mob first matters, because the clip below follows
                                // the view vector m_20252_ that this call sets; the aim point is
                                // the player's position raised by m_20206_() minus 0.3.
                                EventEnt.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.m_20185_()),
                                        (entity.m_20186_()) + (entity.m_20206_()) - 0.3, (entity.m_20189_())));
                                // Each of x, y and z repeats the same ClipContext query from
                                // m_20299_(1) along the view vector, scaled to raytrace_distance,
                                // stopping on block colliders and ignoring fluids.
                                x = EventEnt.f_19853_.m_45547_(new ClipContext(EventEnt.m_20299_(1),
                                        EventEnt.m_20299_(1).m_82549_(EventEnt.m_20252_(1).m_82490_(raytrace_distance)), ClipContext.Block.COLLIDER,
                                        ClipContext.Fluid.NONE, (EventEnt))).m_82425_().m_123341_();
                                y = EventEnt.f_19853_.m_45547_(new ClipContext(EventEnt.m_20299_(1),
                                        EventEnt.m_20299_(1).m_82549_(EventEnt.m_20252_(1).m_82490_(raytrace_distance)), ClipContext.Block.COLLIDER,
                                        ClipContext.Fluid.NONE, (EventEnt))).m_82425_().m_123342_();
                                z = EventEnt.f_19853_.m_45547_(new ClipContext(EventEnt.m_20299_(1),
                                        EventEnt.m_20299_(1).m_82549_(EventEnt.m_20252_(1).m_82490_(raytrace_distance)), ClipContext.Block.COLLIDER,
                                        ClipContext.Fluid.NONE, (EventEnt))).m_82425_().m_123343_();
                                // The mob targets the player only if a player is within 2 blocks
                                // of the hit point and the nearest player within 4 blocks of it is
                                // this player, so a wall in between blocks targeting.
                                if (!(world.m_6443_(Player.class, new AABB(new Vec3(0, 0, 0), new Vec3(0, 0, 0)).m_82383_(new Vec3(x, y, z)).m_82400_(2), e -> true)).isEmpty() && findEntityInWorldRange(world, Player.class, x, y, z, 4) == entity) {
                                    Ement.m_6710_(lent);
                                }
                            }
                        }


                    } else if (!player.f_19853_.m_5776_() && tame && EventEnt instanceof TamableLatexEntity _tamEnt1) {
                        // Only the player's own pets get the effect; a latex owner keeps it only
                        // while village hero is on and reputation is at least neutral, and loses
                        // it below the hostile value.
                        if (TamedLatexesAreFriends && _tamEnt1.m_142480_() == lent && isAddonInstalled) {
                            try {
                                Class<?> clazz = Class.forName("net.foxyas.changedaddon.init.ChangedAddonMobEffects");
                                Object it = clazz.getField("PACIFIED").get(null);
                                MobEffect effect = ((Supplier<MobEffect>) it).get();
                                if (isPlayerLatex && !(vh && value >= vh_NeutralValue)) {
                                    if (vh && value < vh_HostileValue) {
                                        Elent.m_21195_(effect);
                                    }
                                } else {
                                    Elent.m_7292_(new MobEffectInstance(effect, 259200, 0, false, false));
                                }
                            } catch (Exception e) {
                                isAddonInstalled = false;
                            }
                        }
                        // Config 1 to 5 maps to amplifier 0 to 4, for example 3 gives amplifier 2;
                        // other values, or an existing regeneration effect, skip it.
                        if (!(TamedLatexesRegeneration <= 0 || TamedLatexesRegeneration > 5 || Elent.m_21023_(MobEffects.f_19605_))) {
                            Elent.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 259200, (TamedLatexesRegeneration - 1), false, false));
                        }
                    }

                } else if (isSurvival && !player.f_19853_.m_5776_() &&
                        vh_TradeAffection != 0 && vh && lent.m_21204_().m_22171_(ChangedDoomsdayModAttributes.REPUTATION.get()) &&
                        EventEnt instanceof Villager villager && isPlayerLatex) {
                    // A positive setting adds 20 TRADING gossip once the player reaches the
                    // acceptance value, while the villager's m_35532_ score is 0 to 2.
                    if (vh_TradeAffection > 0  && value >= vh_AcceptanceValue && villager.m_35532_(player) >= 0 && villager.m_35532_(player) <= 2) {
                        villager.m_35517_().m_26191_(player.m_142081_(), GossipType.TRADING, 20);
                    } else if (((vh_TradeAffection == 1 || vh_TradeAffection < 0) && (value <= vh_HostileValue) && (villager.m_35532_(player) > -30 && villager.m_35532_(player) <= 10))) {
                        villager.m_35517_().m_26191_(player.m_142081_(), GossipType.MINOR_NEGATIVE, 50);
                    }

                }
            }


        }
    }

    /**
     * The game mode comes from the server-side player, or on the client from the connection's
     * PlayerInfo keyed by profile id; otherwise it is null, which makes isSurvival false.
     */
    private static GameType getEntityGameType(Entity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            return serverPlayer.f_8941_.m_9290_();
        } else if (entity instanceof Player player && player.f_19853_.m_5776_()) {
            PlayerInfo playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId());
            if (playerInfo != null) {
                return playerInfo.m_105325_();
            }
        }
        return null;
    }

    /**
     * Returns the entity of the given class nearest to the point, sorted by m_20275_, or null when
     * the box around the point holds none.
     */
    private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
        return world.m_6443_(clazz, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.m_20275_(x, y, z))).findFirst().orElse(null);
    }
}
