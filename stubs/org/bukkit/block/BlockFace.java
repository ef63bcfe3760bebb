// Stand-in for Bukkit's BlockFace: a direction from a block to its neighbour.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Unlike Bukkit's, this stub has no UP or diagonal faces.
	 */
	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), DOWN(0, -1, 0);

	public final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
