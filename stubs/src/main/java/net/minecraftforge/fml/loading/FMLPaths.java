// Stand-in for Forge's game folder paths, which can't be had here: only the members this mod calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	CONFIGDIR("config");

	private final String relative;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	/** Resolved against the forge.runDir system property when set, else the working directory. */
	public Path get() {
		String runDir = System.getProperty("forge.runDir");
		return Paths.get(runDir != null ? runDir : "").toAbsolutePath().resolve(relative);
	}
}
