// Stand-in for the Shield plug-in.
package us.twoguys.shield;

import org.bukkit.plugin.java.JavaPlugin;

public class Shield extends JavaPlugin {
	private final ShieldAPI api = new ShieldAPI();

	public ShieldAPI getAPI() {
		return api;
	}
}
