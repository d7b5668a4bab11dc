// Stand-in for the game's start with Fabric Loader and Mod Menu: starts the mods named in
// fabric.mod.json, draws about a second of HUD frames for a player whose hands and game mode
// come from the arguments (mainhand=totem, offhand=totem, creative, spectator), saves the last
// as hud.png, then opens each Mod Menu settings screen and saves it as config.png.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws Exception {
		initialize();
		class_310 client = class_310.method_1551();
		client.field_1724 = player(args);
		File folder = FabricLoader.getInstance().getConfigDir().getParent().toFile();
		save(frames(25), new File(folder, "hud.png"));

		for (ModMenuApi api : entrypoints("modmenu", ModMenuApi.class)) {
			client.method_1507(api.getModConfigScreenFactory().create(null));
			class_332 screen = new class_332(class_310.WINDOW_WIDTH, class_310.WINDOW_HEIGHT);
			client.field_1755.method_25394(screen, -1, -1, 0.0F);
			save(screen, new File(folder, "config.png"));
		}
	}

	public static void initialize() throws ReflectiveOperationException, IOException {
		for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) {
			mod.onInitializeClient();
		}
	}

	// Creates each class named under the key in fabric.mod.json's entrypoints
	public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException, IOException {
		List<T> created = new ArrayList<>();
		try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
			}
		}
		return created;
	}

	public static class_1657 player(String... args) {
		List<String> options = List.of(args);
		return new class_1657(hand(options.contains("mainhand=totem")), hand(options.contains("offhand=totem")),
				options.contains("creative"), options.contains("spectator"));
	}

	// Draws the HUD a frame every 40 ms, as the game would, and gives the last frame
	public static class_332 frames(int count) throws InterruptedException {
		class_332 frame = null;
		for (int i = 0; i < count; i++) {
			Thread.sleep(40);
			frame = new class_332(class_310.WINDOW_WIDTH, class_310.WINDOW_HEIGHT);
			HudRenderCallback.EVENT.invoker().onHudRender(frame, new class_9779() {
			});
		}
		return frame;
	}

	private static class_1799 hand(boolean totem) {
		return totem ? new class_1799(class_1802.field_8288) : class_1799.EMPTY;
	}

	private static void save(class_332 context, File file) throws IOException {
		file.getParentFile().mkdirs();
		ImageIO.write(context.image, "png", file);
		System.out.println("Wrote " + file);
	}
}
