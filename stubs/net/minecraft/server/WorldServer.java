// Stand-in for the Minecraft server's world.
package net.minecraft.server;

public class WorldServer {
	public int dimension;
}
