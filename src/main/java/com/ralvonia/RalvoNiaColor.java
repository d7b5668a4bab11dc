/*
 * Fixed palette of warning colors, each with a lowercase id that is stored in the config file and
 * used in translation keys, plus 8-bit channels that are packed into int colors for drawing.
 */
package com.ralvonia;

import java.util.Locale;

public enum RalvoNiaColor {
	RED("red", 255, 35, 35),
	BLUE("blue", 55, 120, 255),
	GREEN("green", 55, 235, 75),
	YELLOW("yellow", 255, 220, 55),
	PURPLE("purple", 175, 75, 255);

	private final String id;
	private final int red;
	private final int green;
	private final int blue;

	RalvoNiaColor(String id, int red, int green, int blue) {
		this.id = id;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public String id() {
		return id;
	}

	public int rgb() {
		// Packs the channels as 0xRRGGBB; RED gives 0xFF2323.
		return red << 16 | green << 8 | blue;
	}

	public int argb(int alpha) {
		// Alpha is clamped to 0..255 first, so 300 becomes 0xFF instead of spilling past the top
		// byte.
		return clamp(alpha) << 24 | rgb();
	}

	public String translationKey() {
		return "ralvonia.color." + id;
	}

	/**
	 * Lookup ignores case; null or unknown ids fall back to RED, so callers never get null.
	 */
	public static RalvoNiaColor byId(String id) {
		if (id == null) {
			return RED;
		}

		String normalized = id.toLowerCase(Locale.ROOT);
		for (RalvoNiaColor color : values()) {
			if (color.id.equals(normalized)) {
				return color;
			}
		}
		return RED;
	}

	private static int clamp(int value) {
		return Math.max(0, Math.min(255, value));
	}
}
