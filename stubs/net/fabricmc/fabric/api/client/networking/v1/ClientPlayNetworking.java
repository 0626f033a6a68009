// Stand-in for Fabric API's ClientPlayNetworking: sends a payload, as bytes, to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void send(class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
		class_9129 buf = new class_9129();
		codec.encode().accept(buf, payload);
		buf.bytes.flip();
		class_310 client = class_310.method_1551();
		ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
		// Runs the receiver at once; Fabric API instead sends the packet over the connection.
		handler.receive((class_8710) codec.decode().apply(buf), new ServerPlayNetworking.Context(client.server, client.field_1724));
	}
}
