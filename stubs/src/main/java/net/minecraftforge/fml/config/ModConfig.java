// Stand-in for Forge's mod config, which can't be had here: only the members this mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
	}

	public Type getType() {
		return type;
	}

	public String getModId() {
		return modId;
	}

	/** For example changed_doomsday-common.toml. */
	public String getFileName() {
		return modId + "-" + type.name().toLowerCase() + ".toml";
	}

	/** (Re)reads the file under the config folder into the spec, writing defaults for missing or invalid entries. */
	public void load() {
		spec.load(FMLPaths.CONFIGDIR.get().resolve(getFileName()));
	}
}
