// Stand-in for the Minecraft server's player list: keeps each packet sent to the players near a point.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
	public final List<Packet> sent = new ArrayList<Packet>();

	/**
	 * Position, radius and dimension are ignored; the server uses them to choose who receives.
	 */
	public void sendPacketNearby(double x, double y, double z, double radius, int dimension, Packet packet) {
		sent.add(packet);
	}
}
