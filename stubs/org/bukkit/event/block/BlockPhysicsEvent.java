// Stand-in for Bukkit's BlockPhysicsEvent: a block checked after a change beside it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockPhysicsEvent extends Event {
	private final Block block;
	private boolean cancelled;

	public BlockPhysicsEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
