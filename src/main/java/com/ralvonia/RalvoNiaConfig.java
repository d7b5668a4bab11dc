/*
 * Holds the client settings in one static instance that is stored as pretty-printed JSON in
 * ralvonia.json in the Fabric config directory. load() replaces that instance with the parsed
 * file, repairs out-of-range or outdated values in sanitize(), and writes the result back, so a
 * missing file is created with defaults. Each setter clamps its value and saves at once, so the
 * file follows every change made in the settings screen. The screen and the HUD read values
 * through get() on each use.
 */
package com.ralvonia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class RalvoNiaConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * A file whose configVersion is below this has its borderSize and creative/spectator flag
	 * reset in sanitize().
	 */
	private static final int CURRENT_CONFIG_VERSION = 4;
	private static final RalvoNiaColor DEFAULT_COLOR = RalvoNiaColor.RED;
	private static final int DEFAULT_PULSE_SPEED = 3;
	private static final int DEFAULT_BORDER_SIZE = 3;

	/**
	 * load() replaces this object wholesale, so a reference kept from an earlier get() can go
	 * stale.
	 */
	private static RalvoNiaConfig instance = new RalvoNiaConfig();

	private int configVersion = CURRENT_CONFIG_VERSION;
	/**
	 * Kept as an id string and resolved through byId, so an unknown or miscased value in the file
	 * still maps to a palette color.
	 */
	private String warningColor = DEFAULT_COLOR.id();
	private int pulseSpeed = DEFAULT_PULSE_SPEED;
	private int borderSize = DEFAULT_BORDER_SIZE;
	private boolean notificationEnabled = true;
	private boolean disableForCreativeSpectator = true;

	public static RalvoNiaConfig get() {
		return instance;
	}

	public static void load() {
		Path path = path();
		if (Files.exists(path)) {
			try (Reader reader = Files.newBufferedReader(path)) {
				// Gson builds the object through the no-arg constructor, so fields absent from the
				// file keep their initializer defaults; an empty file yields null and the current
				// instance is kept.
				RalvoNiaConfig loaded = GSON.fromJson(reader, RalvoNiaConfig.class);
				if (loaded != null) {
					instance = loaded;
				}
			} catch (IOException | JsonSyntaxException exception) {
				// An unreadable or malformed file falls back to defaults, which the save below
				// then writes over it.
				instance = new RalvoNiaConfig();
				RalvoNiaClient.LOGGER.warn("Could not load Totem Reminder config", exception);
			}
		}

		// Runs on every path, including a missing file, so the stored file always ends up
		// sanitized and at the current version.
		instance.sanitize();
		instance.save();
	}

	public void save() {
		Path path = path();
		try {
			// Creates the config directory if it does not exist yet, so the first save can
			// succeed.
			Files.createDirectories(path.getParent());
			try (Writer writer = Files.newBufferedWriter(path)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException exception) {
			RalvoNiaClient.LOGGER.warn("Could not save Totem Reminder config", exception);
		}
	}

	public RalvoNiaColor warningColor() {
		return RalvoNiaColor.byId(warningColor);
	}

	public void setWarningColor(RalvoNiaColor color) {
		warningColor = color.id();
		save();
	}

	public int pulseSpeed() {
		return pulseSpeed;
	}

	public void setPulseSpeed(int pulseSpeed) {
		// Same 1..5 range as the screen's slider; 7 becomes 5 and 0 becomes 1.
		this.pulseSpeed = clamp(pulseSpeed, 1, 5);
		save();
	}

	public int borderSize() {
		return borderSize;
	}

	public void setBorderSize(int borderSize) {
		// Same 1..9 range as the border slider.
		this.borderSize = clamp(borderSize, 1, 9);
		save();
	}

	public boolean notificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
		save();
	}

	public boolean disableForCreativeSpectator() {
		return disableForCreativeSpectator;
	}

	public void setDisableForCreativeSpectator(boolean disableForCreativeSpectator) {
		this.disableForCreativeSpectator = disableForCreativeSpectator;
		save();
	}

	public void reset() {
		warningColor = DEFAULT_COLOR.id();
		pulseSpeed = DEFAULT_PULSE_SPEED;
		borderSize = DEFAULT_BORDER_SIZE;
		notificationEnabled = true;
		disableForCreativeSpectator = true;
		configVersion = CURRENT_CONFIG_VERSION;
		save();
	}

	/**
	 * For example, color(0xFF) with RED gives 0xFFFF2323.
	 */
	public int color(int alpha) {
		return warningColor().argb(alpha);
	}

	private void sanitize() {
		// Older files get the newer defaults for these two settings, whatever they stored.
		if (configVersion < CURRENT_CONFIG_VERSION) {
			borderSize = DEFAULT_BORDER_SIZE;
			disableForCreativeSpectator = true;
		}
		// Rewrites the stored id in canonical form: "Blue" becomes "blue", and an unknown id
		// becomes "red".
		warningColor = warningColor().id();
		pulseSpeed = clamp(pulseSpeed, 1, 5);
		borderSize = clamp(borderSize, 1, 9);
		// Stamped last so the following save records the current version.
		configVersion = CURRENT_CONFIG_VERSION;
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("ralvonia.json");
	}
}
