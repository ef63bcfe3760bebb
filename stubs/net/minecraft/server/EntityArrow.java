// Stand-in for the Minecraft server's arrow: e, f, g hold the block it stuck in.
package net.minecraft.server;

public class EntityArrow {
	public int e, f, g;
	public boolean fromPlayer;
}
