/*
 * Plugin entry point that builds each handler with a reference to itself and holds the shared list
 * of block records. onEnable loads config before hooking the optional integrations and registering
 * commands and the listener. onDisable puts back every block not yet restored, then cancels this
 * plugin's scheduled tasks.
 */
package me.jordan.epicGlass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import me.jordan.epicGlass.commandExecutors.CmdRegen;
import me.jordan.epicGlass.commandExecutors.CmdReload;
import me.jordan.epicGlass.data.EGBlockData;
import me.jordan.epicGlass.data.EGBlockHandler;
import me.jordan.epicGlass.gunsPlus.EGGuns;
import me.jordan.epicGlass.gunsPlus.EGGunsListener;
import me.jordan.epicGlass.shield.EGShield;

import org.bukkit.block.Block;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EpicGlass extends JavaPlugin {

	private Logger log = Logger.getLogger("Minecraft");

	public EGGunsListener gunsListener = null;

	public EGConfig config = new EGConfig(this);
	public EGBreak breakB = new EGBreak(this);
	public EGArrow arrow = new EGArrow(this);
	public EGCollision collision = new EGCollision(this);
	public EGRegen regen = new EGRegen(this);
	public EGBlockHandler blockHandler = new EGBlockHandler(this);
	public EGGuns guns = new EGGuns(this);
	public EGShield shield = new EGShield(this);
	public EGListener listener = new EGListener(this);
	
	/**
	 * Records of blocks changed by the plugin; removeBlockData replaces the list rather than
	 * editing it.
	 */
	public ArrayList<EGBlockData> blockData = new ArrayList<EGBlockData>();
	public int id = 0;

	@Override
	public void onEnable() {
		config.loadConfiguration();
		guns.hookGuns();
		shield.hookShield();
		loadCommandExecutors();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(listener, this);
		runMetrics();
		log("Enabled");
	}

	@Override
	public void onDisable() {
		revertAll();		
		this.getServer().getScheduler().cancelTasks(this);
		log("Disabled");
	}

	public void log(final String msg) {
		PluginDescriptionFile pdfile = this.getDescription();
		// Messages go out as "[name] msg", using the name from the plugin description.
		log.info("[" + pdfile.getName() + "] " + msg);
	}

	public void logSevere(final String msg) {
		PluginDescriptionFile pdfile = this.getDescription();
		log.severe("[" + pdfile.getName() + "] " + msg);
	}

	public void revertAll() {
		ArrayList<EGBlockData> temp = blockData;
		for(EGBlockData data: temp) {
			// Records already restored by regeneration are skipped so they are not set twice.
			if(!data.changed) {
				Block newBlock = data.loc.getBlock();
				newBlock.setType(data.type);
				newBlock.setData(data.data);
			}
		}
	}
	
	public void loadCommandExecutors() {
		CmdReload reload = new CmdReload(this);
		this.getCommand("egreload").setExecutor(reload);
		CmdRegen regen = new CmdRegen(this);
		this.getCommand("egregen").setExecutor(regen);		
	}
	
	public void removeBlockData(EGBlockData data) {
		// Removing from a copy and swapping it in leaves any loop over the old list, such as the
		// regen task, untouched.
		ArrayList<EGBlockData> temp = (ArrayList<EGBlockData>)blockData.clone();
		temp.remove(data);
		blockData = temp;
	}
	
    public void runMetrics() {
		// A failure to start metrics is ignored so enabling continues.
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		}
		
    }
	

}
