// Stand-in for Minecraft's PlayerEntity, which keeps the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(String name, double x, double y, double z) {
		super(name, x, y, z);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}
}
