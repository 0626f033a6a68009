// Stand-in for Minecraft's Hand.
package net.minecraft;

public interface class_1268 {
}
