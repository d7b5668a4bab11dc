/*
 * Runs once per HUD frame: when a player is present and the client flag checked in render is
 * clear, shouldWarn decides whether to warn, a pulsing rounded border is drawn around the screen
 * with a gap at the hotbar, and an "Equip a Totem!" card eases in at the top right. The static
 * lastFrameMs and notificationProgress carry the card's animation from frame to frame and are
 * reset whenever rendering is skipped. Colors, pulse speed, border thickness and the card toggle
 * all come from RalvoNiaConfig on each frame.
 */
package com.ralvonia;

import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public final class RalvoNiaHud {
	private static final String NOTIFICATION_TEXT = "Equip a Totem!";
	private static final int HOTBAR_WIDTH = 182;
	private static final int HOTBAR_CAP_RADIUS = 9;

	private static long lastFrameMs = class_156.method_658();
	private static float notificationProgress;

	private RalvoNiaHud() {
	}

	public static void render(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		// Resetting here makes the card start hidden again and keeps the first frame after
		// resuming from seeing a long time gap.
		if (client.field_1724 == null || client.field_1690.field_1842) {
			notificationProgress = 0.0F;
			lastFrameMs = class_156.method_658();
			return;
		}

		RalvoNiaConfig config = RalvoNiaConfig.get();
		boolean missingTotem = shouldWarn(client.field_1724, config);

		int width = context.method_51421();
		int height = context.method_51443();
		long now = class_156.method_658();
		// A higher pulseSpeed shrinks the divisor (680 / 3 ≈ 227 at the default), so the pulse
		// cycles faster; the 0.5 + 0.5 * form maps the periodic function into 0..1.
		float pulse = 0.5F + 0.5F * class_3532.method_15374(now / (680.0F / config.pulseSpeed()));
		// With pulse in 0..1 the border alpha ranges from 58 to 170.
		int alpha = 58 + Math.round(112.0F * pulse);
		// Updated on every frame, even when no warning is shown, so the card can fade out.
		updateNotification(now, missingTotem && config.notificationEnabled());

		if (missingTotem) {
			drawBarBorder(context, width, height, config.borderSize(), alpha, config);
		}
		if (notificationProgress > 0.01F) {
			drawNotification(context, client, width, config);
		}
	}

	private static boolean hasTotem(class_1657 player) {
		// Checks two of the player's held stacks, so a match in either one stops the warning.
		return isTotem(player.method_6047()) || isTotem(player.method_6079());
	}

	private static boolean shouldWarn(class_1657 player, RalvoNiaConfig config) {
		// When the setting is on, either of the two player checks turns the warning off, whatever
		// the player holds.
		if (config.disableForCreativeSpectator() && (player.method_68878() || player.method_7325())) {
			return false;
		}
		return !hasTotem(player);
	}

	private static boolean isTotem(class_1799 stack) {
		return stack.method_31574(class_1802.field_8288);
	}

	private static void drawBarBorder(class_332 context, int width, int height, int size, int alpha, RalvoNiaConfig config) {
		// The hotbar is taken as 182 pixels centered on screen: width 480 gives 149..331.
		int hotbarStart = Math.max(0, width / 2 - HOTBAR_WIDTH / 2);
		int hotbarEnd = Math.min(width, hotbarStart + HOTBAR_WIDTH);
		// Thickness is at least 3, and radius follows it: size 3 gives radius 2, size 9 gives
		// radius 5.
		int thickness = Math.max(3, size);
		int radius = Math.max(2, thickness / 2 + 1);
		int inset = 5;
		// Main color uses 78% of the pulse alpha capped at 210, glow uses 24% capped at 72; alpha
		// 170 gives 133 and 41.
		int main = config.color(class_3532.method_15340(Math.round(alpha * 0.78F), 0, 210));
		int glow = config.color(class_3532.method_15340(Math.round(alpha * 0.24F), 0, 72));
		int gloss = 0x38FFFFFF;

		int topY = inset;
		int sideTop = inset + 2;
		// The side bars start 2 pixels below the top bar and stop short of the bottom bar.
		int sideHeight = height - inset * 2 - 4;
		int bottomY = height - inset - thickness;
		// The bottom edge is split around the hotbar
		int bottomLeftWidth = Math.max(0, hotbarStart - inset - HOTBAR_CAP_RADIUS);
		// At width 480 each bottom segment is 135 pixels: the left runs from x 5, the right from x
		// 340, each leaving 9 pixels beside the hotbar.
		int bottomRightX = hotbarEnd + HOTBAR_CAP_RADIUS;
		int bottomRightWidth = Math.max(0, width - bottomRightX - inset);

		drawGlossyBar(context, inset, topY, width - inset * 2, thickness, radius, main, glow, gloss);
		drawGlossyBar(context, inset, sideTop, thickness, sideHeight, radius, main, glow, gloss);
		drawGlossyBar(context, width - inset - thickness, sideTop, thickness, sideHeight, radius, main, glow, gloss);
		drawGlossyBar(context, inset, bottomY, bottomLeftWidth, thickness, radius, main, glow, gloss);
		drawGlossyBar(context, bottomRightX, bottomY, bottomRightWidth, thickness, radius, main, glow, gloss);
	}

	private static void drawGlossyBar(class_332 context, int x, int y, int width, int height, int radius, int main, int glow, int gloss) {
		// Skips segments that come out empty, such as bottom segments on screens narrower than the
		// hotbar plus its margins.
		if (width <= 0 || height <= 0) {
			return;
		}

		// A glow rectangle 2 pixels larger on every side goes down first, then the main bar, then
		// a gloss streak along the bar's long axis.
		drawRoundedRect(context, x - 2, y - 2, width + 4, height + 4, radius + 2, glow);
		drawRoundedRect(context, x, y, width, height, radius, main);
		if (width >= height) {
			drawRoundedRect(context, x + radius, y + 1, width - radius * 2, Math.max(1, height / 3), Math.max(1, height / 4), gloss);
		} else {
			drawRoundedRect(context, x + 1, y + radius, Math.max(1, width / 3), height - radius * 2, Math.max(1, width / 4), gloss);
		}
	}

	private static void updateNotification(long now, boolean visible) {
		// Frame time is capped at 0.08 seconds so a stall does not jump the animation; at 60
		// frames per second the card closes about 9% of the gap per frame while showing.
		float delta = Math.min(0.08F, (now - lastFrameMs) / 1000.0F);
		lastFrameMs = now;
		float target = visible ? 1.0F : 0.0F;
		// Fading out runs faster than fading in.
		float speed = visible ? 5.6F : 7.2F;
		notificationProgress += (target - notificationProgress) * Math.min(1.0F, delta * speed);
	}

	private static void drawNotification(class_332 context, class_310 client, int screenWidth, RalvoNiaConfig config) {
		float eased = ease(notificationProgress);
		int alpha = class_3532.method_15340(Math.round(226.0F * eased), 0, 226);
		int accentAlpha = class_3532.method_15340(Math.round(255.0F * eased), 0, 255);
		int textAlpha = class_3532.method_15340(Math.round(255.0F * eased), 0, 255);
		int width = 132;
		int height = 29;
		// As eased goes from 0 to 1 the card slides 34 pixels in from the right and 4 pixels down
		// into place.
		int x = screenWidth - 12 - width + Math.round((1.0F - eased) * 34.0F);
		int y = 13 - Math.round((1.0F - eased) * 4.0F);
		int background = (alpha << 24) | 0x171717;
		int shadow = class_3532.method_15340(Math.round(115.0F * eased), 0, 115) << 24;
		int edge = (Math.max(22, alpha / 4) << 24) | 0xFFFFFF;
		int gloss = (class_3532.method_15340(Math.round(38.0F * eased), 0, 38) << 24) | 0xFFFFFF;

		drawRoundedRect(context, x + 2, y + 3, width, height, 5, shadow);
		drawRoundedRect(context, x - 1, y - 1, width + 2, height + 2, 5, edge);
		drawRoundedRect(context, x, y, width, height, 5, background);
		// A vertical accent bar in the warning color along the card's left side.
		drawRoundedRect(context, x + 3, y + 3, 5, height - 6, 3, config.warningColor().argb(accentAlpha));
		drawRoundedRect(context, x + 9, y + 3, width - 14, 8, 4, gloss);
		context.method_25303(client.field_1772, NOTIFICATION_TEXT, x + 16, y + 10, (textAlpha << 24) | 0xFFFFFF);
	}

	// Smoothstep easing
	private static float ease(float value) {
		float clamped = class_3532.method_15363(value, 0.0F, 1.0F);
		// For example, 0.25 gives 0.15625 and 0.5 gives 0.5.
		return clamped * clamped * (3.0F - 2.0F * clamped);
	}

	private static void drawRoundedRect(class_332 context, int x, int y, int width, int height, int radius, int color) {
		if (width <= 0 || height <= 0) {
			return;
		}

		// Radius is limited to half the shorter side and is at least 1, so the corners never
		// cross.
		radius = Math.max(1, Math.min(radius, Math.min(width, height) / 2));
		// These two overlapping rectangles fill everything except the four corner squares.
		context.method_25294(x + radius, y, x + width - radius, y + height, color);
		context.method_25294(x, y + radius, x + width, y + height - radius, color);

		for (int row = 0; row < radius; row++) {
			double dy = radius - row - 0.5;
			// Each corner row is narrowed to follow a circle sampled at the pixel center: with
			// radius 5, row 0 uses dy 4.5, and ceil(5 - √4.75) = 3 pixels are cut on each side.
			int inset = Math.max(0, (int) Math.ceil(radius - Math.sqrt(radius * radius - dy * dy)));
			context.method_25294(x + inset, y + row, x + width - inset, y + row + 1, color);
			context.method_25294(x + inset, y + height - row - 1, x + width - inset, y + height - row, color);
		}
	}
}
