/*
 * Builds the settings screen as a single column of seven widgets placed at a fixed 24-pixel step.
 * Every widget writes straight into RalvoNiaConfig through its setter, which saves the file, and
 * the buttons rebuild their labels from the config after each press. Rendering layers the
 * background, a dark overlay, the header, the widgets, then a color strip under the first button
 * and a credit line. Two private widget classes share drawFlatBox, drawHoverLayer and
 * drawCenteredMessage, and each eases its hover highlight a fraction of the way toward its target
 * on every frame.
 */
package com.ralvonia;

import java.util.function.IntConsumer;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_6382;

public final class RalvoNiaConfigScreen extends class_437 {
	private static final int PANEL_X = 18;
	private static final int PANEL_Y = 18;
	private static final int PANEL_WIDTH = 218;
	private static final int BUTTON_HEIGHT = 18;
	private static final int GAP = 6;

	private final class_437 parent;
	public RalvoNiaConfigScreen(class_437 parent) {
		super(class_2561.method_43471("ralvonia.config.title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		RalvoNiaConfig config = RalvoNiaConfig.get();
		int x = PANEL_X;
		// The 28-pixel offset leaves room for the title and underline from drawHeader;
		// drawColorAccent uses the same offset to sit on the first button.
		int y = PANEL_Y + 28;

		// Cycles through the palette in declaration order and relabels the button with the new
		// color name.
		method_37063(new FlatButtonWidget(x, y, PANEL_WIDTH, BUTTON_HEIGHT, colorText(), button -> {
			RalvoNiaConfig.get().setWarningColor(nextColor());
			button.method_25355(colorText());
		}));
		// Slider bounds match the setter's 1..5 clamp, so every slider position maps to a stored
		// value.
		method_37063(new ValueSliderWidget(x, y + step(), PANEL_WIDTH, BUTTON_HEIGHT,
				"ralvonia.config.pulse_speed", 1, 5, config.pulseSpeed(), config::setPulseSpeed));
		// Bounds match the 1..9 clamp in setBorderSize.
		method_37063(new ValueSliderWidget(x, y + step() * 2, PANEL_WIDTH, BUTTON_HEIGHT,
				"ralvonia.config.border_size", 1, 9, config.borderSize(), config::setBorderSize));
		method_37063(new FlatButtonWidget(x, y + step() * 3, PANEL_WIDTH, BUTTON_HEIGHT,
				notificationText(), button -> {
					RalvoNiaConfig current = RalvoNiaConfig.get();
					current.setNotificationEnabled(!current.notificationEnabled());
					button.method_25355(notificationText());
				}));
		method_37063(new FlatButtonWidget(x, y + step() * 4, PANEL_WIDTH, BUTTON_HEIGHT,
				creativeSpectatorText(), button -> {
					RalvoNiaConfig current = RalvoNiaConfig.get();
					current.setDisableForCreativeSpectator(!current.disableForCreativeSpectator());
					button.method_25355(creativeSpectatorText());
				}));
		method_37063(new FlatButtonWidget(x, y + step() * 5, PANEL_WIDTH, BUTTON_HEIGHT,
				class_2561.method_43471("ralvonia.config.reset"), button -> {
					// After the reset a fresh screen with the same parent replaces this one,
					// because the existing sliders and labels still show the old values.
					RalvoNiaConfig.get().reset();
					if (field_22787 != null) {
						field_22787.method_1507(new RalvoNiaConfigScreen(parent));
					}
				}));
		method_37063(new FlatButtonWidget(x, y + step() * 6, PANEL_WIDTH, BUTTON_HEIGHT,
				class_2561.method_43471("gui.done"), button -> method_25419()));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_52752(context);
		// Translucent black (alpha 0x55) over the background darkens it behind the panel.
		context.method_25294(0, 0, field_22789, field_22790, 0x55000000);
		drawHeader(context);
		// Widgets draw here, so the accent strip drawn next lands on top of the first button.
		super.method_25394(context, mouseX, mouseY, delta);
		drawColorAccent(context);
		drawCredit(context);
	}

	@Override
	public void method_25419() {
		// Closing returns to the screen that opened this one.
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	private void drawHeader(class_332 context) {
		context.method_27535(field_22793, field_22785, PANEL_X + 2, PANEL_Y, 0xFFFFFFFF);
		context.method_25294(PANEL_X + 2, PANEL_Y + 14, PANEL_X + PANEL_WIDTH - 2, PANEL_Y + 15, 0xFFE6E6E6);
	}

	private void drawColorAccent(class_332 context) {
		int y = PANEL_Y + 28;
		// The strip covers the bottom 3 pixels of the color button, inset 3 pixels on each side,
		// in the current warning color at full alpha.
		context.method_25294(PANEL_X + 3, y + BUTTON_HEIGHT - 3, PANEL_X + PANEL_WIDTH - 3, y + BUTTON_HEIGHT, RalvoNiaConfig.get().color(0xFF));
	}

	private void drawCredit(class_332 context) {
		// Fixed credit string drawn 12 pixels above the bottom edge at the left.
		context.method_25303(field_22793, "by Robin Example", 7, field_22790 - 12, 0xFFFFFFFF);
	}

	private static int step() {
		// 18 + 6 = 24 pixels between the tops of consecutive widgets.
		return BUTTON_HEIGHT + GAP;
	}

	private static class_2561 colorText() {
		return class_2561.method_43469("ralvonia.config.color",
				class_2561.method_43471(RalvoNiaConfig.get().warningColor().translationKey()));
	}

	private static class_2561 notificationText() {
		return class_2561.method_43469("ralvonia.config.notification",
				class_2561.method_43471(RalvoNiaConfig.get().notificationEnabled() ? "options.on" : "options.off"));
	}

	private static class_2561 creativeSpectatorText() {
		return class_2561.method_43469("ralvonia.config.disable_creative_spectator",
				class_2561.method_43471(RalvoNiaConfig.get().disableForCreativeSpectator() ? "options.on" : "options.off"));
	}

	private static RalvoNiaColor nextColor() {
		RalvoNiaColor[] colors = RalvoNiaColor.values();
		RalvoNiaColor current = RalvoNiaConfig.get().warningColor();
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] == current) {
				// Wraps around at the end of the palette: PURPLE at index 4 gives (4 + 1) % 5 = 0,
				// which is RED.
				return colors[(i + 1) % colors.length];
			}
		}
		return colors[0];
	}

