/*
 * Checks how RalvoNiaConfig saves to and reads from ralvonia.json: every setter writes the file,
 * load reads values back, raises older files to the new defaults, clamps numbers into range and
 * falls back to red for an unknown color. Each test writes raw JSON to the file, calls the static
 * load and then reads the singleton from get(), so load must replace the singleton's values.
 * CONFIG and DEFAULTS are shared with the screen and HUD tests.
 */
package com.ralvonia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

final class RalvoNiaConfigTest {
	/**
	 * config/ralvonia.json under the game folder FabricLoader reports.
	 */
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("ralvonia.json");
	/**
	 * Other tests compare whole files to this text, so its two-space indent and the missing
	 * trailing newline matter.
	 */
	static final String DEFAULTS = """
			{
			  "configVersion": 4,
			  "warningColor": "red",
			  "pulseSpeed": 3,
			  "borderSize": 3,
			  "notificationEnabled": true,
			  "disableForCreativeSpectator": true
			}""";

	@BeforeEach
	void defaults() {
		RalvoNiaConfig.get().reset();
	}

	@Test
	void savedValuesAreReadBack() throws IOException {
		RalvoNiaConfig config = RalvoNiaConfig.get();
		config.setWarningColor(RalvoNiaColor.PURPLE);
		config.setPulseSpeed(5);
		config.setBorderSize(8);
		config.setNotificationEnabled(false);
		config.setDisableForCreativeSpectator(false);
		// Taken right after the setters, which shows that each one saves at once.
		String saved = Files.readString(CONFIG);
		// Resetting in between makes the checks below pass only if the values come from the file
		// and not from memory.
		config.reset();

		RalvoNiaConfig loaded = load(saved);
		assertEquals(RalvoNiaColor.PURPLE, loaded.warningColor());
		assertEquals(5, loaded.pulseSpeed());
		assertEquals(8, loaded.borderSize());
		assertFalse(loaded.notificationEnabled());
		assertFalse(loaded.disableForCreativeSpectator());
	}

	@Test
	void anOlderFileGetsTheNewBorderSizeAndCreativeSpectatorDefaults() throws IOException {
		// A version 3 file keeps pulse speed 2, but its border size 7 and creative/spectator false
		// give way to the defaults 3 and true.
		RalvoNiaConfig loaded = load("{\"configVersion\": 3, \"pulseSpeed\": 2, \"borderSize\": 7, \"disableForCreativeSpectator\": false}");
		assertEquals(2, loaded.pulseSpeed());
		assertEquals(3, loaded.borderSize());
		assertTrue(loaded.disableForCreativeSpectator());
	}

	@Test
	void outOfRangeValuesAreClampedAndAnUnknownColorIsRed() throws IOException {
		// pink is no known color and becomes red; 9 clamps down to 5 and 0 clamps up to 1.
		RalvoNiaConfig loaded = load("{\"configVersion\": 4, \"warningColor\": \"pink\", \"pulseSpeed\": 9, \"borderSize\": 0}");
		assertEquals(RalvoNiaColor.RED, loaded.warningColor());
		assertEquals(5, loaded.pulseSpeed());
		assertEquals(1, loaded.borderSize());
	}

	@Test
	void anUnreadableFileGivesTheDefaultsAndIsWrittenOver() throws IOException {
		// Setting 7 first shows that the 3 below is a default and not a value left from earlier;
		// the broken file is then replaced by the default text.
		RalvoNiaConfig.get().setBorderSize(7);
		assertEquals(3, load("{not json").borderSize());
		assertEquals(DEFAULTS, Files.readString(CONFIG));
	}

	private static RalvoNiaConfig load(String json) throws IOException {
		Files.writeString(CONFIG, json);
		RalvoNiaConfig.load();
		return RalvoNiaConfig.get();
	}
}
