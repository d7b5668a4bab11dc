// Stand-in for Minecraft's MinecraftClient: the one game client, its player, options,
// text renderer and current screen, in a window of 427x240 scaled pixels (1280x720 at GUI scale 3).
package net.minecraft;

public final class class_310 {
	public static final int WINDOW_WIDTH = 427;
	public static final int WINDOW_HEIGHT = 240;
	private static final class_310 INSTANCE = new class_310();

	public class_1657 field_1724;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, WINDOW_WIDTH, WINDOW_HEIGHT);
		}
	}
}
