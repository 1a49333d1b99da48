package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance. */
public class class_1293 {
	/**
	 * The effect type is a plain name string, not the game's registry entry.
	 */
	final String type;
	int duration;
	final int amplifier;
	final boolean ambient, particles, icon;

	public class_1293(String type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }

	public class_1293(String type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
		this.icon = icon;
	}

	@Override
	public String toString() {
		return type + " amplifier " + amplifier + ", " + duration + " ticks" + (ambient ? ", ambient" : "")
			+ (particles ? "" : ", no particles") + (icon ? "" : ", no icon");
	}
}
