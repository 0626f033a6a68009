// Stand-in for Minecraft's ServerWorld: the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public final MinecraftServer server;
	public final List<class_1297> entities = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		this.server = server;
		server.worlds.add(this);
	}

	public boolean method_8649(class_1297 entity) {
		entity.world = this;
		return entities.add(entity);
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		List<class_1297> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			// Tests the position; Minecraft tests the entity's bounding box against the box.
			if (entity != except && box.contains(entity.method_19538()) && predicate.test(entity)) {
				found.add(entity);
			}
		}
		return found;
	}
}
