/*
 * Gives the Mod Menu API a factory for the settings screen, passing the calling screen along as
 * its parent.
 */
package com.ralvonia;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class RalvoNiaModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return RalvoNiaConfigScreen::new;
	}
}
