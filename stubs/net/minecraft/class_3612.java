package net.minecraft;

/** Stand-in for Minecraft's Fluids. */
public enum class_3612 {
	field_15910, field_15908
}
