// Stand-in for Minecraft's PacketCodecs: a string as its UTF-8 length and bytes, an integer as 4 bytes.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>((buf, text) -> {
		byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
		buf.bytes.putInt(utf8.length).put(utf8);
	}, buf -> {
		byte[] utf8 = new byte[buf.bytes.getInt()];
		buf.bytes.get(utf8);
		return new String(utf8, StandardCharsets.UTF_8);
	});
	public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>((buf, number) -> buf.bytes.putInt(number), buf -> buf.bytes.getInt());
}
