// Stand-in for Minecraft's ClickableWidget: a rectangle on a screen that can take focus.
package net.minecraft;

public abstract class Widget {
	int x;
	int y;
	int width;
	int height;
	boolean focused;

	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Only tests bounds; ClickableWidget also needs it active, visible and a valid button.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public boolean method_25370() {
		return focused;
	}

	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public boolean method_25400(char chr, int modifiers) {
		return false;
	}

	public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
