// Stand-in for Minecraft's MinecraftServer, which also serves as its own player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final List<class_3218> worlds = new ArrayList<>();

	public MinecraftServer method_3760() {
		return this;
	}

	/** The players in every world, in the order they joined each world. */
	public List<class_3222> method_14571() {
		List<class_3222> players = new ArrayList<>();
		for (class_3218 world : worlds) {
			for (class_1297 entity : world.entities) {
				if (entity instanceof class_3222 player) {
					players.add(player);
				}
			}
		}
		return players;
	}

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	/** Runs the task at once: this server has no thread of its own. */
	public void execute(Runnable task) {
		task.run();
	}
}
