package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's ItemGroupEvents. */
public final class ItemGroupEvents {
	private static final Map<class_5321<?>, List<ModifyEntries>> LISTENERS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) {
		return listener -> LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>()).add(listener);
	}

	/** Builds the tab's entries, as the game does when it shows the tab. */
	public static Entries entries(class_5321<?> tab) {
		Entries entries = new Entries();
		LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.modifyEntries(entries));
		return entries;
	}

	public interface Event { void register(ModifyEntries listener); }

	public interface ModifyEntries { void modifyEntries(Entries entries); }

	/**
	 * Entries hold bare items, without the stacks and visibility options of Fabric API's entries.
	 */
	public static final class Entries extends ArrayList<class_1792> {
		public void method_45421(class_1792 item) { add(item); }
	}
}
