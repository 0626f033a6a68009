// Stand-in for Minecraft's Box.
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	boolean contains(class_243 pos) {
		// Includes the max edges; Minecraft's Box.contains excludes them.
		return pos.field_1352 >= minX && pos.field_1352 <= maxX && pos.field_1351 >= minY && pos.field_1351 <= maxY
				&& pos.field_1350 >= minZ && pos.field_1350 <= maxZ;
	}
}
