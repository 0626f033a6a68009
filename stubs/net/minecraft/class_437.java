// Stand-in for Minecraft's Screen: its widgets, the one in focus, and the input it hands them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
	public final class_2561 title;
	protected class_310 client;
	public int field_22789;
	public int field_22790;
	public class_327 field_22793;
	private final List<Widget> children = new ArrayList<>();
	private final List<Widget> drawables = new ArrayList<>();
	private Widget focused;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	/** Lays the screen out anew at the given size. */
	public void init(class_310 client, int width, int height) {
		this.client = client;
		field_22789 = width;
		field_22790 = height;
		field_22793 = new class_327();
		children.clear();
		drawables.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends Widget> T method_25429(T child) {
		children.add(child);
		return child;
	}

	protected <T extends Widget> T method_37063(T child) {
		drawables.add(child);
		return method_25429(child);
	}

	public void method_25419() {
		client.method_1507(null);
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (Widget drawable : drawables) {
			drawable.method_25394(context, mouseX, mouseY, delta);
		}
	}

	/** Blurs and dims the game behind the screen; the game allows one blur a frame. */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		if (context.blurred) {
			throw new IllegalStateException("Can only blur once per frame");
		}
		context.blurred = true;
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (Widget child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				method_25395(child);
				return true;
			}
		}
		return false;
	}

	public void method_25395(Widget child) {
		if (focused != null) {
			focused.focused = false;
		}
		focused = child;
		child.focused = true;
	}

	/** Escape closes the screen; other keys go to the widget in focus. */
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}

	public boolean method_25421() {
		return true;
	}
}
