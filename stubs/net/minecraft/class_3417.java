package net.minecraft;

/** Stand-in for Minecraft's SoundEvents. */
public enum class_3417 {
	field_14627
}
