// The example (the host's part, not Minecraft's server): loads the mod as Forge would, makes a level, sets
// game rules from the arguments (name=value, as /gamerule would), logs a survival player in, adds a few
// latexes, ticks the server, has the player kill one, and prints what the mod did.
package net.minecraft.server;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.mcreator.changeddoomsday.init.ChangedDoomsdayModAttributes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ModLoader;

public class Main {
	public static void main(String[] args) {
		ModLoader.loadMods();
		Level level = new Level(false);
		for (String arg : args) {
			String[] rule = arg.split("=", 2);
			level.m_5470_().set(rule[0], rule[1]);
		}
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Player"));
		level.logIn(player);
		List<ChangedEntity> latexes = List.of(ChangedTransfurVariants.DARK_LATEX_WOLF.entityType.create(level), ChangedTransfurVariants.LATEX_TAUR.entityType.create(level),
				ChangedTransfurVariants.LATEX_NAGA.entityType.create(level));
		for (int i = 0; i < latexes.size(); i++) {
			latexes.get(i).setPos(4 + 2 * i, 0, 0);
			level.addFreshEntity(latexes.get(i));
		}
		for (int tick = 0; tick < 100; tick++)
			level.tick();
		int experience = latexes.get(0).kill(new DamageSource("player", player));

		for (ChangedEntity latex : latexes) {
			System.out.println(latex + (latex.m_6084_() ? "" : " (killed by the player, dropped " + experience + " experience)"));
			for (EquipmentSlot slot : EquipmentSlot.values())
				System.out.println("  " + slot + ": " + latex.m_6844_(slot));
			System.out.println("  armed: " + latex.getPersistentData().m_128471_("ChangedDoomsdayArmed") + ", effects: " + latex.getActiveEffects()
					+ ", target: " + (latex.m_5448_() == player ? "the player" : "none"));
		}
		System.out.println("Player reputation: " + player.m_21051_(ChangedDoomsdayModAttributes.REPUTATION.get()).m_22135_());
		System.out.println("Player messages: " + player.chat.stream().map(Component::getString).toList() + (player.actionBar == null ? "" : ", action bar: " + player.actionBar.getString()));
	}
}
