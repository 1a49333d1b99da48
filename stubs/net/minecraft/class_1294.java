package net.minecraft;

/** Stand-in for Minecraft's StatusEffects. */
public final class class_1294 {
	/**
	 * Plain names here; the game's fields are registry entries.
	 */
	public static final String field_5904 = "Speed", field_5917 = "Haste", field_5903 = "Hunger", field_5910 = "Strength";
}
