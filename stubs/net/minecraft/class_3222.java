// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
	/**
	 * Unlike the game's, built without a server or profile.
	 */
	public class_3222(String name, double x, double y, double z) {
		super(name, x, y, z);
	}

	public class_3218 method_51469() {
		return world;
	}
}
