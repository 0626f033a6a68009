// Stand-in for Minecraft's ButtonWidget, which also serves as its own builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends Widget {
	private final class_2561 label;
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 label, Consumer<class_4185> onPress) {
		this.label = label;
		this.onPress = onPress;
	}

	public static class_4185 method_46430(class_2561 label, Consumer<class_4185> onPress) {
		return new class_4185(label, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		setBounds(x, y, width, height);
		return this;
	}

	/**
	 * Returns this same object, where the game's builder creates a new button on each call.
	 */
	public class_4185 method_46431() {
		return this;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (!super.method_25402(mouseX, mouseY, button)) {
			return false;
		}
		onPress.accept(this);
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27534(null, label, x + width / 2, y + 6, 0xFFFFFFFF);
	}
}
