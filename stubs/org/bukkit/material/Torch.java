// Stand-in for Bukkit's Torch data.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Torch extends MaterialData {
	public Torch(Material type, byte data) {
		super(type, data);
	}

	// data: 1 points east, 2 west, 3 south, 4 north, 5 stands on the floor
	public BlockFace getAttachedFace() {
		switch(data) {
			case 1: return BlockFace.WEST;
			case 2: return BlockFace.EAST;
			case 3: return BlockFace.NORTH;
			case 4: return BlockFace.SOUTH;
			default: return BlockFace.DOWN;
		}
	}
}
