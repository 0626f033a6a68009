/*
 * Drives the mod end to end through the example's game: each test starts from the scene Game.setUp
 * builds, then presses keys, ticks the client, clicks and types into the screen, or sends payloads
 * to the server receiver. The helpers at the bottom wrap these player actions, and send runs the
 * receiver before it returns, so assertions can read worlds, fire ticks, effects and Light's chat
 * right after it. The client singleton, the key bindings and the mod's listeners last for the
 * whole run, while setUp replaces the worlds, the players, the open screen and the sounds.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import drabevio.DeathNote;
import drabevio.client.DeathNoteScreen;
import drabevio.network.DeathNotePayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Every test loads the mod as the game does, on the example's server, and acts as a player. */
class DeathNoteTest {
	/**
	 * The same instance Game.setUp resets, so tests read its screen and sounds after each action.
	 */
	private final class_310 client = class_310.method_1551();

	@BeforeEach
	void startTheGame() throws Exception {
		// Game.start returns early after its first call, so the mod registers once per run. setUp
		// then rebuilds the scene with the note in Light's main hand.
		Game.start();
		Game.setUp("main");
	}

	@Test
	void modStartRegistersTheNoteAndAddsItToTheToolsTab() {
		// The lookup must give the very item the mod exposes, under path drabevio in the mod's
		// namespace, and the item must not stack.
		class_1792 note = class_7923.field_41178.get(class_2960.method_60655(DeathNote.MOD_ID, "drabevio"));
		assertSame(DeathNote.DEATH_NOTE_ITEM, note);
		assertEquals(1, note.maxCount);
		ItemGroupEvents.Entries tab = new ItemGroupEvents.Entries();
		// modifyEntriesEvent gives back one event per key, so this invoker reaches the listener
		// the mod added at start. The tab must then hold only the note.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
		assertEquals(List.of(note), tab);
	}

	@Test
	void nOpensTheScreenOncePerPressOnlyWithTheNoteInHand() {
		Game.setUp("off");
		class_304.press(GLFW.GLFW_KEY_N);
		client.tick();
		// A second tick with no new press must not reopen the screen: exactly one open sound, at
		// pitch 1.0, is expected.
		client.tick();
		class_2960 sound = class_2960.method_60655(DeathNote.MOD_ID, "deathnote_open");
		assertEquals(List.of(class_1109.method_4758(class_7923.field_41172.get(sound), 1.0f)), client.sounds);
		assertInstanceOf(DeathNoteScreen.class, client.screen);

		// setUp closes the screen and clears the sounds, so the checks below see only the
		// empty-handed presses.
		Game.setUp("none");
		class_304.press(GLFW.GLFW_KEY_N);
		class_304.press(GLFW.GLFW_KEY_N);
		client.tick();
		assertNull(client.screen);
		assertTrue(client.sounds.isEmpty());
	}

	@Test
	void theScreenSendsAValidEntryThenClearsItsFieldsAndCloses() {
		class_437 screen = open("misa");
		// open has already tabbed to the type field, which must refuse a digit outside 1-4 and a
		// letter.
		assertFalse(screen.method_25400('5', 0));
		assertFalse(screen.method_25400('x', 0));
		type(screen, "2");
		screen.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0);
		// Lowercase misa still matches Misa. The stub's fire setter stores seconds times 20, so
		// 600 ticks is 30 seconds.
		assertEquals(600, Game.misa.fireTicks);
		assertEquals("misa's name has been written. They shall burn.", lastMessage());
		assertNull(client.screen);
		// After sending, the fields are empty again, so their hint texts are drawn, followed by
		// the button label.
		assertEquals(List.of("Enter username...", "1-4", "Write Name"), drawn(screen).subList(7, 10));
		assertFalse(screen.method_25421());

		screen = open("Misa");
		type(screen, "1");
		// This click point, lower than the name field, sends like Enter: type 1 leaves one bolt.
		screen.method_25402(427, 312, 0);
		assertEquals(1, bolts(Game.overworld));
		assertNull(client.screen);

