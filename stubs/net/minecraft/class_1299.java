// Stand-in for Minecraft's EntityType: makes entities of one type.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);

	private final Supplier<T> factory;

	private class_1299(Supplier<T> factory) {
		this.factory = factory;
	}

	/** A new entity at the position, not yet added to the world. */
	public T method_5888(class_3218 world, Consumer<T> afterCreate, class_243 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
		T entity = factory.get();
		entity.x = pos.field_1352;
		entity.y = pos.field_1351;
		entity.z = pos.field_1350;
		return entity;
	}
}
