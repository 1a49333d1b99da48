package net.minecraft;

import java.io.PrintStream;

/** Stand-in for Minecraft's World. */
public class class_1937 {
	public final boolean field_9236;
	final PrintStream out;

	public class_1937(boolean client, PrintStream out) {
		field_9236 = client;
		this.out = out;
	}

	/**
	 * Ignores except; the game leaves that player out.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		out.println("Sound " + sound + " (" + category + ") at " + x + " " + y + " " + z + ", volume " + volume + ", pitch " + pitch);
	}
}
