// Stand-in for Bukkit's PluginManager: the plug-ins by name, and the listeners events are fired at.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public List<Plugin> getPlugins() {
		return new ArrayList<Plugin>(plugins.values());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin is ignored, and a listener is never removed with its plug-in.
		listeners.add(listener);
	}

	// calls every @EventHandler method whose parameter the event is an instance of
	public void callEvent(Event event) {
		// Handlers run in registration order only, since Bukkit's priorities are absent.
		for(Listener listener : new ArrayList<Listener>(listeners)) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(Exception e) {
						Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}
}
