// Stand-in for Bukkit's Projectile: the shooter is null when nothing living shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {
	private final LivingEntity shooter;

	public Projectile(Location location, LivingEntity shooter) {
		super(location);
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
