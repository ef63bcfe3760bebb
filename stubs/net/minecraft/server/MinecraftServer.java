// Stand-in for the Minecraft server.
package net.minecraft.server;

public class MinecraftServer {
	public ServerConfigurationManager serverConfigurationManager = new ServerConfigurationManager();
}
