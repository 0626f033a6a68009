/*
 * Server side of the Death Note. It registers the client-to-server payload and a receiver that
 * runs on the server thread. The receiver rechecks that the sender holds the note and that the
 * type is between 1 and 4. It then applies the chosen effect to the first online player whose name
 * matches case-insensitively. If no player matches, it applies the effect to every living entity,
 * near the sender or near any online player, whose display name matches, and reports how many
 * entities were affected.
 */
package drabevio.network;

import drabevio.DeathNote;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

public class DeathNoteNetworking {
    /**
     * These are half-widths of cube-shaped search boxes. A value of 200 gives a box 400 blocks
     * across centred on the sender, and 100 gives a box 200 blocks across around each player.
     */
    private static final double SENDER_RANGE = 200;
    private static final double ANY_PLAYER_RANGE = 100;

    public static void registerPayloads() {
        PayloadTypeRegistry.playC2S().register(DeathNotePayload.ID, DeathNotePayload.CODEC);
    }

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(DeathNotePayload.ID, (payload, context) -> {
            // The work is handed to the server thread so that world and entity changes do not run
            // on the network thread.
            context.server().execute(() -> {
                class_3222 sender = context.player();
                if (sender == null) return;

                // Check if the player is holding the Death Note
                boolean holdingDeathNote = sender.method_6047().method_31574(DeathNote.DEATH_NOTE_ITEM) ||
                        sender.method_6079().method_31574(DeathNote.DEATH_NOTE_ITEM);

                if (!holdingDeathNote) {
                    sender.method_7353(class_2561.method_43470("You must be holding the Death Note!").method_27692(class_124.field_1061), false);
                    return;
                }

                String targetName = payload.targetName();
                int deathType = payload.deathType();

                if (deathType < 1 || deathType > 4) {
                    sender.method_7353(class_2561.method_43470("Invalid death type! Use 1-4.").method_27692(class_124.field_1061), false);
                    return;
                }

                // Player target check
                class_3222 targetedPlayer = null;
                // The first online player whose name matches case-insensitively wins, so "steve"
                // targets a player named "Steve".
                for (class_3222 player : context.server().method_3760().method_14571()) {
                    if (player.method_5477().getString().equalsIgnoreCase(targetName)) {
                        targetedPlayer = player;
                        break;
                    }
                }

                if (targetedPlayer != null) {
                    class_3218 targetWorld = targetedPlayer.method_51469();

                    switch (deathType) {
                        case 1 -> {
                            // If the lightning entity cannot be created, nothing is spawned, but
                            // the sender still gets the confirmation message.
                            class_1538 lightning = class_1299.field_6112.method_5888(targetWorld, null, targetedPlayer.method_24515(), class_3730.field_16462, false, false);
                            if (lightning != null) targetWorld.method_8649(lightning);

                            sender.method_7353(class_2561.method_43470(targetName + "'s name has been written. Death by thunder awaits them.").method_27692(class_124.field_1079), false);
                        }

                        case 2 -> {
                            targetedPlayer.method_5639(30.0f);
                            sender.method_7353(class_2561.method_43470(targetName + "'s name has been written. They shall burn.").method_27692(class_124.field_1079), false);
                        }

                        case 3 -> {
                            // The durations are in ticks: 600 and 400 ticks are 30 and 20 seconds
                            // at 20 ticks per second.
                            targetedPlayer.method_37222(new class_1293(class_1294.field_5899, 600, 4), sender);
                            targetedPlayer.method_37222(new class_1293(class_1294.field_5920, 400, 2), sender);

                            sender.method_7353(class_2561.method_43470(targetName + "'s name has been written. Poison courses through their veins.").method_27692(class_124.field_1079), false);
                        }

                        case 4 -> {
                            // Moves the target 60 blocks straight up in its own world, keeping its
                            // x, z and facing.
                            targetedPlayer.method_48105(
                                    targetWorld,
                                    targetedPlayer.method_23317(),
                                    targetedPlayer.method_23318() + 60.0,
                                    targetedPlayer.method_23321(),
                                    Set.of(),
                                    targetedPlayer.method_36454(),
                                    targetedPlayer.method_36455(),
                                    true
                            );

                            sender.method_7353(class_2561.method_43470(targetName + "'s name has been written. They shall fall from the heavens.").method_27692(class_124.field_1079), false);
                        }
                    }
                    // Returning here means that when a player matches, no entity with the same
                    // display name is affected as well.
                    return;
                }

                // This path is reached only when no online player's name matches.
                int affected = applyDeathToEntityGroup(sender, targetName, deathType);
                if (affected <= 0) {
                    sender.method_7353(class_2561.method_43470("No matching entities found nearby for '" + targetName + "'.").method_27692(class_124.field_1061), false);
                } else {
                    sender.method_7353(
                            class_2561.method_43470("The name '" + targetName + "' has been written. " + affected + " entities were affected.")
                                    .method_27692(class_124.field_1079),
                            false
                    );
                }
            });
        });
    }

    /**
     * Collects matching living entities into a set and applies the effect to each one, returning
     * the count. It returns 0 when there is no server, when the trimmed name is empty, or when
     * nothing matches. Each world is queried with the same sender-centred box and with a box
     * around every online player, whichever world that player is in.
     */
    private static int applyDeathToEntityGroup(class_3222 sender, String targetName, int deathType) {
        MinecraftServer server = sender.method_5682();
        if (server == null) return 0;

        // The name is trimmed and lower-cased once here, and isValidTarget compares it against
        // each display name normalized the same way.
        String normalizedTarget = targetName.trim().toLowerCase();
        if (normalizedTarget.isEmpty()) return 0;

        // The set removes duplicates where boxes overlap. For example, a mob within 100 blocks of
        // two players, or of a player and the sender, is affected once.
        Set<class_1297> affectedEntities = new HashSet<>();
        class_243 senderPos = sender.method_19538();
        class_238 senderBox = new class_238(
                senderPos.field_1352 - SENDER_RANGE,
                senderPos.field_1351 - SENDER_RANGE,
                senderPos.field_1350 - SENDER_RANGE,
                senderPos.field_1352 + SENDER_RANGE,
                senderPos.field_1351 + SENDER_RANGE,
                senderPos.field_1350 + SENDER_RANGE
        );

        for (class_3218 world : server.method_3738()) {
            // Entities near sender
            world.method_8333(
                    null,
                    senderBox,
                    e -> isValidTarget(e, normalizedTarget)
            ).forEach(affectedEntities::add);

            // Entities near every player
            for (class_3222 player : server.method_3760().method_14571()) {
                class_243 playerPos = player.method_19538();
                class_238 playerBox = new class_238(
                        playerPos.field_1352 - ANY_PLAYER_RANGE,
                        playerPos.field_1351 - ANY_PLAYER_RANGE,
                        playerPos.field_1350 - ANY_PLAYER_RANGE,
                        playerPos.field_1352 + ANY_PLAYER_RANGE,
                        playerPos.field_1351 + ANY_PLAYER_RANGE,
                        playerPos.field_1350 + ANY_PLAYER_RANGE
                );

                world.method_8333(
                        null,
                        playerBox,
                        e -> isValidTarget(e, normalizedTarget)
                ).forEach(affectedEntities::add);
            }
        }

        if (affectedEntities.isEmpty()) return 0;

        int affectedCount = 0;
        for (class_1297 entity : affectedEntities) {
            // Every collected entity passed isValidTarget, which requires class_1309, so each one
            // is counted.
            if (entity instanceof class_1309 livingEntity) {
                applyDeathEffect(livingEntity, sender, deathType);
                affectedCount++;
            }
        }

        return affectedCount;
    }

    /**
     * Accepts only living entities that pass both method_29504 and method_5805 and whose trimmed,
     * lower-cased display name equals the target. For example, " Bob " matches "bob".
     */
    private static boolean isValidTarget(class_1297 entity, String normalizedTarget) {
        if (!(entity instanceof class_1309 livingEntity)) return false;
        if (livingEntity.method_29504() || !livingEntity.method_5805()) return false;
        String displayName = livingEntity.method_5476().getString().trim().toLowerCase();
        return displayName.equals(normalizedTarget);
    }

    /**
     * Applies the same four effects as the player path in the receiver but sends no message. The
     * caller builds the summary message from the count.
     */
    private static void applyDeathEffect(class_1309 target, class_3222 sender, int deathType) {
        class_3218 targetWorld = (class_3218) target.method_37908();

        switch (deathType) {
            case 1 -> {
                class_1538 lightning = class_1299.field_6112.method_5888(targetWorld, null, target.method_24515(), class_3730.field_16462, false, false);
                if (lightning != null) targetWorld.method_8649(lightning);
            }

            case 2 -> target.method_5639(30.0f);

            case 3 -> {
                target.method_37222(new class_1293(class_1294.field_5899, 600, 4), sender);
                target.method_37222(new class_1293(class_1294.field_5920, 400, 2), sender);
            }

            case 4 -> target.method_48105(
                    targetWorld,
                    target.method_23317(),
                    target.method_23318() + 60.0,
                    target.method_23321(),
                    Set.of(),
                    target.method_36454(),
                    target.method_36455(),
                    true
            );
        }
    }
}
