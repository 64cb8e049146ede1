// Stand-in for the Bukkit server: the base class of a plug-in, with its server, description and configuration.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	// Called by the server once it has created the plug-in, before onEnable.
	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	// Reads the config file again, with the plug-in's own config.yml as its defaults.
	public void reloadConfig() {
		config = new FileConfiguration(configFile, getClass().getResource("/config.yml"));
	}

	/**
	 * A failed write throws here; Bukkit's saveConfig logs it.
	 */
	public void saveConfig() {
		getConfig().save(configFile);
	}
}
