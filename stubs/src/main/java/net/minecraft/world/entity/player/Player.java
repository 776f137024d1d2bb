// Stand-in for Minecraft's Player, which can't be had here: only the members this mod calls. It holds the
// player's form, as Changed's mixin does; ServerPlayer declares the mixin's interface, PlayerDataExtension.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	/** What displayClientMessage showed: the chat, and the last action bar text. */
	public final List<Component> chat = new ArrayList<>();
	public Component actionBar;
	private final GameProfile profile;
	private TransfurVariantInstance<?> transfurVariant;
	private float transfurProgress;

	protected Player(Level level, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		this.uuid = profile.getId();
	}

	public void m_5661_(Component message, boolean actionBar) {
		if (actionBar)
			this.actionBar = message;
		else
			chat.add(message);
	}

	public abstract boolean m_7500_();

	public abstract boolean m_5833_();

	public GameProfile m_36316_() {
		return profile;
	}

	public TransfurVariantInstance<?> getTransfurVariant() {
		return transfurVariant;
	}

	public void setTransfurVariant(TransfurVariantInstance<?> variant) {
		this.transfurVariant = variant;
	}

	public void setTransfurProgress(float progress) {
		this.transfurProgress = progress;
	}
}
