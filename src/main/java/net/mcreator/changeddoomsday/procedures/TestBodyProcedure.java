/*
 * Gives players a starting transfur form when the CHANGED_TEST_BODY game rule is on, chosen at
 * random from the testbodyVariant config list. Two persisted tags under PERSISTED_NBT_TAG record
 * state: FIRST_JOIN_TAG stops the login path from running again, and INNATE_TAG marks the player
 * as innately transfurred. Login applies a form only to players without FIRST_JOIN_TAG, and
 * respawn applies one again unless testbodyOnceOnly is set. Every change to the sub-tag is
 * followed by writing it back under PERSISTED_NBT_TAG.
 */
package net.mcreator.changeddoomsday.procedures;

import java.util.List;
import java.util.Random;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.mcreator.changeddoomsday.ChangedDoomsdayMod;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModGameRules;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TestBodyProcedure {
    private static final String FIRST_JOIN_TAG = "changeddoomsday_testbody";
    private final static String INNATE_TAG = "changeddoomsday_innate";

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getPlayer();
        boolean testbody = player.f_19853_.m_6106_().m_5470_().m_46207_(ChangedDoomsdayModGameRules.CHANGED_TEST_BODY);
        CompoundTag playerData = player.getPersistentData();
        CompoundTag persistentData = playerData.m_128469_(Player.PERSISTED_NBT_TAG);
        if (!testbody) {
            // Tagging players while the rule is off means turning it on later skips anyone who has
            // already joined.
            persistentData.m_128379_(FIRST_JOIN_TAG, true);
            playerData.m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
        } else if (!(persistentData.m_128441_(FIRST_JOIN_TAG))) {
            // markTestBody true makes a successful form also set FIRST_JOIN_TAG, so later logins
            // skip this.
            trytransfur(player, true);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        boolean once = ChangedDoomsdayMod.config.common.testbodyOnceOnly.get();
        boolean testbody = player.f_19853_.m_6106_().m_5470_().m_46207_(ChangedDoomsdayModGameRules.CHANGED_TEST_BODY);
        CompoundTag playerData = player.getPersistentData();
        CompoundTag persistentData = playerData.m_128469_(Player.PERSISTED_NBT_TAG);
        if (testbody && !once) {
            trytransfur(player, false);
        }
        //Define that player is now innately transfurred
        if (TransfurVariant.getEntityVariant(player) != null) {
            persistentData.m_128379_(INNATE_TAG, true);
        }
        playerData.m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
    }

    public static void trytransfur(Player player, boolean markTestBody) {
        boolean persistent = ChangedDoomsdayMod.config.common.testbodyPersistent.get();
        List<? extends String> formlist = ChangedDoomsdayMod.config.common.testbodyVariant.get();
        Random random = new Random();
        // An empty testbodyVariant list makes nextInt throw, since its bound must be positive.
        String form = formlist.get(random.nextInt(formlist.size()));
        boolean success = false;
        TransfurVariantInstance variant = ProcessTransfur.getPlayerTransfurVariant(player);
        TransfurVariant v = ChangedRegistry.TRANSFUR_VARIANT.get().getValue(safeConvert(form));
        CompoundTag playerData = player.getPersistentData();
        CompoundTag persistentData = playerData.m_128469_(Player.PERSISTED_NBT_TAG);
        //if the variant is found
        if (v != null) {
            //if player is already transfurred and persistent form is true,
            // then remove the old form, reset transfur progress and transfur player to a new form
            if (variant != null && persistent) {
                variant.unhookAll(player);
                ProcessTransfur.removePlayerTransfurVariant(player);
                ProcessTransfur.setPlayerTransfurProgress(player, 0);
                ProcessTransfur.setPlayerTransfurVariant(player, v);
                success = true;
            } else if (variant == null) {
                ProcessTransfur.setPlayerTransfurVariant(player, v);
                success = true;
            }
            if (success) {
                if (markTestBody) {
                    persistentData.m_128379_(FIRST_JOIN_TAG, true);
                }
                persistentData.m_128379_(INNATE_TAG, true);
                playerData.m_128365_(Player.PERSISTED_NBT_TAG, persistentData);
            }
        } else if (variant != null && !(persistent)) {
        } else {
            // Setting FIRST_JOIN_TAG here stops later logins from repeating the failure; respawns
            // can still reach this and send the message again.
            player.m_5661_(new TextComponent("Test Body event failed to occur because the variant\n"
                    + "\"" + form + "\"" + " isn't exist.\n"
                    + "Please correct testbodyVariant in the configurations and then reopen the server or else to fix this issue."), false);
            persistentData.m_128379_(FIRST_JOIN_TAG, true);
            playerData.m_128365_(Player.PERSISTED_NBT_TAG, persistentData);

        }
    }

    /**
     * Any id the ResourceLocation constructor rejects falls back to minecraft:air.
     */
    public static ResourceLocation safeConvert(String locationStr) {
        try {
            return new ResourceLocation(locationStr);
            //in case someone messes with the configuration (they will), we need
            //to catch it absolutely
        } catch (Exception e) {
            return new ResourceLocation("minecraft:air");
        }
    }
}
