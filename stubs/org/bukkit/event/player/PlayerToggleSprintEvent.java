// Stand-in for Bukkit's PlayerToggleSprintEvent: fired before the player's sprinting flips.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * This cannot be cancelled here, unlike Bukkit's.
 */
public class PlayerToggleSprintEvent extends Event {
	private final Player player;

	public PlayerToggleSprintEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
