// Stand-in for Bukkit's Block: a place in a world, whose type and data the world keeps.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;

public class Block {
	private final CraftWorld world;
	private final int x, y, z;

	public Block(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return Material.getMaterial(world.get(x, y, z)[0]);
	}

	public byte getData() {
		return (byte) world.get(x, y, z)[1];
	}

	/**
	 * Only the stored id and data change here; CraftBukkit's setType and setData also apply
	 * physics to neighbouring blocks, which never happens in this stub.
	 */
	public void setType(Material type) {
		world.set(x, y, z, type.getId(), 0);
	}

	public void setData(byte data) {
		world.set(x, y, z, world.get(x, y, z)[0], data);
	}

	public BlockState getState() {
		return new BlockState(this);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.modX, face.modY, face.modZ);
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof Block)) return false;
		Block b = (Block) o;
		return world == b.world && x == b.x && y == b.y && z == b.z;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(world, x, y, z);
	}
}
