/*
 * Turns player and mob actions into block breaking through EGBreak and EGArrow, and guards the
 * blocks that blockHandler tracks. Left clicks are counted per block in hits until the configured
 * number is reached, while falls, projectiles and sprinting each pass config and permission checks
 * before handing off. onEntityShootBow records bow force and launch velocity by entity id so the
 * later hit event can look them up. Physics, liquid flow and suffocation events at tracked
 * locations are cancelled unless config lets that kind of block be affected.
 */
package me.jordan.epicGlass;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.material.Torch;
import org.bukkit.material.Vine;

public class EGListener implements Listener {
	
	EpicGlass plugin;
	
	/**
	 * Last bow draw force per shooter entity id; it is overwritten on each shot and read when the
	 * arrow lands.
	 */
	public HashMap<Integer, Float> forceIds = new HashMap<Integer, Float>();
	/**
	 * Hits landed so far on each block that needs more than one; the entry is dropped when the
	 * block breaks, whether by hitting or by a normal break.
	 */
	public HashMap<Block, Integer> hits = new HashMap<Block, Integer>();
	
	public EGListener(EpicGlass instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if(event.getAction()==Action.LEFT_CLICK_BLOCK) {
			Player player = event.getPlayer();
			Block block = event.getClickedBlock();
			if(plugin.config.isEnabled("Hitting", player, block)) {
				if(plugin.config.isBreakItem(player.getItemInHand().getType(), block)) {
					// break
					int times = plugin.config.getHitAmountNeeded(block);
					// With times 3, the first hit stores 1, the second stores 2, and the third
					// sees 2+1==3 and breaks; each hit short of that only plays the shatter
					// effect.
					if(times!=1) {
						if(!(hits.containsKey(block))) {
							hits.put(block, 1);
							EGBreak breakB = new EGBreak(plugin);
							breakB.shatterEffect(block.getLocation(), block.getType().getId());
							return;
						}
						else {
							if(hits.get(block)+1==times) {
								// break
								if(hits.containsKey(block))
									hits.remove(block);
								EGBreak breakB = new EGBreak(plugin);
								breakB.breakFirst(block);
								return;
							}
							else {
								int prev = hits.get(block);
								hits.remove(block);
								hits.put(block, prev+1);
								EGBreak breakB = new EGBreak(plugin);
								breakB.shatterEffect(block.getLocation(), block.getType().getId());
								return;
							}
						}
					}
					else {
						// break
						if(hits.containsKey(block))
							hits.remove(block);
						// A single-hit block breaks at once, and any leftover count is dropped.
						EGBreak breakB = new EGBreak(plugin);
						breakB.breakFirst(block);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityDamageEvent(final EntityDamageEvent event) {
		if(event.getCause().equals(DamageCause.FALL)) {
			Entity entity = event.getEntity();
			// The block under the entity's feet is the one landed on.
			final Block land = entity.getLocation().add(0, -1, 0).getBlock();
			if(!plugin.config.isEnabled("Falling", entity, land)) return;
			else {
				// Only falls longer than the per-block minimum break anything; non-player living
				// entities skip the shield and permission checks.
				if(entity.getFallDistance() > plugin.config.getMinFallDis(land)) {
					// time to check permissions (again)
					if((entity instanceof Player && plugin.config.isEnabled("Falling", entity, land) &&
							plugin.shield.checkShield((Player)entity, land.getLocation()) &&
							((Player)entity).hasPermission("epicglass.break.fall")) ||
							(entity instanceof LivingEntity && !(entity instanceof Player) && plugin.config.isEnabled("Falling", entity, land))) {
						// break the certain block; we've got a winner
						
						final EGBreak breakB = new EGBreak(plugin);
						breakB.breakFirst(land);
						
						int mod = plugin.config.getDamageModifier("Falling");
						int dmg = event.getDamage();
						// The modifier is added to the fall damage and clamped at zero, so damage
						// 4 with modifier -6 becomes 0.
						if(mod != 0) {
							dmg += mod;
							event.setDamage((dmg>=0?dmg:0));
						}
						
						
			            // schedule sync delayed task
			            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			                // Runs on a later tick, so land is read after this event finishes;
			                // fallMandatory is called only when config maps the block's current
			                // type and data to air.
			                public void run() {
			                	if(plugin.config.getSetMaterial(land.getType(), land.getData()).equals(Material.AIR)) {
			                		breakB.fallMandatory(land);
			                	}
			                }
			            }, 0L);
						return;
					}
				}
			}
		}
		else {
			return;
		}
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		
		Entity entity = event.getEntity().getShooter(); // shooter 
		Entity projectile = event.getEntity(); // projectile, used to check block
        int id = 0;
		
		// Player arrows break only at full draw, a recorded force of at least 1.0, and need the
		// arrow permission; player snowballs need only the snowball permission.
		if(projectile instanceof Arrow || projectile instanceof Snowball) {
			if(entity instanceof LivingEntity) {
		        id = entity.getEntityId();
				if((entity instanceof Player) && (projectile instanceof Arrow) && ((Player)entity).hasPermission("epicglass.break.arrow")) {
					if(forceIds.containsKey(id)) {
						if(forceIds.get(id)>= 1.0F) {
							plugin.arrow.getHitBlock(entity, projectile, event, id);
						}
					}
				}
				else if((entity instanceof Player) && (projectile instanceof Snowball) && ((Player)entity).hasPermission("epicglass.break.snowball")) {
					plugin.arrow.getHitBlock(entity, projectile, event, id);
				}
				else if(entity instanceof LivingEntity && !(entity instanceof Player)) {
					// Non-player living shooters skip every permission and force check.
					plugin.arrow.getHitBlock(entity, projectile, event, id);
				}
			}
			else if(entity == null) {
				// With no shooter, id stays 0.
				plugin.arrow.getHitBlock(entity, projectile, event, id);
			}
		}
		
	}
	
	@EventHandler
	public void onEntityShootBow(EntityShootBowEvent event) {
		
		float force = event.getForce();
		int entityId = event.getEntity().getEntityId();
		
		forceIds.put(entityId, force);
		// The launch velocity is stored in the arrow handler under the same id as the force.
		plugin.arrow.arrowVec.put(entityId, event.getProjectile().getVelocity());
		
	}
	
	@EventHandler
	public void onPlayerSprint(PlayerToggleSprintEvent event) {
		Player player = event.getPlayer();
		// The event fires before the sprint state flips, so isSprinting true means the player is
		// stopping; collision checks also stop for players without the sprint permission.
		if(player.isSprinting() || !player.hasPermission("epicglass.break.sprint")) {
			plugin.collision.stopChecking(player);
		}
		else
			plugin.collision.checkCollision(player);
	}
	
	@EventHandler
	public void onBlockPhysicsEvent(BlockPhysicsEvent event) {
		if(event.isCancelled())
			return;
		// Without a block handler no location is tracked, so nothing is guarded.
		if(plugin.blockHandler==null)
			return;
		
		Block block = event.getBlock();
		Block att = null;
		
	    if(block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
        	org.bukkit.material.Sign sign = (org.bukkit.material.Sign)block.getState().getData();
        	att = block.getRelative(sign.getAttachedFace());
        	// A sign or torch whose support is a tracked location now holding air would drop;
        	// cancelling physics keeps it in place unless config lets that kind be affected.
        	if(att.getType()==Material.AIR && plugin.blockHandler.isInBlockArrayList(att.getLocation())) {
        		if(!plugin.config.blockAffected("Signs"))
        			event.setCancelled(true);
        	}
	    }
	    else if(block.getType() == Material.TORCH || block.getType() == Material.REDSTONE_TORCH_OFF || block.getType() == Material.REDSTONE_TORCH_ON) {
        	Torch torch = (Torch)block.getState().getData();
        	att = block.getRelative(torch.getAttachedFace());
        	if(att.getType()==Material.AIR && plugin.blockHandler.isInBlockArrayList(att.getLocation())) {
        		if(!plugin.config.blockAffected("Torches"))
        			event.setCancelled(true);
        	}
	    }
	    else if(block.getType() == Material.VINE) {
	    	if(!plugin.config.blockAffected("Vines")) {
		    	Vine vine = (Vine)block.getState().getData();
		    	// For each vine face, the block chosen here is the one checked against tracked
		    	// locations.
		    	if(vine.isOnFace(BlockFace.NORTH)) {
		    		att = block.getRelative(BlockFace.EAST);
		    	}
		    	else if(vine.isOnFace(BlockFace.SOUTH)) {
		    		att = block.getRelative(BlockFace.WEST);
		    	}
		    	else if(vine.isOnFace(BlockFace.EAST)) {
		    		att = block.getRelative(BlockFace.SOUTH);
		    	}
		    	else if(vine.isOnFace(BlockFace.WEST)) {
		    		att = block.getRelative(BlockFace.NORTH);
		    	}
		    	
		    	// If no face matched, att is still null and the exception from att.getLocation is
		    	// swallowed below.
		    	try {
		        	if(plugin.blockHandler.isInBlockArrayList(att.getLocation())) {
		        		event.setCancelled(true);
		        	}
		    	}
		    	catch(Exception e) {
		    		// attached block threw an exception, so just ignore it
		    	}
	    	}
	    }
	}
	
	@EventHandler
	public void onLiquidFlow(BlockFromToEvent event) {
		if(!plugin.blockHandler.isInBlockArrayList(event.getToBlock().getLocation())) return;
		else {
			Block toBlock = event.getToBlock();
			Block fromBlock = event.getBlock();
			// Only lava or water flowing into air at a tracked location is stopped, each unless
			// config allows that liquid.
			if((fromBlock.getType()==Material.LAVA || fromBlock.getType()==Material.STATIONARY_LAVA) && toBlock.getType()==Material.AIR) {
				if(!plugin.config.blockAffected("Lava")) event.setCancelled(true);
			}
			else if((fromBlock.getType()==Material.WATER || fromBlock.getType()==Material.STATIONARY_WATER) && toBlock.getType()==Material.AIR) {
				if(!plugin.config.blockAffected("Water")) event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Drops any partial hit count so a new block here starts from zero.
		hits.remove(event.getBlock());
	}
	
	@EventHandler
	public void onEntityDamageByBlock(EntityDamageByBlockEvent event) {
		// Suffocation caused by a block at a tracked location is cancelled.
		if(event.getCause() == DamageCause.SUFFOCATION && plugin.blockHandler.isInBlockArrayList(event.getDamager().getLocation())) {
			plugin.log("Cancelled suffocation damage");
			event.setCancelled(true);
		}
	}
	
}
