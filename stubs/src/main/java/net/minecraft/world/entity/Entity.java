// Stand-in for Minecraft's Entity, which can't be had here: only the members this mod calls, and the
// host's plain-named ones.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class Entity {
	public Level f_19853_;
	protected UUID uuid = UUID.randomUUID();
	private final EntityType<?> type;
	private final CompoundTag persistentData = new CompoundTag();
	private double x;
	private double y;
	private double z;
	private Vec3 viewVector = new Vec3(0, 0, 1);
	private boolean removed;
	@Nullable
	private Team team;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean m_146910_() {
		return removed;
	}

	public void discard() {
		removed = true;
		f_19853_.removeEntity(this);
	}

	@Nullable
	public Team m_5647_() {
		return team;
	}

	/**
	 * Teams are set straight on the entity here, whereas Minecraft keeps no team on the entity
	 * itself and looks it up on the level's scoreboard.
	 */
	public void setTeam(@Nullable Team team) {
		this.team = team;
	}

	public double m_20238_(Vec3 pos) {
		return m_20275_(pos.x, pos.y, pos.z);
	}

	public double m_20275_(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		viewVector = target.subtract(anchor == EntityAnchorArgument.Anchor.EYES ? m_20299_(1) : new Vec3(x, y, z)).normalize();
	}

	public Vec3 m_20299_(float partialTicks) {
		return new Vec3(x, y + type.height * 0.85F, z);
	}

	public Vec3 m_20252_(float partialTicks) {
		return viewVector;
	}

	public float m_20206_() {
		return type.height;
	}

	public AABB getBoundingBox() {
		return new AABB(new Vec3(x - type.width / 2, y, z - type.width / 2), new Vec3(x + type.width / 2, y + type.height, z + type.width / 2));
	}

	public Iterable<ItemStack> m_6168_() {
		return List.of();
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
	}

	public Level m_183503_() {
		return f_19853_;
	}

	public UUID m_142081_() {
		return uuid;
	}

	/**
	 * Forge writes this data out whenever the entity is saved, but this stub keeps it in memory
	 * only, and nothing in this class writes it to a tag.
	 */
	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@Override
	public String toString() {
		return type + String.format(" at (%.1f, %.1f, %.1f)", x, y, z);
	}
}
