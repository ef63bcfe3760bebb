// Stand-in for CraftBukkit's CraftArrow: the Arrow, with the server's EntityArrow behind it.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityArrow;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;

public class CraftArrow extends Arrow {
	private final EntityArrow handle = new EntityArrow();

	public CraftArrow(Location location, LivingEntity shooter) {
		super(location, shooter);
	}

	public EntityArrow getHandle() {
		return handle;
	}
}
