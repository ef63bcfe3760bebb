// Stand-in for Bukkit's Sign data: a post stands on the block below, a wall sign hangs on the block behind it.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(Material type, byte data) {
		super(type, data);
	}

	// wall sign data: 2 faces north, 3 south, 4 west, 5 east
	public BlockFace getAttachedFace() {
		if(type == Material.SIGN_POST) return BlockFace.DOWN;
		switch(data) {
			case 2: return BlockFace.SOUTH;
			case 3: return BlockFace.NORTH;
			case 4: return BlockFace.EAST;
			default: return BlockFace.WEST;
		}
	}
}
