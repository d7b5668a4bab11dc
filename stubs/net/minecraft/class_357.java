// Stand-in for Minecraft's SliderWidget: a click sets its value from where it lands.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		field_22753 = value;
	}

	/**
	 * Dragging and arrow keys do nothing here, unlike Minecraft's slider.
	 */
	@Override
	public void method_25348(class_11909 click, boolean doubled) {
		double old = field_22753;
		field_22753 = Math.max(0.0, Math.min(1.0, (click.comp_4798() - (method_46426() + 4)) / (method_25368() - 8)));
		if (field_22753 != old) {
			method_25344();
		}
		method_25346();
	}

	@Override
	protected void method_47399(class_6382 builder) {
		method_37021(builder);
	}

	protected abstract void method_25346();

	protected abstract void method_25344();
}
