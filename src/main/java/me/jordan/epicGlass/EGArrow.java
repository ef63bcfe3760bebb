package me.jordan.epicGlass;

import java.lang.reflect.Field;
import java.util.HashMap;

import net.minecraft.server.EntityArrow;
import net.minecraft.server.EntityProjectile;
import net.minecraft.server.EntitySnowball;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftArrow;
import org.bukkit.craftbukkit.entity.CraftSnowball;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.util.Vector;

/**
 * Breaks the block an arrow or snowball hit. arrowVec holds velocities keyed by the id passed to
 * getHitBlock, and they are reapplied after the arrow is moved forward.
 */
public class EGArrow {

	EpicGlass plugin;
	public HashMap<Integer, Vector> arrowVec = new HashMap<Integer, Vector>();
	
	public EGArrow(EpicGlass instance) {
		plugin = instance;
	}
	
	// find the block a projectile hit and break it
	public void getHitBlock(final Entity entity, final Entity proj, final Event event, final int id) {
				
		// schedule task to get the hit block
		// uses reflection to find X,Y,Z pos of the block the projectile is in
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		
			Block block = null;
			// Set once when the task is built. Any projectile that is not an Arrow is checked
			// against the snowball config entry.
			String projType = (proj instanceof Arrow)
				? "Projectile.Arrow" : "Projectile.Snowball";

			@Override
			public void run() {
			
				// Runs in a zero-delay sync task, so the position is read on a later server tick,
				// not inside the caller.
				try {
					World world = proj.getWorld();
					int x, y, z;
					
					// get arrow position
					try {
						// The cast throws for a non-arrow projectile, which sends control to the
						// snowball branch below. The three ints read here are used as block
						// coordinates.
						EntityArrow entityArrow = ((CraftArrow) proj).getHandle();
						Field fieldX = EntityArrow.class.getDeclaredField("e");
						Field fieldY = EntityArrow.class.getDeclaredField("f");
						Field fieldZ = EntityArrow.class.getDeclaredField("g");
						fieldX.setAccessible(true);
						fieldY.setAccessible(true);
						fieldZ.setAccessible(true);
						x = fieldX.getInt(entityArrow);
						y = fieldY.getInt(entityArrow);
						z = fieldZ.getInt(entityArrow);
					}
					
					// needed if projectile is not an arrow
					catch(Exception e2) {
						// If this cast or field lookup also fails, the outer catch prints the
						// trace and nothing is broken.
						EntitySnowball handle = ((CraftSnowball) proj).getHandle();
						Field fieldX = EntityProjectile.class.getDeclaredField("blockX");
						Field fieldY = EntityProjectile.class.getDeclaredField("blockY");
						Field fieldZ = EntityProjectile.class.getDeclaredField("blockZ");
						fieldX.setAccessible(true);
						fieldY.setAccessible(true);
						fieldZ.setAccessible(true);
						x = fieldX.getInt(handle);
						y = fieldY.getInt(handle);
						z = fieldZ.getInt(handle);
					}
					
					// find block at last position of projectile
					block = world.getBlockAt(x, y, z);
					
					// check if projectile can break
					if(!plugin.config.isEnabled(projType, entity, block)) return;
					// Only players are checked against the shield. Other shooters need only pass
					// the config check.
					if(entity instanceof Player)
						if(!plugin.shield.checkShield((Player) entity, block.getLocation())) return;

					// arrow only
					if(proj instanceof Arrow) {			
					
						// teleports arrow forward (past crack)
						proj.teleport(getForward(block, proj));
					
						// marks the arrow as shot by a player
						((CraftArrow) proj).getHandle().fromPlayer = true;
						
						// restore stored velocity
						if(arrowVec.containsKey(id))
							proj.setVelocity(arrowVec.get(id));
						
						// breaks first block and finds the rest
						EGBreak breakB = new EGBreak(plugin);
						// Arrows always break once enabled. Snowballs below must also pass
						// passesChance.
						breakB.breakFirst(block);
					}
					
					// snowball only
					else if(proj instanceof Snowball) {

						if(plugin.config.passesChance(block, entity)) {
							EGBreak breakB = new EGBreak(plugin);
							breakB.breakFirst(block);
						}
					}
					
				} catch(Exception e) {
					e.printStackTrace();	
				}
			}
		},
		0L
		);
	}
	
	// helper method to find position two blocks forward of location
	public Location getForward(Block block, Entity arrow) {
		// Both vectors are block corners. For example, hit block (10,64,5) minus arrow block
		// (9,64,5) gives (1,0,0), so the arrow moves +2 in X. X is tested before Z.
		Vector v1 = block.getLocation().toVector();
		Vector v2 = arrow.getLocation().getBlock().getLocation().toVector();

		Location arrLoc = arrow.getLocation();
		Vector forward = v1.subtract(v2);
		if(forward.getX() > 0) {
			arrLoc.add(2,0,0);
		} else if(forward.getX() < 0) {
			arrLoc.add(-2,0,0);
		} else if(forward.getZ() > 0) {
			arrLoc.add(0,0,2);
		} else if(forward.getZ() < 0) {
			arrLoc.add(0,0,-2);
		}
		
		// If only Y differs, or nothing does, the location comes back unchanged. It keeps the
		// arrow's yaw and pitch.
		return arrLoc;
	}
}
