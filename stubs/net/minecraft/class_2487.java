package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's NbtCompound. */
public class class_2487 {
	/**
	 * Holds only ints, unlike the game's compound, which holds any tag.
	 */
	private final Map<String, Integer> values = new HashMap<>();

	public boolean method_10545(String key) { return values.containsKey(key); }

	public Optional<Integer> method_10550(String key) { return Optional.ofNullable(values.get(key)); }

	public void method_10569(String key, int value) { values.put(key, value); }

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}
}
