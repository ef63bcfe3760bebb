// Stand-in for the Minecraft server's snowball.
package net.minecraft.server;

public class EntitySnowball extends EntityProjectile {
}
