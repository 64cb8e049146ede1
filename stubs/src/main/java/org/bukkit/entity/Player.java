// Stand-in for the Bukkit server: an online player; what is sent to them is printed after their name.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final PrintStream out;
	private final PlayerInventory inventory;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
		inventory = new PlayerInventory(name, out);
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
