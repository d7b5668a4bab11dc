// Stand-in for Fabric Loader's FabricLoader: the game folder is the working folder,
// or the one the system property fabric.gameDir names.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return () -> Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath().resolve("config");
	}

	Path getConfigDir();
}
