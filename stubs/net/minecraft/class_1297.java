// Stand-in for Minecraft's Entity: a name, a world, a position and a facing, and fire.
package net.minecraft;

import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
	public final String name;
	public class_3218 world;
	public double x;
	public double y;
	public double z;
	public float yaw;
	public float pitch;
	public int fireTicks;

	public class_1297(String name, double x, double y, double z) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_2561 method_5476() {
		return method_5477();
	}

	public class_243 method_24515() {
		return new class_243(Math.floor(x), Math.floor(y), Math.floor(z));
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_5639(float seconds) {
		// Overwrites fire ticks; Minecraft's setOnFireFor keeps a longer burn already set.
		fireTicks = (int) (seconds * 20);
	}

	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
		if (world != this.world) {
			this.world.entities.remove(this);
			world.method_8649(this);
		}
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		return true;
	}

	public class_1937 method_37908() {
		return world;
	}

	public MinecraftServer method_5682() {
		return world.server;
	}
}
