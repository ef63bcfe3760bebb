// Stand-in for Bukkit's JavaPlugin: a plug-in's server, description, data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	// called by the host when it loads the plug-in
	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name : description.getCommands()) commands.put(name, new PluginCommand());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	// drops the loaded configuration and reads the file into a new one
	public void reloadConfig() {
		// No defaults are taken from a config.yml inside the jar, unlike Bukkit.
		config = new FileConfiguration();
		try {
			config.load(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// A failed write throws here, where Bukkit only logs it.
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// null when plugin.yml does not declare the command
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
