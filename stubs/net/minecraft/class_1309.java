// Stand-in for Minecraft's LivingEntity: health, the two hands and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
	public float health = 20;
	public class_1799 mainHand = new class_1799(null);
	public class_1799 offHand = new class_1799(null);
	public final List<class_1293> effects = new ArrayList<>();

	public class_1309(String name, double x, double y, double z) {
		super(name, x, y, z);
	}

	public boolean method_29504() {
		return health <= 0;
	}

	public boolean method_5805() {
		return health > 0;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public boolean method_37222(class_1293 effect, class_1297 source) {
		// Always appends; LivingEntity merges a same-type effect and may refuse one.
		return effects.add(effect);
	}
}
