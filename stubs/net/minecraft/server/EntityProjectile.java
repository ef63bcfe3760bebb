// Stand-in for the Minecraft server's thrown projectile: the block it hit.
package net.minecraft.server;

public class EntityProjectile {
	public int blockX, blockY, blockZ;
}
