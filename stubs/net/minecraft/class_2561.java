// Stand-in for Minecraft's Text: a translatable text shows the line its key has in the
// en_us.json language files on the classpath, with its arguments formatted in.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	static {
		for (String namespace : new String[] {"minecraft", "ralvonia"}) {
			try (Reader reader = new InputStreamReader(class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
				@SuppressWarnings("unchecked")
				Map<String, String> lines = new Gson().fromJson(reader, Map.class);
				LANGUAGE.putAll(lines);
			} catch (Exception exception) {
				throw new ExceptionInInitializerError(exception);
			}
		}
	}

	private final String key;
	private final Object[] args;

	private class_2561(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}

	// What the game shows; an unknown key shows as itself
	@Override
	public String toString() {
		// Unlike Minecraft, where getString gives the shown line and toString a debug form.
		String line = LANGUAGE.get(key);
		return line == null ? key : String.format(line, args);
	}
}
