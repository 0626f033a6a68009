// Stand-in for Minecraft's MinecraftClient, which also serves as its own sound manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_3222 field_1724;
	public MinecraftServer server;
	public class_437 screen;
	public final List<class_1109> sounds = new ArrayList<>();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** Opens the screen at the scaled size of an 854x480 window, or closes it with null. */
	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, 854, 480);
		}
	}

	public class_310 method_1483() {
		return this;
	}

	public void method_4873(class_1109 sound) {
		sounds.add(sound);
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
