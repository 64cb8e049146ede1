// Stand-in for the Bukkit server: a command from a plugin.yml, handed to the plug-in that owns it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final JavaPlugin owner;

	public Command(JavaPlugin owner) {
		this.owner = owner;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return owner.onCommand(sender, this, label, args);
	}
}
