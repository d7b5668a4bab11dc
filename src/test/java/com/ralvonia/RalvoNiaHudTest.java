/*
 * Starts the mod through Main, draws HUD frames for players set up per test and checks pixels of
 * the 427x240 image. The config file is deleted before startup, so the first test can check that
 * startup wrote the defaults. Each test resets the config and clears field_1842, then sets the
 * player and draws. Pixel (100, 7) sits in the top edge where the border shows, and pure black
 * means nothing was drawn there.
 */
package com.ralvonia;

import static com.ralvonia.RalvoNiaConfigTest.CONFIG;
import static com.ralvonia.RalvoNiaConfigTest.DEFAULTS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

final class RalvoNiaHudTest {
	/**
	 * The image has no alpha channel, so getRGB reports untouched pixels as 0xFF000000.
	 */
	private static final int BLACK = 0xFF000000;
	private static String startedConfig;
	private final class_310 client = class_310.method_1551();

	@BeforeAll
	static void start() throws Exception {
		// With no file present, startup has to write one; the first test compares it with
		// DEFAULTS.
		Files.deleteIfExists(CONFIG);
		Main.initialize();
		startedConfig = Files.readString(CONFIG);
	}

	@BeforeEach
	void defaults() {
		RalvoNiaConfig.get().reset();
		// field_1842 is what the hidden-HUD test sets; clearing it keeps later tests from drawing
		// nothing.
		client.field_1690.field_1842 = false;
	}

	@Test
	void startWarnsAPlayerWithEmptyHandsWithARedBorder() throws Exception {
		assertEquals(DEFAULTS, startedConfig);
		assertRed(frame("").getRGB(100, 7));
	}

	@Test
	void aTotemInEitherHandHidesTheBorder() throws Exception {
		assertEquals(BLACK, frame("mainhand=totem").getRGB(100, 7));
		assertEquals(BLACK, frame("offhand=totem").getRGB(100, 7));
	}

	@Test
	void creativeAndSpectatorAreLeftAloneOnlyWhileTheSettingIsOn() throws Exception {
		// The setting is on after reset, so creative and spectator players get no border until it
		// is switched off.
		assertEquals(BLACK, frame("creative").getRGB(100, 7));
		assertEquals(BLACK, frame("spectator").getRGB(100, 7));
		RalvoNiaConfig.get().setDisableForCreativeSpectator(false);
		assertRed(frame("creative").getRGB(100, 7));
	}

	@Test
	void nothingIsDrawnWithTheHudHiddenOrWithoutAPlayer() throws Exception {
		client.field_1690.field_1842 = true;
		assertBlank(frame(""));
		client.field_1690.field_1842 = false;
		// frames is called directly here, since the frame helper would set a player again.
		client.field_1724 = null;
		assertBlank(Main.frames(1).image);
	}

	@Test
	void theBottomEdgeLeavesTheHotbarFree() throws Exception {
		BufferedImage frame = frame("");
		// The bottom row is red at x 60 and 360 but black at 213, the window's middle, where the
		// hotbar sits.
		assertRed(frame.getRGB(60, 234));
		assertEquals(BLACK, frame.getRGB(213, 234));
		assertRed(frame.getRGB(360, 234));
	}

	@Test
	void theNoticeShowsAfterSomeFramesOnlyWhileNotificationsAreOn() throws Exception {
		RalvoNiaConfig.get().setNotificationEnabled(false);
		client.field_1724 = Main.player();
		// Fifteen frames with a 40 ms sleep before each take at least 600 ms, long enough for the
		// notice at (288, 28) to appear when it is on.
		assertEquals(BLACK, Main.frames(15).image.getRGB(288, 28));
		RalvoNiaConfig.get().setNotificationEnabled(true);
		assertRed(Main.frames(15).image.getRGB(288, 28));
	}

	private BufferedImage frame(String option) throws InterruptedException {
		client.field_1724 = Main.player(option);
		return Main.frames(1).image;
	}

	private static void assertRed(int pixel) {
		// Red must exceed 40 and be more than four times green; blue is not checked. 0xFF801010
		// passes, since 128 > 64, while 0xFF802010 fails, since 128 is not > 128.
		assertTrue((pixel >> 16 & 0xFF) > 40 && (pixel >> 16 & 0xFF) > 4 * (pixel >> 8 & 0xFF), Integer.toHexString(pixel));
	}

	private static void assertBlank(BufferedImage image) {
		// Every pixel must stay black, so any drawing at all fails the test.
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				assertEquals(BLACK, image.getRGB(x, y));
			}
		}
	}
}