	/**
	 * Layers, in order: a full border rectangle, a fill inset by 2, a lighter line one pixel in
	 * along the top edge and a darker line along the bottom edge; hovering brightens both the
	 * border and the fill.
	 */
	private static void drawFlatBox(class_332 context, int x, int y, int width, int height, boolean hovered) {
		int border = hovered ? 0xFFFFFFFF : 0xFFE0E0E0;
		int fill = hovered ? 0xEE383838 : 0xDD2E2E2E;
		context.method_25294(x, y, x + width, y + height, border);
		context.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, fill);
		context.method_25294(x + 1, y + 1, x + width - 1, y + 2, 0xFF4A4A4A);
		context.method_25294(x + 1, y + height - 2, x + width - 1, y + height - 1, 0xFF1B1B1B);
	}

	private static void drawCenteredMessage(class_332 context, class_2561 message, int x, int y, int width, int height) {
		// Vertical centering assumes 8-pixel-tall text: with height 18 the text starts 5 pixels
		// down.
		context.method_27534(class_310.method_1551().field_1772, message, x + (width / 2), y + ((height - 8) / 2), 0xFFFFFFFF);
	}

	private static final class FlatButtonWidget extends class_339 {
		private final PressAction onPress;
		private float hoverProgress;

		private FlatButtonWidget(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
			super(x, y, width, height, message);
			this.onPress = onPress;
		}

		@Override
		protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
			// Moves 32% of the remaining distance toward 1 while hovered and toward 0 otherwise;
			// starting from 0 it reads 0.32, then about 0.54, then 0.69. The step is per frame, so
			// the fade runs faster at higher frame rates.
			hoverProgress += ((method_49606() ? 1.0F : 0.0F) - hoverProgress) * 0.32F;
			// The bright border appears once the fade passes 0.04, before the overlay becomes
			// clearly visible.
			drawFlatBox(context, method_46426(), method_46427(), method_25368(), method_25364(), hoverProgress > 0.04F);
			drawHoverLayer(context, method_46426(), method_46427(), method_25368(), method_25364(), hoverProgress);
			drawCenteredMessage(context, method_25369(), method_46426(), method_46427(), method_25368(), method_25364());
		}

		@Override
		public void method_25348(class_11909 click, boolean doubled) {
			// Any click runs the action; the double-click flag is ignored.
			onPress.onPress(this);
		}

		@Override
		public boolean method_25404(class_11908 input) {
			int keyCode = input.comp_4795();
			// Enter, keypad Enter or Space activate the button
			if (field_22763 && field_22764 && (keyCode == 257 || keyCode == 335 || keyCode == 32)) {
				onPress.onPress(this);
				return true;
			}
			return false;
		}

		@Override
		protected void method_47399(class_6382 builder) {
			method_37021(builder);
		}
	}

	private static final class ValueSliderWidget extends class_357 {
		private final String labelKey;
		private final int min;
		private final int max;
		private final IntConsumer setter;
		private double animatedValue;
		private float hoverProgress;

		private ValueSliderWidget(int x, int y, int width, int height, String labelKey, int min, int max, int value, IntConsumer setter) {
			// The starting position is normalized into 0..1: a value of 3 in the range 1..5 gives
			// 0.5.
			super(x, y, width, height, class_2561.method_43473(), (value - min) / (double) (max - min));
			this.labelKey = labelKey;
			this.min = min;
			this.max = max;
			this.setter = setter;
			// The animation starts at the real position, so the handle does not sweep in when the
			// screen opens.
			this.animatedValue = field_22753;
			// Builds the label once at construction, since the base constructor is given an empty
			// message.
			method_25346();
		}

		@Override
		public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
			int x = method_46426();
			int y = method_46427();
			// The drawn handle trails the real slider value, closing 24% of the gap on each frame.
			animatedValue += (field_22753 - animatedValue) * 0.24;
			// Focus also counts as hover, so a slider reached by keyboard stays highlighted.
			hoverProgress += ((method_49606() || method_25370() ? 1.0F : 0.0F) - hoverProgress) * 0.32F;

			// The handle travels across width - 8 pixels starting 3 pixels in: at width 218 and a
			// value of 0.5 it sits at x + 108.
			int handleX = x + 3 + (int) Math.round(animatedValue * (method_25368() - 8));
			// Keeps the fill end from falling left of where the fill starts.
			int fillEnd = Math.max(x + 3, handleX);
			drawFlatBox(context, x, y, method_25368(), method_25364(), hoverProgress > 0.04F);
			drawHoverLayer(context, x, y, method_25368(), method_25364(), hoverProgress);
			// Fill bar 2 pixels tall near the bottom edge, drawn in the warning color at alpha
			// 0xD2.
			context.method_25294(x + 3, y + method_25364() - 4, fillEnd, y + method_25364() - 2, RalvoNiaConfig.get().color(0xD2));
			context.method_25294(handleX - 1, y + 2, handleX + 2, y + method_25364() - 2, 0xFFEFEFEF);
			context.method_25294(handleX, y + 3, handleX + 1, y + method_25364() - 3, 0xFFFFFFFF);
			drawCenteredMessage(context, method_25369(), x, y, method_25368(), method_25364());
		}

		@Override
		protected void method_25346() {
			method_25355(class_2561.method_43469(labelKey, current()));
		}

		@Override
		protected void method_25344() {
			// Receives the snapped integer on every value change, so dragging saves the file at
			// each step.
			setter.accept(current());
		}

		private int current() {
			// Rounds to the nearest whole step: 0.6 in the range 1..9 gives 1 + round(4.8) = 6;
			// the outer clamp keeps the result in min..max.
			return Math.max(min, Math.min(max, min + (int) Math.round(field_22753 * (max - min))));
		}
	}

	@FunctionalInterface
	private interface PressAction {
		void onPress(FlatButtonWidget button);
	}

	private static void drawHoverLayer(class_332 context, int x, int y, int width, int height, float progress) {
		// Skips drawing while the fade is almost zero.
		if (progress <= 0.01F) {
			return;
		}

		// White overlay whose alpha grows with progress up to 42; progress 0.5 gives 21.
		int alpha = Math.max(0, Math.min(42, Math.round(progress * 42.0F)));
		context.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, (alpha << 24) | 0xFFFFFF);
	}
}
