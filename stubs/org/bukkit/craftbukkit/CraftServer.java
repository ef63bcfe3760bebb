// Stand-in for CraftBukkit's CraftServer, and the host: it loads a plug-in from plugin.yml, dispatches
// command lines and advances ticks. It holds one world, named world.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
	private final File folder;
	private final MinecraftServer console = new MinecraftServer();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<World> worlds = new ArrayList<World>();
	private final CommandSender consoleSender = new CommandSender() {
		public void sendMessage(String message) {
			// Strips each section sign and the character after it, so colour codes are removed
			// before printing.
			System.out.println(message.replaceAll("\u00a7.", ""));
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public CraftServer(File folder) {
		this.folder = folder;
		worlds.add(new CraftWorld("world"));
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public MinecraftServer getServer() {
		return console;
	}

	public CommandSender getConsoleSender() {
		return consoleSender;
	}

	// hands the plug-in this server, its description and plugins/NAME/, and registers it by name
	public void register(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		pluginManager.addPlugin(plugin);
	}

	// loads the plug-in that plugin.yml on the classpath names, and enables it
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> yml;
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		register(plugin, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")),
				commands == null ? null : commands.keySet()));
		// An exception from onEnable leaves loadPlugin uncaught, unlike Bukkit, which logs it.
		plugin.onEnable();
		return plugin;
	}

	// runs a typed command line as the sender
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for(Plugin plugin : pluginManager.getPlugins()) {
			// Matches the exact typed name only, with no aliases or case folding, unlike Bukkit.
			PluginCommand command = plugin instanceof JavaPlugin ? ((JavaPlugin) plugin).getCommand(words[0]) : null;
			if(command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"help\" for help.");
	}
}
