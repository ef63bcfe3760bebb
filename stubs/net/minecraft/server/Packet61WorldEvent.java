// Stand-in for the Minecraft server's world event packet (effect 2001 shows a block breaking).
package net.minecraft.server;

public class Packet61WorldEvent extends Packet {
	public final int effect, x, y, z, data;

	public Packet61WorldEvent(int effect, int x, int y, int z, int data) {
		this.effect = effect;
		this.x = x;
		this.y = y;
		this.z = z;
		this.data = data;
	}
}
