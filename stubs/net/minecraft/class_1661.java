package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's PlayerInventory. */
public class class_1661 {
	final class_1799[] slots = new class_1799[41];

	{ Arrays.fill(slots, class_1799.field_8037); }

	public class_1799 method_5438(int slot) { return slots[slot]; }

	public class_1799 method_5434(int slot, int amount) { return slots[slot].method_7971(amount); }

	public class_1799 method_5441(int slot) {
		class_1799 stack = slots[slot];
		slots[slot] = class_1799.field_8037;
		return stack;
	}
}
