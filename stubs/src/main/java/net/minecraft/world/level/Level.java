// Stand-in for Minecraft's Level, which can't be had here: only the members this mod calls, and the host's
// actions with plain names (add an entity, log a player in, respawn one, one server tick, place a solid block).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Level implements LevelAccessor, LevelData {
	public final boolean f_46443_;
	/** The sounds broadcast in this level, kept so they can be read. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final List<Entity> entities = new ArrayList<>();
	private final Set<BlockPos> solidBlocks = new HashSet<>();
	private Difficulty difficulty = Difficulty.NORMAL;

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public LevelData m_6106_() {
		return this;
	}

	@Override
	public GameRules m_5470_() {
		return gameRules;
	}

	@Override
	public Difficulty m_46791_() {
		return difficulty;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(clazz::isInstance).map(clazz::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}

	/** Walks the ray in small steps; the first solid block it enters is hit, else the block at its end. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 ray = context.to.subtract(context.from);
		Vec3 step = ray.normalize();
		for (double t = 0; t < ray.length(); t += 0.05) {
			Vec3 at = context.from.m_82549_(step.m_82490_(t));
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			if (solidBlocks.contains(pos))
				return new BlockHitResult(pos);
		}
		return new BlockHitResult(BlockPos.containing(context.to.x, context.to.y, context.to.z));
	}

	public void setSolidBlock(BlockPos pos) {
		solidBlocks.add(pos);
	}

	public void addFreshEntity(Entity entity) {
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void logIn(ServerPlayer player) {
		addFreshEntity(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** A new player in the old one's place, keeping its persisted data and game mode. */
	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, old.m_36316_());
		player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
		player.f_8941_.changeGameModeForPlayer(old.f_8941_.m_9290_());
		removeEntity(old);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		addFreshEntity(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : new ArrayList<>(entities)) {
			if (!entity.m_6084_() || !(entity instanceof LivingEntity living))
				continue;
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(living));
			if (entity instanceof Player player)
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
