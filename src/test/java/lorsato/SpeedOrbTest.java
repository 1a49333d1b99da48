/*
 * Boots the mod once for the whole class while catching what it writes to stderr, then plays fresh
 * console sessions through Launch.play and matches their printed text. Each session gives one orb
 * into slot 0 and uses it a chosen number of times; the outputs show each use adding 10 to the
 * boost level. Whole lines are matched, so changed wording, effect order or durations fail here.
 */
package lorsato;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Launch;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's jobs through the README's start: the loader stand-in, the mixins and the game console. */
class SpeedOrbTest {
	private static final String ORB = "speed-orb-5ehbva4p:lorsato";
	/**
	 * Suffix of each off-hand effect line: class_1293 prints these words for ambient true,
	 * particles false and icon false.
	 */
	private static final String FLAGS = " ticks, ambient, no particles, no icon\n";
	private static String log;

	@BeforeAll
	static void boot() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Stderr is put back in finally, so a failing boot still restores it; the capture is read
		// only after that.
		System.setErr(new PrintStream(captured, true));
		try {
			Launch.boot();
		} finally {
			System.setErr(err);
		}
		log = captured.toString();
	}

	/** What a fresh game session prints once an orb is given and used this many times, then for these actions. */
	private static String orb(int uses, String actions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The last action needs no trailing newline, since readLine also returns a final
		// unterminated line.
		String input = "give " + ORB + "\n" + "use\n".repeat(uses) + actions;
		Launch.play(new ByteArrayInputStream(input.getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	@Test
	void loadRegistersTheOrbWithStackSizeOne() throws Exception {
		assertTrue(log.contains("Initializing Speed Orb Mod!"), log);
		assertTrue(orb(0, "").contains("Gave 1 " + ORB + ", max stack 1"));
	}

	@Test
	void creativeTabListsTheOrb() throws Exception {
		assertTrue(orb(0, "tab").endsWith("Tab: [" + ORB + "]\n"));
	}

	@Test
	void useRaisesTheLevelOnTheServerOnlyAndCyclesAfterOneHundred() throws Exception {
		String out = orb(2, "");
		// The Client and Server lines print only after their call returns, so the sound and action
		// bar printed before "Server" come from the server call; level 10 plays pitch 1.5.
		assertTrue(out.contains("Client: success\nSound field_14627 (field_15248) at 0.0 0.0 0.0, volume 0.7, pitch 1.5\n"
			+ "Action bar: Speed Orb boost level: 10\nServer: success\n"), out);
		assertTrue(out.endsWith("pitch 2.0\nAction bar: Speed Orb boost level: 20\nServer: success\n"), out);
		// Ten uses reach 100 and grant Strength, and the eleventh wraps to 10; one tick then
		// leaves the 200-tick grant at 199.
		out = orb(11, "tick");
		assertTrue(out.contains("level: 100\nChat: Maximum boost reached! Strength VI granted!\n"), out);
		assertTrue(out.endsWith("level: 10\nServer: success\nEffects:\n  Strength amplifier 5, 199 ticks\n"), out);
	}

	@Test
	void glintOnceUsed() throws Exception {
		assertTrue(orb(0, "show").contains(ORB + ", glint false"));
		assertTrue(orb(1, "show").contains(ORB + ", glint true"));
	}

	@Test
	void tooltipFollowsTheThresholds() throws Exception {
		assertTrue(orb(0, "show").endsWith("\n  Right-click to increase boost level\n  Place in off-hand for effects\n"));
		assertTrue(orb(1, "show").endsWith("\n  Boost Level: 10\n  When in off-hand:\n  • 100x movement speed\n"
			+ "  • 5x mining speed\n  • Hunger III\n"));
		// Each pair checks a threshold from both sides: water walking holds from level 20 to 50,
		// lava from 60 to 90, and the Strength line appears at 100.
		assertTrue(orb(2, "show").endsWith("III\n  • Water walking\n"));
		assertTrue(orb(5, "show").endsWith("III\n  • Water walking\n"));
		assertTrue(orb(6, "show").endsWith("Water walking\n  • Lava walking\n"));
		assertTrue(orb(9, "show").endsWith("Water walking\n  • Lava walking\n"));
		assertTrue(orb(10, "show").endsWith("Lava walking\n  • Strength VI bonus\n"));
	}

	@Test
	void offHandOrbGivesEffectsEachServerTick() throws Exception {
		// The effects map is a TreeMap, so these lines come sorted by effect name; amplifier 4 is
		// Haste V and 2 is Hunger III.
		assertTrue(orb(1, "swap\ntick").endsWith(":\n  Haste amplifier 4, 39" + FLAGS + "  Hunger amplifier 2, 39" + FLAGS
			+ "  Speed amplifier 99, 39" + FLAGS));
		assertTrue(orb(0, "swap\ntick").endsWith("No effects\n"));
		assertTrue(orb(1, "tick").endsWith("No effects\n"));
		// After one tick the effects sit at 39; with the orb back in the main hand, 39 more ticks
		// count them down to zero.
		assertTrue(orb(1, "swap\ntick\nswap\ntick 39").endsWith("No effects\n"));
		assertFalse(orb(9, "swap\ntick").contains("Strength"));
		// 201 ticks outlast the 200-tick Strength grant, so the Strength left at 39 can only come
		// from the off-hand refresh.
		assertTrue(orb(10, "swap\ntick 201").endsWith("  Strength amplifier 5, 39" + FLAGS));
	}

	@Test
	void fluidWalkingFollowsTheLevel() throws Exception {
		assertTrue(orb(1, "swap\nwalk water").endsWith("water: false\n"));
		assertTrue(orb(2, "swap\nwalk water").endsWith("water: true\n"));
		assertTrue(orb(5, "swap\nwalk lava").endsWith("lava: false\n"));
		assertTrue(orb(6, "swap\nwalk lava").endsWith("lava: true\n"));
	}

	@Test
	void offHandOrbStaysPut() throws Exception {
		String kept = "Took nothing; slot 40 holds 1 " + ORB + "\n";
		// Slot 40 is the off hand, and neither a whole take nor a split moves the orb out of it.
		assertTrue(orb(0, "swap\ntake 40\ntake 40 1").endsWith(kept + kept));
		String taken = "Took 1 " + ORB + "; slot 0 holds nothing\n";
		assertTrue(orb(0, "swap\ngive " + ORB + "\ntake 0\ngive " + ORB + "\ntake 0 1").endsWith(taken + "Gave 1 " + ORB + ", max stack 1\n" + taken));
	}
}
