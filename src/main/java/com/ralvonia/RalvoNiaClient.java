/*
 * Client entry point: it loads, sanitizes and rewrites the saved settings, then registers
 * RalvoNiaHud.render with Fabric's HUD render event so the warning is drawn on every HUD frame.
 */
package com.ralvonia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RalvoNiaClient implements ClientModInitializer {
	public static final String MOD_ID = "ralvonia";
	public static final class_2960 WARNING_LAYER = class_2960.method_60655(MOD_ID, "warning");
	public static final Logger LOGGER = LoggerFactory.getLogger("Totem Reminder");

	@Override
	public void onInitializeClient() {
		// Loading comes before registration so HUD frames read the settings from the file, not the
		// built-in defaults.
		RalvoNiaConfig.load();
		HudRenderCallback.EVENT.register(RalvoNiaHud::render);
	}
}
