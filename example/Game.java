// The example: plays the game's part. It loads the mod as Fabric Loader does, sets up an
// integrated server with two worlds, then presses N and writes a name as a player would.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import drabevio.DeathNote;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public class Game {
	public static class_3218 overworld;
	public static class_3218 nether;
	public static class_3222 light;
	public static class_3222 misa;
	private static boolean started;

	/** Calls the main, then the client, entrypoints of fabric.mod.json, and loads the mod's language. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		JsonObject mod = read("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		for (Map.Entry<String, JsonElement> entry : read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()) {
			class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
		}
	}

	private static JsonObject read(String resource) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(Game.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	/**
	 * A new integrated server: Light, the client's player, holds the note in the hand named (main,
	 * off or none); Misa far off; Zombies near each of them, a dead one, a far one, one in the nether.
	 */
	public static void setUp(String hand) {
		MinecraftServer server = new MinecraftServer();
		overworld = new class_3218(server);
		nether = new class_3218(server);
		light = new class_3222("Light", 0, 64, 0);
		misa = new class_3222("Misa", 1000, 64, 0);
		class_1799 note = new class_1799(DeathNote.DEATH_NOTE_ITEM);
		if (hand.equals("main")) {
			light.mainHand = note;
		} else if (hand.equals("off")) {
			light.offHand = note;
		}
		class_1309 dead = new class_1309("Zombie", 5, 64, 5);
		dead.health = 0;
		for (class_1297 entity : new class_1297[] {light, misa, new class_1309("Zombie", 10, 64, 0), dead,
				new class_1309("Creeper", -8, 64, 3), new class_1309("Zombie", 1050, 64, 0), new class_1309("Zombie", 5000, 64, 0)}) {
			overworld.method_8649(entity);
		}
		nether.method_8649(new class_1309("Zombie", 20, 64, 0));
		class_310 client = class_310.method_1551();
		client.field_1724 = light;
		client.server = server;
		client.method_1507(null);
		client.sounds.clear();
	}

	/** Args: the name to write, the death type as typed, and optionally the hand: main, off or none. */
	public static void main(String[] args) throws Exception {
		start();
		setUp(args.length > 2 ? args[2] : "main");
		class_310 client = class_310.method_1551();

		ItemGroupEvents.Entries tab = new ItemGroupEvents.Entries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
		System.out.println("Tools & Utilities tab: " + tab.stream().map(item -> item.name().getString()).toList());
		System.out.println("Item: " + DeathNote.DEATH_NOTE_ITEM.name());
		DeathNote.DEATH_NOTE_ITEM.method_67187(light.mainHand, null, null, line -> System.out.println("  tooltip: " + line), null);

		class_304.press(GLFW.GLFW_KEY_N);
		client.tick();
		System.out.println("Pressed N. Sounds played: " + client.sounds.stream().map(sound -> sound.sound().id()).toList());
		class_437 screen = client.screen;
		if (screen == null) {
			System.out.println("No screen opened.");
		} else {
			System.out.println("Screen open: " + screen.title);
			class_332 context = new class_332();
			screen.method_25394(context, 0, 0, 0);
			context.texts.forEach(text -> System.out.println("  draws: " + text));
			screen.method_25402(427, 260, 0);
			args[0].chars().forEach(c -> screen.method_25400((char) c, 0));
			screen.method_25404(GLFW.GLFW_KEY_TAB, 0, 0);
			args[1].chars().forEach(c -> System.out.println("  type field takes '" + (char) c + "': " + screen.method_25400((char) c, 0)));
			screen.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0);
			System.out.println("After Enter the screen is " + (client.screen == null ? "closed." : "still open."));
		}

		light.messages.forEach(message -> System.out.println("Light reads: " + message));
		for (class_3218 world : new class_3218[] {overworld, nether}) {
			for (class_1297 entity : world.entities) {
				System.out.println((world == nether ? "nether: " : "overworld: ") + entity.name + " at " + entity.method_19538()
						+ ", fire ticks " + entity.fireTicks + (entity instanceof class_1309 living ? ", effects " + living.effects : ""));
			}
		}
	}
}
