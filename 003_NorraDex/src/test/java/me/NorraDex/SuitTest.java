/*
 * Checks the Suit plug-in, which gives a player a full set of armour of a named type, or an
 * enchanted diamond-grade set. Each test loads it from target/classes into a Server that prints to
 * a byte buffer, and then has Alex chat so that Alex exists as an online player. Each armour piece
 * put on prints one "wears" line, so a command's output shows exactly what was worn and in what
 * order.
 */
package me.NorraDex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Suit on the stand-in server, loaded from its plugin.yml as the start does, with Alex online.
public class SuitTest {
	// The enchantments every God-like piece has.
	private static final String GOD = "PROTECTION_ENVIRONMENTAL=127, PROTECTION_EXPLOSIONS=127, PROTECTION_FIRE=127, PROTECTION_PROJECTILE=127, ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		// The server creates a player the first time that name chats; without this, Alex would not
		// be online.
		server.run("Alex: hi");
	}

	// Runs a console line and gives what it printed.
	private String run(String line) {
		out.reset();
		server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enableAndDisableAreLogged() {
		// The buffer holds the enable log and then Alex's chat line from start.
		assertEquals("Suit has been enabled\n<Alex> hi\n", out.toString());
		out.reset();
		// Clearing the buffer leaves only the disable log to compare.
		server.stop();
		assertEquals("Suit has been disabled\n", out.toString());
	}

	@Test
	public void suitPutsOnArmourOfTheType() {
		// "GoLd" matches the GOLD materials whatever its case, but the closing message repeats it
		// as typed.
		assertEquals("Alex wears helmet: GOLD_HELMET\nAlex wears chestplate: GOLD_CHESTPLATE\n"
				+ "Alex wears leggings: GOLD_LEGGINGS\nAlex wears boots: GOLD_BOOTS\n"
				+ "Alex has been given GoLd Armour\n", run("s Alex GoLd"));
	}

	@Test
	public void godsuitPutsOnEnchantedArmour() {
		// All four pieces have the GOD set and THORNS at 127; the helmet adds OXYGEN and
		// WATER_WORKER, and the boots add PROTECTION_FALL. "gs" reaches godsuit as an alias.
		assertEquals("Alex wears helmet: DIAMOND_HELMET {" + GOD + "OXYGEN=127, WATER_WORKER=127, THORNS=127}\n"
				+ "Alex wears chestplate: DIAMOND_CHESTPLATE {" + GOD + "THORNS=127}\n"
				+ "Alex wears leggings: DIAMOND_LEGGINGS {" + GOD + "THORNS=127}\n"
				+ "Alex wears boots: DIAMOND_BOOTS {" + GOD + "PROTECTION_FALL=127, THORNS=127}\n"
				+ "Alex has been given God-like Diamond Armour\n", run("gs Alex Diamond"));
	}

	@Test
	public void mistakesPutNothingOn() {
		// One argument, or three as with the "gsuit" alias below, gives the command's usage and
		// puts nothing on.
		assertEquals("§eUsage:§r /suit <player> <type>\n", run("suit Alex"));
		assertEquals("§eUsage:§r /godsuit <player> <type>\n", run("gsuit Alex iron now"));
		// A name that has never chatted is not online, so both commands refuse it.
		assertEquals("Please enter an online player\n", run("suit Nobody iron"));
		assertEquals("Please enter an online player\n", run("godsuit Nobody iron"));
		assertEquals("§eUse a valid armour type:§r Leather, Gold, Iron or Diamond\n", run("suit Alex wood"));
		assertEquals("§eUse a valid armour type:§r Leather, Gold, Iron or Diamond\n", run("godsuit Alex wood"));
	}
}
