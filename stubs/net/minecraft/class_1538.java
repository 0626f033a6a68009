// Stand-in for Minecraft's LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 {
	public class_1538() {
		super("Lightning Bolt", 0, 0, 0);
	}
}
