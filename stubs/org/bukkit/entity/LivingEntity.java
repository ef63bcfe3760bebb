// Stand-in for Bukkit's LivingEntity; made directly, it is a mob.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	public LivingEntity(Location location) {
		super(location);
	}
}
