package lorsato;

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

import lorsato.item.SpeedOrbItem;

/**
 * Registers the speed orb item and places it in a creative tab; client setup lives in
 * SpeedOrbClient.
 */
public class SpeedOrb implements ModInitializer {
	public static final String MOD_ID = "speed-orb-5ehbva4p";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Assigned by registerItem() during mod initialization.
	public static class_1792 SPEED_ORB_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Speed Orb Mod!");

		// Create custom items with stored boost functionality
		final class_2960 speedOrbId = class_2960.method_60655(MOD_ID, "lorsato");

		final class_5321<class_1792> speedOrbKey = class_5321.method_29179(class_7924.field_41197, speedOrbId);

		// Stack size is capped at 1 so each orb keeps its own boost level in its own stack data.
		SPEED_ORB_ITEM = registerItem(speedOrbKey, SpeedOrbItem::new,
			new class_1792.class_1793().method_63686(speedOrbKey).method_7889(1));

		// Add items to creative menu
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(SPEED_ORB_ITEM);
		});
	}

	/**
	 * The key is applied to the settings before the factory runs, because the item constructor
	 * reads its settings and needs the registry key already present.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// Create the item instance using the provided key and settings
		T item = itemFactory.apply(settings.method_63686(key));

		// Register the item instance in the item registry.
		class_2378.method_39197(class_7923.field_41178, key, item);

		return item;
	}
}
