/*
 * Optional link to the Shield region plugin. hookShield finds it by name, keeps its API and
 * registers an EpicGlass flag with it. With no API or no region at the location, checkShield
 * returns true at once. Otherwise it sets the EpicGlass flag to false for just the given player in
 * the location's priority region. message warns a player about a blocked break, at most once per
 * block in a row.
 */
package me.jordan.epicGlass.shield;

import java.util.ArrayList;
import java.util.HashMap;

import me.jordan.epicGlass.EpicGlass;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import us.twoguys.shield.Shield;
import us.twoguys.shield.ShieldAPI;
import us.twoguys.shield.regions.ShieldRegion;

public class EGShield
{
	EpicGlass		plugin		= null;

	private Shield	shield		= null;

	private ShieldAPI api = null;

	/**
	 * Last block each player was warned about, keyed by player, so repeated attempts on one block
	 * do not repeat the warning.
	 */
	private HashMap<Player, Block> previous = new HashMap<Player, Block>();

	public EGShield(EpicGlass instance)
	{
		this.plugin = instance;
	}

	public void hookShield()
	{
		Plugin found = plugin.getServer().getPluginManager().getPlugin("Shield");

		if ((found != null) && (found instanceof Shield))
		{
			shield = (Shield) found;
			api = shield.getAPI();
			plugin.log(String.format("Hooked %s %s", shield.getDescription().getName(), shield.getDescription().getVersion()));
			api.addValidFlag("EpicGlass");
		} else
		{
			plugin.log("Shield was not found.");
		}
	}

	public boolean checkShield(Player player, Location loc)
	{
		if (api == null)
		{
			return true;
		}
		
		String flag = "EpicGlass";

		ShieldRegion sregion = api.getPriorityRegion(loc); // Get the valid
															// Region's info, if
															// it exists there.
		if (sregion == null)
		{
			plugin.log("No Region Found");
			return true; // If there is no region, who cares lol
		}

		ArrayList<Player> players = new ArrayList<Player>(); // We only want
																// this one
																// player to be
																// affected.
		players.add(player); // Add this player
		api.setFlag(flag, sregion, players, false);
		boolean allowed = true; // Always allowed; no node is checked.

		if (allowed)
		{
			return true;
		} else
		{
			message(player, loc);
			return false;
		}
	}
	
	public void message(Player player, Location loc)
	{
		// A warning is sent only when the block differs from the stored one, and the new block
		// then replaces it. Example: breaking A, A, B, A gives three warnings, with the second A
		// skipped.
		if (previous.containsKey((player)))
		{
			if (loc.getBlock().equals(previous.get(player)))
			{
				return;
			}
			previous.put(player, loc.getBlock());
		}
		else
		{
			previous.put(player, loc.getBlock());
		}
		player.sendMessage(ChatColor.GREEN + "[EpicGlass] " + ChatColor.RED + "You do not have permission to break here.");
	}
}
