/*
 * Checks the chat-filter plug-in, which masks listed words and lowers lines with many capitals, by
 * loading it from target/classes into a Server that prints to a byte buffer. start runs before
 * each test with a new temporary folder, so each test begins with the plug-in just enabled and
 * config.yml written under plugins/ChatFilter. run feeds console lines through the server and
 * returns only what they printed, and the tests compare that text and the saved file.
 */
package me.NorraDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// ChatFilter on the stand-in server, loaded from its plugin.yml as the start does.
public class MainClassTest {
	private static final String WARNING = "[Steve] Please do not swear, Steve!\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private File config;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		config = new File(folder.getRoot(), "plugins/ChatFilter/config.yml");
	}

	// Runs console lines and gives what they printed.
	private String run(String... lines) {
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesDefaultsAndDisableLogs() throws Exception {
		assertEquals("ChatFilter has been enabled\n", out.toString());
		String saved = Files.readString(config.toPath());
		// The written defaults include the caps threshold of 50 next to the word list and the
		// warning.
		assertTrue(saved, saved.contains("- damn") && saved.contains("CapsPercent: 50") && saved.contains("WarningMessage: Please do not swear, [Player]!"));
		assertEquals(WARNING + "<Steve> ***** \n", run("Steve: damn"));
		server.stop();
		assertTrue(out.toString().endsWith("ChatFilter has been disabled\n"));
	}

	@Test
	public void chatMasksListedWordsAndWarns() {
		// Five stars replace any listed word, whatever its length or case, and the trailing "!"
		// goes with it.
		assertEquals(WARNING + "<Steve> oh ***** ok \n", run("Steve: oh DaMn! ok"));
		assertEquals("<Steve> all clean \n", run("Steve: all clean"));
	}

	@Test
	public void addSavesWordAndMasksIt() throws Exception {
		assertEquals("§aAdded word §6darn§a to the Swear Filter list\n", run("sf add darn"));
		assertTrue(Files.readString(config.toPath()).contains("- darn"));
		assertEquals(WARNING + "<Steve> ***** \n", run("Steve: darn"));
		assertEquals("§cUsage: /sf add <word>\n", run("sf add"));
	}

	@Test
	public void reloadReadsTheFileAgain() throws Exception {
		Files.writeString(config.toPath(), "Words:\n- heck\nWarningMessage: NONE\n");
		assertEquals("§aSwear Words list reloaded!\n", run("sf reload"));
		assertEquals("<Steve> ***** \n", run("Steve: heck"));
		assertEquals("§cUsage: /sf reload\n", run("sf"));
		// Any other subcommand prints a multi-line help, starting with a gold header.
		assertTrue(run("sf remove").startsWith("§6ChatFilter Usage:\n§a/sf add <word>"));
	}

	@Test
	public void repeatedTokenAndDuplicateWordAreMasked() {
		assertEquals(WARNING + "<Steve> ***** x ***** \n", run("Steve: damn x damn"));
		run("sf add Damn");
		assertEquals(WARNING + "<Steve> ***** \n", run("Steve: damn"));
	}

	@Test
	public void setPercentStoresANumberAndRefusesOtherText() throws Exception {
		// A valid percentage is stored without any reply.
		assertEquals("", run("sf setpercent 20"));
		// At 20, "HEllo World" (3 capitals among 10 letters, 30%) is lowercased and gets no
		// warning.
		assertEquals("<Steve> hello world \n", run("Steve: HEllo World"));
		// "50%" is not a plain number, so it is refused and the saved 20 below is kept.
		assertEquals("§aPlease enter a numerical value between 0 and 100\n", run("sf setpercent 50%"));
		assertTrue(Files.readString(config.toPath()).contains("CapsPercent: 20"));
	}

	@Test
	public void capsFilterLowercasesFromThePercentage() {
		// At the default 50, "ABCdef" (3 of 6, 50%) is lowercased, while "ABcdef" (2 of 6, 33%) is
		// kept.
		assertEquals("<Steve> abcdef \n", run("Steve: ABCdef"));
		assertEquals("<Steve> ABcdef \n", run("Steve: ABcdef"));
		// "HELLO" is all capitals yet is kept as typed.
		assertEquals("<Steve> HELLO \n", run("Steve: HELLO"));
		run("sf setpercent 0");
		// At 0, even an all-capital line of six letters is left as typed.
		assertEquals("<Steve> ABCDEF \n", run("Steve: ABCDEF"));
	}
}
