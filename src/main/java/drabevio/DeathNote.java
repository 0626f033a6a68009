/*
 * Runs at mod startup on both sides. It registers the payload type and then its server receiver,
 * then registers the Death Note item in the item registry under this mod's namespace, and adds it
 * to the Tools & Utilities creative tab. DEATH_NOTE_ITEM is assigned here and is read later by the
 * client key handler and the server receiver to check what a player holds.
 */
package drabevio;

import drabevio.item.DeathNoteItem;
import drabevio.network.DeathNoteNetworking;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeathNote implements ModInitializer {
	public static final String MOD_ID = "death-note-gq6hj7tf";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it. The client tick handler and the server receiver both
	 * compare held stacks against this exact reference.
	 */
	public static class_1792 DEATH_NOTE_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Death Note Mod!");

		// Register networking
		DeathNoteNetworking.registerPayloads();
		// The payload type is registered first because Fabric requires a payload ID to be
		// registered before a receiver for it can be added.
		DeathNoteNetworking.registerServerReceivers();

		// Register the Death Note item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "drabevio");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		DEATH_NOTE_ITEM = registerItem(itemKey, DeathNoteItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add to Tools & Utilities creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(DEATH_NOTE_ITEM);
		});
	}

	/**
	 * Applies the key to the settings and builds the item through the factory with those settings.
	 * It then registers the result under the same key and returns the registered instance, so the
	 * caller keeps the reference that was actually registered.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory,
			class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = itemFactory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
