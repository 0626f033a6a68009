// Stand-in for Minecraft's Text, which also holds its own style.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_2561 {
	/** The game's language: translation keys to text, filled from the mods' language files. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String text;
	private final boolean translatable;
	public class_124 color;
	public boolean bold;

	private class_2561(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, false);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, true);
	}

	public String getString() {
		return translatable ? LANGUAGE.getOrDefault(text, text) : text;
	}

	public class_2561 method_27692(class_124 formatting) {
		color = formatting;
		return this;
	}

	public class_2561 method_27694(UnaryOperator<class_2561> styleUpdater) {
		return styleUpdater.apply(this);
	}

	public class_2561 method_10982(boolean bold) {
		this.bold = bold;
		return this;
	}

	@Override
	public String toString() {
		return getString();
	}
}
