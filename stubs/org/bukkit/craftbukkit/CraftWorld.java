// Stand-in for CraftBukkit's CraftWorld: keeps each block's type id and data (AIR elsewhere) and the items dropped.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.WorldServer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
	private final String name;
	private final WorldServer handle = new WorldServer();
	private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();

	public CraftWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		// Only records the item: the location is ignored and no entity is spawned, unlike Bukkit.
		drops.add(item);
	}

	public WorldServer getHandle() {
		return handle;
	}

	// type id and data at x, y, z
	public int[] get(int x, int y, int z) {
		int[] cell = blocks.get(Arrays.asList(x, y, z));
		return cell != null ? cell : new int[2];
	}

	public void set(int x, int y, int z, int typeId, int data) {
		blocks.put(Arrays.asList(x, y, z), new int[] { typeId, data });
	}
}
