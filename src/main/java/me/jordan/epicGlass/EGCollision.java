package me.jordan.epicGlass;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Polls sprinting players every 4 ticks and breaks blocks they run into.
 */
public class EGCollision {

	EpicGlass plugin;
	HashSet<Player> sprinting = new HashSet<Player>();
	private int taskId;
	private Material blockType;
	private byte blockData;
	
	public EGCollision(EpicGlass instance) {
		plugin = instance;
	}
	
	// adds a player to a list so that collisions can be checked with blocks continuously
	// while a player is moving
	public void checkCollision(Player player) {
		// Only the first player added starts the repeating task. Later players join the one
		// already running.
		sprinting.add(player);
		if(sprinting.size() == 1)
			checkCollision();
	}
	
	// stops checking a player (if player exists in list)
	public void stopChecking(Player player) {
		sprinting.remove(player);
	}
	
	// returns block one step in front of the player, one block above the feet
	// different from 'targetBlock', returns block in front of player's body
	@SuppressWarnings("deprecation")
	public Block getBlockInFrontOf(Player player) {
		// Y is zeroed so the step is horizontal and normalized to one block. For example, facing
		// +X from (0.5,64,0.5) gives the block at (1.5,65,0.5).
		Vector heading = player.getLocation().getDirection();
		heading.setY(0);
		Vector location = player.getLocation().toVector().add(heading.normalize());
		return player.getWorld().getBlockAt(new Location(player.getWorld(), location.getX(), location.getY()+1, location.getZ()));
	}
	
	// returns block needed to teleport, not the same as 'getBlockInFrontOf'
	@SuppressWarnings("deprecation")
	public Block getTPThroughBlock(Player player) {
		Vector heading = player.getLocation().getDirection();
		heading.setY(0);
		// Looks 1.75 blocks ahead instead of one.
		Vector location = player.getLocation().toVector().add(heading.normalize().multiply(1.75));
		return player.getWorld().getBlockAt(new Location(player.getWorld(), location.getX(), location.getY()+1, location.getZ()));
	}
	
	// damages player by the configured sprinting damage
	public void handleDamage(Player player) {
		int dmg = plugin.config.getDamageModifier("Sprinting");
		player.damage(dmg);
	}
	
	// cancels repeating task if the playerlist 'sprinting' is empty
	public void checkCollision() {
		// stop a task still counting its empty runs, so only one task runs
		plugin.getServer().getScheduler().cancelTask(taskId);
		// startup a repeating task
		taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			// Counts runs that found the list empty.
			int counter = 0;
			
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				// check if sprinting list has players in it
				if(!plugin.collision.sprinting.isEmpty()) {
										
					// loops through players in the sprinting list
					for(Player player : plugin.collision.sprinting) {
						
						// check if player is standing in air
						if(player.getLocation().getBlock().getType() == Material.AIR) {

							// Reached only while the block at the player's location is air.
							Block block = plugin.collision.getBlockInFrontOf(player);
	
							// if block is not enabled, skip
							if(!plugin.config.isEnabled("Sprinting", player, block)) continue;

							// if set, check shield
							if(!plugin.shield.checkShield(player, block.getLocation())) continue;
	
							// store block type and data value
							blockType = block.getType();
							// Stored in fields shared by every player handled in this run.
							blockData = block.getData();
							
							// only break if the block below is the same type or the block is associated
							Material mat = block.getRelative(0, -1, 0).getType();
							// Only the material below is compared, not its data. Damage applies
							// whether or not the teleport happens.
							if(mat == blockType || plugin.config.isAssociatedType(blockType, blockData, block)) {
								// change location to empty position to teleport
								Location ploc = player.getLocation();
								// Read before the break, so the target is the broken block's
								// position lowered by one, with the player's yaw and pitch kept.
								Location tpLoc = plugin.collision.getBlockInFrontOf(player).getLocation();
								ploc.setX(tpLoc.getX());
								ploc.setY(tpLoc.getY() - 1);	// get 'floored'
								ploc.setZ(tpLoc.getZ());
								
								// break block in front of them
								// will also break other similiar blocks around the new place (cool effect)
								EGBreak breakB = new EGBreak(plugin);
								breakB.breakFirst(block);
								
								// teleport player forward if block will be set to air
								if(plugin.config.getSetMaterial(blockType, blockData) == Material.AIR) {
									// Only done when the set material is air, so the player is not
									// moved into a solid block.
									player.teleport(ploc);
									
									// mandatory blocks below them
									breakB.sprintMandatory(block);
								}
								
								// damage player
								handleDamage(player);
							}
						}
					}
				}
				
				// stop repeating task after a few empty runs
				else {
					// The first three empty runs increment the counter, and the fourth cancels the
					// task.
					if(counter < 3)
						counter++;
					else if(counter == 3)
						plugin.getServer().getScheduler().cancelTask(taskId);
				}
			}
			
		}, 0L, 4L /* period in ticks between runs */);
	}
}
