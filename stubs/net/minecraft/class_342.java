// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends Widget {
	private String text = "";
	/**
	 * Starts at 0 here, so every typed character is refused until method_1880 is called; the
	 * game's field defaults to 32.
	 */
	private int maxLength;
	private class_2561 placeholder;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		setBounds(x, y, width, height);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public String method_1882() {
		return text;
	}

	public void method_1852(String text) {
		this.text = text;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!focused || text.length() >= maxLength) {
			return false;
		}
		text += chr;
		return true;
	}

	/** Backspace deletes the last character. */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
			return false;
		}
		text = text.substring(0, text.length() - 1);
		return true;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27534(null, text.isEmpty() ? placeholder : class_2561.method_43470(text), x + width / 2, y + 6, 0xFFFFFFFF);
	}
}
