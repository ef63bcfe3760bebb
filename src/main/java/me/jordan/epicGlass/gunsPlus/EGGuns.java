/*
 * Connects to the GunsPlus plugin when the server has it loaded: the instance is kept in the
 * static guns field, its name and version are logged, and a listener is created and then
 * registered. instantiateListener must run before registerEvents, because registerEvents registers
 * whatever plugin.gunsListener holds. Without GunsPlus only a log line is written.
 */
package me.jordan.epicGlass.gunsPlus;

import me.jordan.epicGlass.EpicGlass;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import team.GunsPlus.GunsPlus;

public class EGGuns 
{
	EpicGlass plugin = null;
	
	public static GunsPlus guns = null;

	public EGGuns(EpicGlass instance) 
	{
		this.plugin = instance;
	}

	public void hookGuns()
	{
		Plugin found = plugin.getServer().getPluginManager().getPlugin("GunsPlus");
		if ((found != null) & (found instanceof GunsPlus)) 
		{
			guns = (GunsPlus) found;
			plugin.log(String.format("Hooked %s %s", guns.getDescription().getName(), guns.getDescription().getVersion()));
			instantiateListener();
			registerEvents();
		} 
		else 
		{
			plugin.log("Guns+ was not found.");
		}
	}

	public void instantiateListener() 
	{
		plugin.gunsListener = new EGGunsListener(plugin);
	}

	public void registerEvents() 
	{
		PluginManager pm = plugin.getServer().getPluginManager();
		pm.registerEvents(plugin.gunsListener, plugin);
	}
}
