// Stand-in for Bukkit's EntityShootBowEvent: force runs from 0 to 1, a full draw.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, it has no bow and cannot be cancelled.
 */
public class EntityShootBowEvent extends Event {
	private final LivingEntity entity;
	private final Entity projectile;
	private final float force;

	public EntityShootBowEvent(LivingEntity entity, Entity projectile, float force) {
		this.entity = entity;
		this.projectile = projectile;
		this.force = force;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public Entity getProjectile() {
		return projectile;
	}

	public float getForce() {
		return force;
	}
}
