// Stand-in for the Bukkit server: a command from a plugin.yml, handed to the plug-in that owns it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final JavaPlugin owner;
	private final String name;

	public Command(JavaPlugin owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	// A plug-in that answers false is shown the command's usage, which is /name where plugin.yml gives none.
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Ignores plugin.yml usage, which Bukkit sends instead.
		boolean done = owner.onCommand(sender, this, label, args);
		if (!done)
			sender.sendMessage("/" + name);
		return done;
	}
}
