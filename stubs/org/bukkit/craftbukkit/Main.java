// Stand-in for CraftBukkit's Main: starts a server in the working folder with the plug-in of plugin.yml,
// advances 20 ticks a second and runs each console line as a command; stop disables the plug-in and ends.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		JavaPlugin plugin = server.loadPlugin();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		while(true) {
			while(console.ready()) {
				String line = console.readLine();
				if(line == null || line.trim().isEmpty()) continue;
				if(line.trim().equals("stop")) {
					plugin.onDisable();
					return;
				}
				server.dispatchCommand(server.getConsoleSender(), line);
			}
			server.getScheduler().tick();
			Thread.sleep(50);
		}
	}
}
