// Stand-in for Bukkit's PluginDescriptionFile: name, version and commands, as plugin.yml gives them.
package org.bukkit.plugin;

import java.util.Collection;
import java.util.Collections;

public class PluginDescriptionFile {
	private final String name, version;
	/**
	 * Only command names are kept, not Bukkit's map of their settings.
	 */
	private final Collection<String> commands;

	public PluginDescriptionFile(String name, String version, Collection<String> commands) {
		this.name = name;
		this.version = version;
		this.commands = commands != null ? commands : Collections.<String>emptySet();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public Collection<String> getCommands() {
		return commands;
	}
}
