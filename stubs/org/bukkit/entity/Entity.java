// Stand-in for Bukkit's Entity: something in a world with a place, a velocity and a fall distance.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int lastId = 0;

	private final int id = ++lastId;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	public float fallDistance;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public int getEntityId() {
		return id;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		// This returns the stored vector itself, while Bukkit returns a new copy on each call.
		return velocity;
	}
}
