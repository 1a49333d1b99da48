package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack. */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	final class_1792 item;
	int count;
	/**
	 * Starts empty, without the item defaults that the game's stacks carry, so reads give the
	 * fallback until a value is set.
	 */
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() { return item == null || count <= 0; }

	public boolean method_31574(class_1792 item) { return this.item == item; }

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

	/** Takes up to amount items off into a stack of their own. */
	public class_1799 method_7971(int amount) {
		class_1799 taken = new class_1799(item, Math.min(amount, count));
		taken.components.putAll(components);
		count -= taken.count;
		return taken;
	}

	@Override
	public String toString() { return method_7960() ? "nothing" : count + " " + item.key.method_29177(); }
}
