// Stand-in for CraftBukkit's CraftSnowball: the Snowball, with the server's EntitySnowball behind it.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntitySnowball;

import org.bukkit.Location;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.LivingEntity;

public class CraftSnowball extends Snowball {
	private final EntitySnowball handle = new EntitySnowball();

	public CraftSnowball(Location location, LivingEntity shooter) {
		super(location, shooter);
	}

	public EntitySnowball getHandle() {
		return handle;
	}
}
