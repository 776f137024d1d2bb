// Stand-in for Minecraft's Villager, which can't be had here: only the members this mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
	private final GossipContainer gossips = new GossipContainer();

	public Villager(EntityType<?> type, Level level) {
		super(type, level);
	}

	public int m_35532_(Player player) {
		return gossips.getReputation(player.m_142081_());
	}

	public GossipContainer m_35517_() {
		return gossips;
	}
}
