// Stand-in for Minecraft's GossipContainer, which can't be had here: what a villager has heard of each player.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GossipContainer {
	private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

	public void m_26191_(UUID target, GossipType type, int value) {
		gossips.computeIfAbsent(target, k -> new EnumMap<>(GossipType.class)).merge(type, value, Integer::sum);
	}

	public int getReputation(UUID target) {
		return gossips.getOrDefault(target, Map.of()).entrySet().stream().mapToInt(e -> e.getValue() * e.getKey().weight).sum();
	}
}
