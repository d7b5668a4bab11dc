/*
 * Opens the mod's settings screen through its Mod Menu entry point and drives it with clicks and
 * key presses, checking button labels, the values in RalvoNiaConfig and the JSON it writes to
 * disk. Before each test the config is reset and a fresh screen is built with an empty parent, so
 * every test sees the default labels. The click helper turns a row index into a point inside that
 * row's widget, which relies on the widgets being laid out top to bottom in the order the label
 * test lists. The tests share the singleton config and its file with RalvoNiaConfigTest.
 */
package com.ralvonia;

import static com.ralvonia.RalvoNiaConfigTest.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

final class RalvoNiaConfigScreenTest {
	/**
	 * The single client instance, shared by every test, so the screen each test opens replaces the
	 * last one.
	 */
	private final class_310 client = class_310.method_1551();
	/**
	 * An empty screen whose only use is to check by identity that Done returns to it.
	 */
	private final class_437 parent = new class_437(class_2561.method_43473()) {
	};
	private class_437 screen;

	@BeforeEach
	void open() throws Exception {
		// Reset comes before the screen is built, so the labels read the defaults the label test
		// expects.
		RalvoNiaConfig.get().reset();
		ModMenuApi modMenu = Main.entrypoints("modmenu", ModMenuApi.class).get(0);
		// Setting the screen also sizes it to the window and adds its widgets; only after this
		// does field_1755 hold the new screen.
		client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
		screen = client.field_1755;
	}

	@Test
	void labelsComeFromTheLanguageFile() {
		// The list order is also the row index the click helper uses: 0 color, 1 pulse, 2 border,
		// 3 notification, 4 creative/spectator, 5 reset, 6 done.
		assertEquals(List.of("Warning Color: Red", "Pulse Speed: 3", "Border Size: 3", "Notification: ON",
				"Off in Creative/Spectator: ON", "Reset to Defaults", "Done"),
				screen.method_25396().stream().map(widget -> widget.method_25369().toString()).toList());
	}

	@Test
	void theColorButtonStepsThroughTheColorsAndSavesThem() throws IOException {
		// Starting from Red, five clicks walk the whole cycle and end back on Red; each step must
		// already be on disk, under the lowercase name.
		for (String color : List.of("Blue", "Green", "Yellow", "Purple", "Red")) {
			click(0, 127);
			assertEquals("Warning Color: " + color, label(0));
			assertTrue(saved().contains("\"warningColor\": \"" + color.toLowerCase() + "\""));
		}
	}

	@Test
	void aClickOnASliderSetsItsValueFromWhereItLands() throws IOException {
		// A slider's value is (x − (left + 4)) / (width − 8); a track starting at 22 and spanning
		// 210 pixels puts this click at 0.75, which must give pulse speed 4.
		click(1, 22 + 210 * 0.75);
		click(2, 127);
		assertEquals(4, RalvoNiaConfig.get().pulseSpeed());
		assertEquals(5, RalvoNiaConfig.get().borderSize());
		assertEquals("Pulse Speed: 4", label(1));
		assertTrue(saved().contains("\"pulseSpeed\": 4"));
		assertTrue(saved().contains("\"borderSize\": 5"));
	}

	@Test
	void theNotificationAndCreativeSpectatorButtonsFlipTheirSetting() throws IOException {
		click(3, 127);
		click(4, 127);
		assertFalse(RalvoNiaConfig.get().notificationEnabled());
		assertFalse(RalvoNiaConfig.get().disableForCreativeSpectator());
		assertEquals("Notification: OFF", label(3));
		assertTrue(saved().contains("\"notificationEnabled\": false"));
		assertTrue(saved().contains("\"disableForCreativeSpectator\": false"));
		click(3, 127);
		assertTrue(RalvoNiaConfig.get().notificationEnabled());
	}

	@Test
	void resetRestoresTheDefaultsInAFreshScreenAndDoneReturnsToTheParent() throws IOException {
		click(0, 127);
		// Reset opens a new screen instead of relabeling the old one, so the widgets of the old
		// screen are replaced before Done is clicked.
		click(5, 127);
		assertEquals(RalvoNiaColor.RED, RalvoNiaConfig.get().warningColor());
		// The whole file must match DEFAULTS character for character, spacing included.
		assertEquals(RalvoNiaConfigTest.DEFAULTS, saved());
		assertInstanceOf(RalvoNiaConfigScreen.class, client.field_1755);
		assertNotSame(screen, client.field_1755);
		screen = client.field_1755;
		click(6, 127);
		assertSame(parent, client.field_1755);
	}

	@Test
	void enterKeypadEnterAndSpacePressAButtonAndOtherKeysDoNot() {
		class_339 button = screen.method_25396().get(0);
		// These are the GLFW codes for Enter, keypad Enter and Space; each accepted press advances
		// the color once, Red → Blue → Green → Yellow, and the A key (65) must leave it on Yellow.
		for (int key : new int[] {257, 335, 32}) {
			assertTrue(button.method_25404(new class_11908(key)));
		}
		assertFalse(button.method_25404(new class_11908(65)));
		assertEquals(RalvoNiaColor.YELLOW, RalvoNiaConfig.get().warningColor());
	}

	private void click(int row, double x) {
		// Rows start at y 46 and are 24 apart; + 9 lands inside the row, so row 0 is hit at y 55
		// and row 6 at y 199.
		screen.method_25402(new class_11909(x, 46 + 24 * row + 9), false);
	}

	private String label(int row) {
		return screen.method_25396().get(row).method_25369().toString();
	}

	/**
	 * Reads the file as it stands, which shows that every change is written as soon as it is made.
	 */
	private static String saved() throws IOException {
		return Files.readString(CONFIG);
	}
}
