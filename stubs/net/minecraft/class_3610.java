package net.minecraft;

/** Stand-in for Minecraft's FluidState. */
public record class_3610(class_3612 fluid) {
	public boolean method_39360(class_3612 fluid) { return this.fluid == fluid; }
}
