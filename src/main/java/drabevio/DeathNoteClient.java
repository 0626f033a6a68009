/*
 * Client-side setup. It registers the note's open sound and a key binding whose default key is N,
 * then polls that binding at the end of every client tick. For each press, if a player exists and
 * holds the Death Note in either hand, it plays the sound and opens a new DeathNoteScreen. Presses
 * made without the note are consumed and ignored.
 */
package drabevio;

import drabevio.client.DeathNoteScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1109;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3675;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DeathNoteClient implements ClientModInitializer {

    /**
     * Kept in a field so the tick listener can poll the same binding that was registered.
     */
    private static class_304 openDeathNoteKey;
    public static class_3414 DEATH_NOTE_OPEN_SOUND;

    @Override
    public void onInitializeClient() {
        // Register custom sound
        class_2960 soundId = class_2960.method_60655(DeathNote.MOD_ID, "deathnote_open");
        // The sound event is registered under the same identifier it was created with, so the ID
        // and the registry entry match.
        DEATH_NOTE_OPEN_SOUND = class_2378.method_10230(class_7923.field_41172, soundId, class_3414.method_47908(soundId));

        // Register keybind - default N key
        openDeathNoteKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.death-note-gq6hj7tf.open_note",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,
                "category.death-note-gq6hj7tf.controls"
        ));

        // Listen for keybind on client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping on method_1436 drains every press queued since the last tick. If it were a
            // single if, extra presses would stay pending and fire on later ticks.
            while (openDeathNoteKey.method_1436()) {
                // The press is consumed even when there is no player, so it does not carry over
                // and open the screen later.
                if (client.field_1724 != null) {
                    // Check if player is holding the Death Note
                    boolean holdingDeathNote = client.field_1724.method_6047().method_31574(DeathNote.DEATH_NOTE_ITEM) ||
                            client.field_1724.method_6079().method_31574(DeathNote.DEATH_NOTE_ITEM);

                    if (holdingDeathNote) {
                        // Play Death Note open sound
                        class_310.method_1551().method_1483().method_4873(
                                class_1109.method_4758(DEATH_NOTE_OPEN_SOUND, 1.0f)
                        );
                        
                        // Open the Death Note screen
                        client.method_1507(new DeathNoteScreen());
                    }
                }
            }
        });
    }
}
