// Stand-in for Minecraft's TextRenderer: the font the stand-in DrawContext draws text with.
package net.minecraft;

import java.awt.Font;

public final class class_327 {
	final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
}