		screen = open("");
		type(screen, "3");
		screen.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0);
		// An empty name is not sent: the same screen stays, Light keeps only its two earlier
		// messages, and the type field still shows 3.
		assertSame(screen, client.screen);
		assertEquals(2, Game.light.messages.size());
		assertEquals("3", drawn(screen).get(8));
		screen.method_25404(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(client.screen);
	}

	@Test
	void theNoteGlintsPassesOnUseAndShowsItsTooltipFromTheLanguageFile() {
		class_1792 note = DeathNote.DEATH_NOTE_ITEM;
		List<class_2561> tooltip = new ArrayList<>();
		note.method_67187(Game.light.mainHand, null, null, tooltip::add, null);
		assertEquals("The human whose name is written in this note shall die.", tooltip.get(0).getString());
		assertEquals("Hold it and press N to write a name.", tooltip.get(1).getString());
		assertEquals(List.of(class_124.field_1079, class_124.field_1080), List.of(tooltip.get(0).color, tooltip.get(1).color));
		assertTrue(note.method_7886(Game.light.mainHand));
		assertEquals(class_1269.field_5811, note.method_7836(Game.overworld, Game.light, null));
	}

	@Test
	void eachDeathTypeStrikesTheNamedPlayer() {
		// Each type from 1 to 4 goes to the same player, and the uppercase name still matches
		// Misa.
		for (int type = 1; type <= 4; type++) {
			send("MISA", type);
		}
		assertEquals(1, bolts(Game.overworld));
		assertEquals(600, Game.misa.fireTicks);
		// Type 3 adds poison for 600 ticks at amplifier 4 and wither for 400 ticks at amplifier 2.
		// Type 4 lifts Misa from y 64 to 124.
		assertEquals(List.of(new class_1293(class_1294.field_5899, 600, 4), new class_1293(class_1294.field_5920, 400, 2)), Game.misa.effects);
		assertEquals(124, Game.misa.y);
		assertEquals(List.of("MISA's name has been written. Death by thunder awaits them.", "MISA's name has been written. They shall burn.",
				"MISA's name has been written. Poison courses through their veins.", "MISA's name has been written. They shall fall from the heavens."),
				Game.light.messages.stream().map(class_2561::getString).toList());
	}

	@Test
	void theServerRefusesABadTypeAndASenderWithoutTheNote() {
		send("Misa", 5);
		assertEquals("Invalid death type! Use 1-4.", lastMessage());
		// setUp("main") left the off hand empty, so with this empty main stack Light holds no
		// note.
		Game.light.mainHand = new class_1799(null);
		send("Misa", 1);
		assertEquals("You must be holding the Death Note!", lastMessage());
		assertEquals(class_124.field_1061, Game.light.messages.get(1).color);
		// Neither refused request struck a bolt.
		assertEquals(0, bolts(Game.overworld));
	}

	@Test
	void aMobNameHitsEachLivingMatchNearAnyPlayerInEveryWorldOnce() {
		// Padding and case are ignored when matching, but the message repeats the name as typed.
		send(" zOMBIE ", 3);
		assertEquals("The name ' zOMBIE ' has been written. 3 entities were affected.", lastMessage());
		List<Double> hit = new ArrayList<>();
		for (class_3218 world : List.of(Game.overworld, Game.nether)) {
			for (class_1297 entity : world.entities) {
				// Players and mobs that were not hit keep empty effect lists, so only hit entities
				// pass here.
				if (entity instanceof class_1309 living && !living.effects.isEmpty()) {
					assertEquals(2, living.effects.size());
					hit.add(living.x);
				}
			}
		}
		// The hits follow list order: the zombie at x 10 near Light, the one at 1050 near Misa,
		// then the nether zombie at 20, even though no player is in the nether. The dead zombie at
		// 5, the creeper and the zombie at 5000 are skipped.
		assertEquals(List.of(10.0, 1050.0, 20.0), hit);

		send("Nobody", 1);
		assertEquals("No matching entities found nearby for 'Nobody'.", lastMessage());
		assertEquals(0, bolts(Game.overworld));
	}

	/** Opens the note, clicks the name field, types the name and tabs to the type field. */
	private class_437 open(String name) {
		client.method_1507(new DeathNoteScreen());
		class_437 screen = client.screen;
		// method_1507 sizes the screen as 854x480, so x 427 is its centre. The test expects this
		// point to hit the name field.
		screen.method_25402(427, 260, 0);
		type(screen, name);
		screen.method_25404(GLFW.GLFW_KEY_TAB, 0, 0);
		return screen;
	}

	private static void type(class_437 screen, String text) {
		// The return value is ignored, so a refused character is dropped silently.
		text.chars().forEach(c -> screen.method_25400((char) c, 0));
	}

	private static List<String> drawn(class_437 screen) {
		// A new context on each call, so only this frame's text is returned.
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		return context.texts;
	}

	private static long bolts(class_3218 world) {
		return world.entities.stream().filter(entity -> entity instanceof class_1538).count();
	}

	private static void send(String name, int type) {
		// This encodes and decodes the payload, then runs the server receiver at once with the
		// client's player as sender.
		ClientPlayNetworking.send(new DeathNotePayload(name, type));
	}

	private static String lastMessage() {
		// Throws if Light has no messages.
		return Game.light.messages.get(Game.light.messages.size() - 1).getString();
	}
}
