// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

/**
 * Unlike Minecraft's, its duration never counts down.
 */
public record class_1293(class_1294 effect, int duration, int amplifier) {
	@Override
	public String toString() {
		return effect + " for " + duration + " ticks, amplifier " + amplifier;
	}
}
