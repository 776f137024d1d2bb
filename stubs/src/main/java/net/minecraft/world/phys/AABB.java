// Stand-in for Minecraft's AABB, which can't be had here: only the members this mod and the host's part call.
package net.minecraft.world.phys;

public class AABB {
	public final Vec3 min;
	public final Vec3 max;

	public AABB(Vec3 a, Vec3 b) {
		this.min = new Vec3(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
		this.max = new Vec3(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
	}

	public static AABB m_165882_(Vec3 center, double width, double height, double depth) {
		Vec3 half = new Vec3(width / 2, height / 2, depth / 2);
		return new AABB(center.subtract(half), center.m_82549_(half));
	}

	public AABB m_82400_(double amount) {
		Vec3 grow = new Vec3(amount, amount, amount);
		return new AABB(min.subtract(grow), max.m_82549_(grow));
	}

	public AABB m_82383_(Vec3 offset) {
		return new AABB(min.m_82549_(offset), max.m_82549_(offset));
	}

	/**
	 * Touching boxes count as intersecting in this stub, unlike Minecraft, whose intersects
	 * compares strictly.
	 */
	public boolean intersects(AABB other) {
		return min.x <= other.max.x && max.x >= other.min.x && min.y <= other.max.y && max.y >= other.min.y && min.z <= other.max.z && max.z >= other.min.z;
	}
}
