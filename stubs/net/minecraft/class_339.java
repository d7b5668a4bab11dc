// Stand-in for Minecraft's ClickableWidget: a box on a screen that is drawn and clicked.
package net.minecraft;

public abstract class class_339 {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private class_2561 message;
	private boolean hovered;
	public boolean field_22763 = true;
	public boolean field_22764 = true;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		hovered = isMouseOver(mouseX, mouseY);
		if (field_22764) {
			method_48579(context, mouseX, mouseY, delta);
		}
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

	public boolean method_25402(class_11909 click, boolean doubled) {
		// No press sound is played and no mouse button is checked here, unlike Minecraft, which
		// does both before onClick.
		if (field_22763 && isMouseOver(click.comp_4798(), click.comp_4799())) {
			method_25348(click, doubled);
			return true;
		}
		return false;
	}

	public void method_25348(class_11909 click, boolean doubled) {
	}

	public boolean method_25404(class_11908 input) {
		return false;
	}

	protected abstract void method_47399(class_6382 builder);

	protected void method_37021(class_6382 builder) {
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public int method_25368() {
		return width;
	}

	public int method_25364() {
		return height;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public boolean method_49606() {
		return hovered;
	}

	// Nothing takes the keyboard focus in this stand-in
	public boolean method_25370() {
		return false;
	}

	private boolean isMouseOver(double mouseX, double mouseY) {
		return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
