package me.jordan.epicGlass.data;

import java.util.ArrayList;

import me.jordan.epicGlass.EpicGlass;

import org.bukkit.Location;

public class EGBlockHandler
{
	EpicGlass plugin = null;

	public EGBlockHandler(EpicGlass instance)
	{
		this.plugin = instance;
	}

	// Returns true IF the location is already in the block array list, otherwise
	// returns false;
	public boolean isInBlockArrayList(Location loc)
	{
		ArrayList<EGBlockData> temp = plugin.blockData;

		for (EGBlockData data : temp)
		{
			// Matches on block coordinates alone, not the world, so the same X, Y and Z in two
			// worlds count as found. Every entry in blockData is scanned.
			if (data.loc.getBlockX() == loc.getBlockX()
					&& data.loc.getBlockY() == loc.getBlockY()
					&& data.loc.getBlockZ() == loc.getBlockZ())
			{
				return true;
			}
		}
		return false;
	}
}
