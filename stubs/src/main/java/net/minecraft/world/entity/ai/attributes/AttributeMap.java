// Stand-in for Minecraft's AttributeMap, which can't be had here: an entity's attributes are those its type
// carries; each instance is made on first use from the type's default.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;

public class AttributeMap {
	private final EntityType<?> type;
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(EntityType<?> type) {
		this.type = type;
	}

	public boolean m_22171_(Attribute attribute) {
		return type.attributes.containsKey(attribute);
	}

	@Nullable
	public AttributeInstance getInstance(Attribute attribute) {
		return m_22171_(attribute) ? instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, type.attributes.get(a))) : null;
	}
}
