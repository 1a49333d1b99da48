package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Minecraft's LivingEntity. */
public abstract class class_1309 {
	final class_1937 world;
	double x, y, z;
	final Map<String, class_1293> effects = new TreeMap<>();

	protected class_1309(class_1937 world) { this.world = world; }

	public class_1937 method_37908() { return world; }

	public double method_23317() { return x; }

	public double method_23318() { return y; }

	public double method_23321() { return z; }

	public abstract class_1799 method_5998(class_1268 hand);

	public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

	/** A stronger effect, or a longer one as strong, replaces the one there. */
	public boolean method_6092(class_1293 effect) {
		return effects.merge(effect.type, effect, (old, now) -> now.amplifier > old.amplifier
			|| now.amplifier == old.amplifier && now.duration > old.duration ? now : old) == effect;
	}

	public boolean method_26319(class_3610 fluidState) { return false; }

	/**
	 * Only counts each effect down by one and drops it at zero; the game's entity tick does far
	 * more.
	 */
	public void method_5773() { effects.values().removeIf(effect -> --effect.duration <= 0); }
}
