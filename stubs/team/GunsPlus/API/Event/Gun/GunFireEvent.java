// Stand-in for Guns+'s GunFireEvent: a player's shot, the block aimed at and the blocks on its line.
package team.GunsPlus.API.Event.Gun;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class GunFireEvent extends Event {
	private final Player player;
	private final Block targetBlock;
	private final List<Block> targetBlocks;

	public GunFireEvent(Player player, Block targetBlock, List<Block> targetBlocks) {
		this.player = player;
		this.targetBlock = targetBlock;
		this.targetBlocks = targetBlocks;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getTargetBlock() {
		return targetBlock;
	}

	public List<Block> getTargetBlocks() {
		return targetBlocks;
	}
}
