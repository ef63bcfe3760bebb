// Stand-in for Bukkit's EntityDamageByBlockEvent.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {
	private final Block damager;
	/**
	 * This subclass has its own flag, since the base class in this stub cannot be cancelled.
	 */
	private boolean cancelled;

	public EntityDamageByBlockEvent(Block damager, Entity damagee, DamageCause cause, int damage) {
		super(damagee, cause, damage);
		this.damager = damager;
	}

	public Block getDamager() {
		return damager;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
