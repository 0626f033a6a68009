/*
 * Carries a target name and a death type from the client screen to the server receiver. The codec
 * writes the string and then the int, and it rebuilds the record through its constructor. The ID,
 * made from the mod namespace, ties the payload to the type registered in DeathNoteNetworking.
 */
package drabevio.network;

import drabevio.DeathNote;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DeathNotePayload(String targetName, int deathType) implements class_8710 {

    public static final class_8710.class_9154<DeathNotePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(DeathNote.MOD_ID, "death_note_action"));

    public static final class_9139<class_9129, DeathNotePayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, DeathNotePayload::targetName,
            class_9135.field_48550, DeathNotePayload::deathType,
            DeathNotePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
