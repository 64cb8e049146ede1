// Stand-in for the Bukkit server: loads plug-ins, passes chat and commands to them, prints what comes back.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private static final Pattern CHAT = Pattern.compile("(\\w+): (.*)");

	private final File root;
	private final PrintStream out;
	private final CommandSender console;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	// Usage: java -jar stubs.jar <plug-in jar or classes folder>...; then console lines until "stop".
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		for (String arg : args)
			server.load(new File(arg));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			server.run(line);
		server.stop();
	}

	// The plug-ins' data folders go under root/plugins; the console and the log print to out.
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		console = out::println;
		logger.setUseParentHandlers(false);
		for (Handler handler : logger.getHandlers())
			logger.removeHandler(handler);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println(record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	// Loads a plug-in jar or classes folder as the real server does, from its plugin.yml, and enables it.
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(root, "plugins/" + description.getName()));
		description.getCommands().forEach((name, attributes) -> {
			Command command = new Command(plugin, name);
			// A name or alias that is already taken keeps its first plug-in, and the later command
			// is dropped, where Bukkit still registers it under its plug-in-name prefix.
			commands.putIfAbsent(name.toLowerCase(), command);
			for (Object alias : (List<?>) attributes.getOrDefault("aliases", List.of()))
				commands.putIfAbsent(alias.toString().toLowerCase(), command);
		});
		plugins.add(plugin);
		plugin.onEnable();
	}

	// "Name: text" is that player's chat, or their command when it begins with /; else a console command.
	public void run(String line) {
		Matcher chat = CHAT.matcher(line);
		if (!chat.matches()) {
			dispatch(console, line);
			return;
		}
		Player player = players.computeIfAbsent(chat.group(1), name -> new Player(name, out));
		if (chat.group(2).startsWith("/"))
			dispatch(player, chat.group(2));
		else
			chat(player, chat.group(2));
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
			out.println("Unknown command: " + words[0]);
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		out.println("<" + player.getDisplayName() + "> " + event.getMessage());
	}

	public void stop() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = players.get(name);
		return player != null ? player : () -> false;
	}

	/**
	 * Only an exact, case-sensitive name is found here; Bukkit's server also accepts a unique
	 * start of a name, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}
}
