// Stand-in for the Bukkit server: a player known by name, online or not.
package org.bukkit;

public interface OfflinePlayer {
	boolean isOnline();
}
