// Stand-in for Minecraft's DrawContext: paints onto an image of the window's size.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class class_332 {
	public final BufferedImage image;
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		graphics = image.createGraphics();
	}

	public int method_51421() {
		return image.getWidth();
	}

	public int method_51443() {
		return image.getHeight();
	}

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	// y is the top of the text; its shadow is a quarter as bright, one pixel down and right
	public void method_25303(class_327 renderer, String text, int x, int y, int argb) {
		graphics.setFont(renderer.font);
		graphics.setColor(new Color(argb & 0xFF000000 | argb >> 2 & 0x3F3F3F, true));
		graphics.drawString(text, x + 1, y + 8);
		graphics.setColor(new Color(argb, true));
		graphics.drawString(text, x, y + 7);
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
		method_25303(renderer, text.toString(), x, y, argb);
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int argb) {
		String string = text.toString();
		method_25303(renderer, string, centerX - graphics.getFontMetrics(renderer.font).stringWidth(string) / 2, y, argb);
	}
}
