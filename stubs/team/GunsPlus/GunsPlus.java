// Stand-in for the Guns+ plug-in.
package team.GunsPlus;

import org.bukkit.plugin.java.JavaPlugin;

public class GunsPlus extends JavaPlugin {
}
