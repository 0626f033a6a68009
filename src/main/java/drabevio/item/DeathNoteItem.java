/*
 * Defines the Death Note item. It always shows the enchantment glint, does nothing special when
 * used in a hand, and adds two translated tooltip lines, each with its own formatting. Opening the
 * note is done by the client key binding, not by using the item.
 */
package drabevio.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class DeathNoteItem extends class_1792 {
    public DeathNoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always have the enchantment glint
    }

    /**
     * The same result is returned for every world, player and hand, so using the item never opens
     * the screen.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Do nothing on normal right-click (keybind handles opening the screen)
        return class_1269.field_5811;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The two keys are looked up in the language files and always appear in this order.
        textConsumer.accept(class_2561.method_43471("item.death-note-gq6hj7tf.drabevio.tooltip1").method_27692(class_124.field_1079));
        textConsumer.accept(class_2561.method_43471("item.death-note-gq6hj7tf.drabevio.tooltip2").method_27692(class_124.field_1080));
    }
}
