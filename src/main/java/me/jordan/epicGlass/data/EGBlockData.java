/*
 * Mutable record of one tracked block: its id, material, data byte and location, plus a changed
 * flag that every new instance starts as false.
 */
package me.jordan.epicGlass.data;

import org.bukkit.Location;
import org.bukkit.Material;

public class EGBlockData
{
	public Material type;
	public byte data;
	public Location loc;
	public int id;
	public boolean changed;
	
	public EGBlockData(int id, Material type, byte data, Location loc)
	{
		this.id = id;
		this.type = type;
		this.data = data;
		this.loc = loc;
		this.changed = false;
	}
	
	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}
}
