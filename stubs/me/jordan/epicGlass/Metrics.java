// Stand-in for Metrics, which reports to a stats server that can't be had here: nothing is sent.
package me.jordan.epicGlass;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}
}
