// Stand-in for Minecraft's EntityType, which can't be had here: an id, a size, tags held per type, the
// attributes the type's entities carry (with their base values) and a factory. The vanilla types the jobs
// need besides the player are made here with plain names.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = new EntityType<>("minecraft:player", null, 0.6F, 1.8F, "changed:humanoids");
	public static final EntityType<Villager> VILLAGER = new EntityType<>("minecraft:villager", Villager::new, 0.6F, 1.95F, "changed:humanoids");
	public static final EntityType<Mob> PILLAGER = new EntityType<>("minecraft:pillager", Mob::new, 0.6F, 1.95F, "minecraft:raiders");
	public static final EntityType<Mob> ZOMBIE = new EntityType<>("minecraft:zombie", Mob::new, 0.6F, 1.95F, "minecraft:zombies");

	public final Map<Attribute, Double> attributes = new HashMap<>();
	final float width;
	final float height;
	private final BiFunction<EntityType<T>, Level, T> factory;
	private final Set<ResourceLocation> tags;

	public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, float width, float height, String... tags) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.tags = Stream.of(tags).map(ResourceLocation::new).collect(Collectors.toSet());
		// Each type here starts with just max health at its default, where Minecraft takes a
		// living type's attributes from its registered supplier.
		attribute(Attributes.MAX_HEALTH, Attributes.MAX_HEALTH.getDefaultValue());
		ForgeRegistries.ENTITIES.register(new ResourceLocation(id), this);
	}

	public EntityType<T> attribute(Attribute attribute, double baseValue) {
		attributes.put(attribute, baseValue);
		return this;
	}

	public void addAttribute(Attribute attribute) {
		attributes.putIfAbsent(attribute, attribute.getDefaultValue());
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tags.contains(tag.location());
	}

	public T create(Level level) {
		// With no factory, as for the player type, this throws, where Minecraft's player type
		// gives null.
		return factory.apply(this, level);
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.ENTITIES.getKey(this));
	}
}
