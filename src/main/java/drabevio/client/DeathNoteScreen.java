/*
 * Client screen where a name and a death type from 1 to 4 are entered and sent to the server. On
 * init it lays out two text fields and a button around the window centre. On render it draws a
 * bordered panel with the rules text, then the fields, then the base widgets. Mouse, key and
 * character input are routed to the fields by hand: Tab toggles focus, Enter submits, and the type
 * field accepts only the digits 1 to 4. executeDeathNote validates both fields, sends a
 * DeathNotePayload, clears the fields and closes the screen.
 */
package drabevio.client;

import drabevio.network.DeathNotePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DeathNoteScreen extends class_437 {

    /**
     * Both fields are rebuilt each time method_25426 runs. The render and input handlers
     * dereference them directly, so they are only usable after init.
     */
    private class_342 usernameField;
    private class_342 deathTypeField;

    /**
     * These set the panel size, centred on the window. With a width of 256, the panel's left edge
     * is centerX - 128.
     */
    private static final int BOOK_WIDTH = 256;
    private static final int BOOK_HEIGHT = 180;

    public DeathNoteScreen() {
        super(class_2561.method_43470("Death Note"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // For an 854 by 480 window, centerX is 427 and centerY is 240. The username field then
        // starts at x 347, y 250, and the type field at y 275.
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Username text field - centered in the "page" area
        usernameField = new class_342(
                this.field_22793,
                centerX - 80,
                centerY + 10,
                160,
                20,
                class_2561.method_43470("Username")
        );
        // The limit of 1 on the type field matches the single-digit range checked in
        // executeDeathNote and the per-character filter in method_25400.
        usernameField.method_1880(16);
        usernameField.method_47404(class_2561.method_43470("Enter username..."));
        // The fields are added through method_25429 and drawn by hand in method_25394. The button
        // goes through method_37063 and is drawn by the base render call at the end of
        // method_25394.
        this.method_25429(usernameField);

        // Death type number field
        deathTypeField = new class_342(
                this.field_22793,
                centerX - 80,
                centerY + 35,
                160,
                20,
                class_2561.method_43470("Death Type")
        );
        deathTypeField.method_1880(1);
        deathTypeField.method_47404(class_2561.method_43470("1-4"));
        this.method_25429(deathTypeField);

        // Write name button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Write Name"),
                button -> executeDeathNote()
        ).method_46434(centerX - 50, centerY + 62, 100, 20).method_46431());
    }

    /**
     * Reads both fields trimmed and returns silently, leaving the screen open, on any bad input.
     * For example, "  Steve " becomes "Steve", "5" fails the range check, and an empty or
     * non-numeric type throws NumberFormatException and also returns. The fields are cleared and
     * the screen closed only after a send.
     */
    private void executeDeathNote() {
        String username = usernameField.method_1882().trim();
        String deathTypeStr = deathTypeField.method_1882().trim();

        // An empty or all-blank name sends nothing, and the screen stays open.
        if (username.isEmpty()) {
            return;
        }

        int deathType;
        try {
            deathType = Integer.parseInt(deathTypeStr);
            // The server repeats this range check, so it is not the only guard on the death type.
            if (deathType < 1 || deathType > 4) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }

        // Send the payload to the server
        ClientPlayNetworking.send(new DeathNotePayload(username, deathType));

        // Clear fields
        usernameField.method_1852("");
        deathTypeField.method_1852("");

        // Close the screen
        this.method_25419();
    }

    /**
     * Draw order matters here: background, panel, border, text, fields, then super for the button.
     * Each later step paints over the earlier ones.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Semi-transparent dark background
        super.method_25420(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // In an 854 by 480 window, the panel spans x 299 to 555 and y 150 to 330.
        int bookLeft = centerX - BOOK_WIDTH / 2;
        int bookTop = centerY - BOOK_HEIGHT / 2;

        // Book background - dark parchment
        context.method_25294(bookLeft, bookTop, bookLeft + BOOK_WIDTH, bookTop + BOOK_HEIGHT, 0xFF1A1A1A); // dark background

        // Book border - dark red
        int borderColor = 0xFF3D0000; // dark red
        // The four strips sit just outside the panel. Each 2-pixel strip extends from bookLeft - 2
        // to bookLeft + BOOK_WIDTH + 2 at the top and bottom, so the corners are covered.
        int borderThickness = 2;
        // Top border
        context.method_25294(bookLeft - borderThickness, bookTop - borderThickness,
                bookLeft + BOOK_WIDTH + borderThickness, bookTop, borderColor);
        // Bottom border
        context.method_25294(bookLeft - borderThickness, bookTop + BOOK_HEIGHT,
                bookLeft + BOOK_WIDTH + borderThickness, bookTop + BOOK_HEIGHT + borderThickness, borderColor);
        // Left border
        context.method_25294(bookLeft - borderThickness, bookTop,
                bookLeft, bookTop + BOOK_HEIGHT, borderColor);
        // Right border
        context.method_25294(bookLeft + BOOK_WIDTH, bookTop,
                bookLeft + BOOK_WIDTH + borderThickness, bookTop + BOOK_HEIGHT, borderColor);

        // Title
        context.method_27534(this.field_22793,
                class_2561.method_43470("DEATH NOTE").method_27694(style -> style.method_10982(true)),
                centerX, bookTop + 10, 0xFFFFFFFF);

        // Rules text
        int textY = bookTop + 30;
        // textY steps down from bookTop + 30. The lines land at offsets 30, 45, 55, 73, 86 and 96,
        // which keeps them above the username field at centerY + 10, which is offset 100.
        int lineHeight = 10;

        context.method_27534(this.field_22793,
                class_2561.method_43470("Rules of the Death Note:"),
                centerX, textY, 0xFFCCCCCC);
        textY += lineHeight + 5;

        context.method_27534(this.field_22793,
                class_2561.method_43470("The human whose name is written"),
                centerX, textY, 0xFFAAAAAA);
        textY += lineHeight;

        context.method_27534(this.field_22793,
                class_2561.method_43470("in this note shall die."),
                centerX, textY, 0xFFAAAAAA);
        textY += lineHeight + 8;

        context.method_27534(this.field_22793,
                class_2561.method_43470("Death Types:"),
                centerX, textY, 0xFFCCCCCC);
        textY += lineHeight + 3;

        // These numbers match the switch cases in the server receiver and in applyDeathEffect.
        context.method_27534(this.field_22793,
                class_2561.method_43470("1 - Thunder  |  2 - Fire"),
                centerX, textY, 0xFF8888FF);
        textY += lineHeight;

        context.method_27534(this.field_22793,
                class_2561.method_43470("3 - Poison   |  4 - Fall"),
                centerX, textY, 0xFF8888FF);

        // Render widgets
        usernameField.method_25394(context, mouseX, mouseY, delta);
        deathTypeField.method_25394(context, mouseX, mouseY, delta);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Empty: method_25394 draws the background first, and the base render would draw it
        // again over the book.
    }

    /**
     * The fields are tested before the base handler, and focus is set explicitly on the one that
     * took the click. Clicks anywhere else, including on the button, go to super.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (usernameField.method_25402(mouseX, mouseY, button)) {
            this.method_25395(usernameField);
            return true;
        }
        if (deathTypeField.method_25402(mouseX, mouseY, button)) {
            this.method_25395(deathTypeField);
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Tab and Enter are handled only while one of the fields has focus. Other keys are offered to
     * the username field, then the type field, then the base handler, and the first one that
     * reports handling stops the chain.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Tab to switch between fields
        if (usernameField.method_25370() || deathTypeField.method_25370()) {
            if (keyCode == GLFW.GLFW_KEY_TAB) {
                if (usernameField.method_25370()) {
                    this.method_25395(deathTypeField);
                } else {
                    this.method_25395(usernameField);
                }
                return true;
            }
            // Enter to submit
            if (keyCode == GLFW.GLFW_KEY_ENTER) {
                // Enter runs the same validation as the button, so invalid input leaves the screen
                // open.
                executeDeathNote();
                return true;
            }
            return usernameField.method_25404(keyCode, scanCode, modifiers)
                    || deathTypeField.method_25404(keyCode, scanCode, modifiers)
                    || super.method_25404(keyCode, scanCode, modifiers);
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // The username field takes any character. The type field takes only the characters 1 to 4
        // and reports any other character as unhandled.
        if (usernameField.method_25370()) {
            return usernameField.method_25400(chr, modifiers);
        }
        if (deathTypeField.method_25370()) {
            if (chr >= '1' && chr <= '4') {
                return deathTypeField.method_25400(chr, modifiers);
            }
            return false;
        }
        return super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
