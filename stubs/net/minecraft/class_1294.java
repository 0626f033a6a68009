// Stand-in for Minecraft's StatusEffects: poison and wither.
package net.minecraft;

public enum class_1294 {
	field_5899("poison"), field_5920("wither");

	private final String name;

	class_1294(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
