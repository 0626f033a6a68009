// Stand-in for Minecraft's StatusEffects: poison and wither.
package net.minecraft;

public enum class_1294 {
	field_5899, field_5920
}
