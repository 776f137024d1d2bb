// Stand-in for Minecraft's GossipType, which can't be had here: the two kinds this mod adds, with their weights.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType {
	MINOR_NEGATIVE(-1), TRADING(1);

	public final int weight;

	GossipType(int weight) {
		this.weight = weight;
	}
}
