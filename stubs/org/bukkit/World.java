// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	/**
	 * This returns nothing here, whereas Bukkit's dropItemNaturally returns the dropped Item.
	 */
	void dropItemNaturally(Location location, ItemStack item);
}
