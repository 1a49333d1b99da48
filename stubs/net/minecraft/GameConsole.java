/*
 * Uses one player, inventory and stack for both worlds, and that player's own world is always the
 * server one; in the game, client and server each keep their own copies.
 */
package net.minecraft;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** Stand-in for the game: one player in a server world, a client world beside it, played one action a line. */
public final class GameConsole {
	public static void run(InputStream input, PrintStream out) throws IOException {
		class_1937 server = new class_1937(false, out), client = new class_1937(true, out);
		class_1657 player = new class_1657(server);
		class_1799[] slots = player.inventory.slots;
		BufferedReader in = new BufferedReader(new InputStreamReader(input));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			class_1799 held = slots[0];
			switch (words[0]) {
				case "give" -> {
					class_1792 item = class_7923.field_41178.entries.get(words[1]);
					slots[0] = item == null ? held : new class_1799(item, 1);
					out.println(item == null ? "Unknown item: " + words[1] : "Gave " + slots[0] + ", max stack " + item.maxCount);
				}
				case "use" -> {
					if (!held.method_7960()) {
						out.println("Client: " + held.item.method_7836(client, player, class_1268.field_5808));
						out.println("Server: " + held.item.method_7836(server, player, class_1268.field_5808));
					}
				}
				case "show" -> {
					List<class_2561> tooltip = new ArrayList<>();
					if (!held.method_7960()) {
						out.println(held + ", glint " + held.item.method_7886(held));
						held.item.method_67187(held, null, null, tooltip::add, null);
					}
					tooltip.forEach(text -> out.println("  " + text.method_10851().replaceAll("§.", "")));
				}
				case "swap" -> {
					slots[0] = slots[40];
					slots[40] = held;
				}
				case "tick" -> {
					for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
						player.method_5773();
					}
					out.println(player.effects.isEmpty() ? "No effects" : "Effects:");
					player.effects.values().forEach(effect -> out.println("  " + effect));
				}
				case "walk" -> out.println("Walks on " + words[1] + ": "
					+ player.method_26319(new class_3610(words[1].equals("lava") ? class_3612.field_15908 : class_3612.field_15910)));
				case "take" -> {
					int slot = Integer.parseInt(words[1]);
					class_1799 taken = words.length > 2 ? player.inventory.method_5434(slot, Integer.parseInt(words[2]))
						: player.inventory.method_5441(slot);
					out.println("Took " + taken + "; slot " + slot + " holds " + slots[slot]);
				}
				case "tab" -> out.println("Tab: " + ItemGroupEvents.entries(class_7706.field_40197).stream().map(item -> item.key.method_29177()).toList());
				default -> out.println("Unknown command: " + line);
			}
		}
	}
}
