// Stand-in for Bukkit's Vine data: one bit a face (south 1, west 2, north 4, east 8).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Vine extends MaterialData {
	public Vine(Material type, byte data) {
		super(type, data);
	}

	public boolean isOnFace(BlockFace face) {
		int bit = face == BlockFace.SOUTH ? 1 : face == BlockFace.WEST ? 2 : face == BlockFace.NORTH ? 4 : face == BlockFace.EAST ? 8 : 0;
		return (data & bit) != 0;
	}
}
