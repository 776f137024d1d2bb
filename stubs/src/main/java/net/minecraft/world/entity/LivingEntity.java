// Stand-in for Minecraft's LivingEntity, which can't be had here: only the members this mod calls, and the
// host's plain-named ones.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

public class LivingEntity extends Entity {
	protected int xpReward;
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(type);
		this.health = m_21233_();
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.getInstance(attribute);
	}

	public AttributeMap m_21204_() {
		return attributes;
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return (float) m_21051_(Attributes.MAX_HEALTH).m_22135_();
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(m_21233_(), health));
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	/** Stores the effect in place of any of the same kind, then posts PotionAddedEvent with the one it replaced. */
	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any effect of the same kind outright and always returns true, where Minecraft
		// first checks that the effect can apply and merges a new one into an existing one rather
		// than swapping it in.
		MobEffectInstance old = effects.put(effect.m_19544_(), effect);
		MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect));
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		// Removes at once, where Forge first posts a cancellable PotionRemoveEvent and removes
		// nothing when it is cancelled.
		return effects.remove(effect) != null;
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	@Override
	public Iterable<ItemStack> m_6168_() {
		return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
	}

	/**
	 * The host's kill: health 0, LivingDeathEvent, then LivingExperienceDropEvent with this entity's
	 * experience. A non-player leaves the level. Returns the experience dropped.
	 */
	public int kill(DamageSource source) {
		m_21153_(0);
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		LivingExperienceDropEvent drop = new LivingExperienceDropEvent(this, xpReward);
		MinecraftForge.EVENT_BUS.post(drop);
		if (!(this instanceof Player))
			discard();
		return drop.getDroppedExperience();
	}
}
