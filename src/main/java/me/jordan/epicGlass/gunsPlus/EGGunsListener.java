/*
 * Reacts to GunsPlus gun fire by players who hold epicglass.break.guns. The primary target breaks
 * at once if the config enables Guns+ projectiles for that shooter and block. Each other enabled
 * target is scheduled on the server thread one tick after the previous one.
 */
package me.jordan.epicGlass.gunsPlus;

import java.util.List;

import me.jordan.epicGlass.EGBreak;
import me.jordan.epicGlass.EpicGlass;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import team.GunsPlus.API.Event.Gun.GunFireEvent;

public class EGGunsListener implements Listener
{
	EpicGlass plugin;
	Block block;
	/**
	 * Delay in ticks for the next scheduled break. It is reset to 1 on each fire event and read by
	 * delayBreak at scheduling time, so each task keeps the value the counter had when it was
	 * scheduled.
	 */
	int counter = 0;

	public EGGunsListener(EpicGlass instance)
	{
		plugin = instance;
	}
	
	@EventHandler
	public void onGunFire(GunFireEvent event)
	{
		Player shooter = event.getPlayer();
		block = event.getTargetBlock();
		List<Block> blocks = event.getTargetBlocks();
		
		if (shooter.hasPermission("epicglass.break.guns"))
		{
			if (block != null)
			{
				if (plugin.config.isEnabled("Projectile.Guns+", shooter, block))
				{
					EGBreak breakB = new EGBreak(plugin);
					breakB.breakFirst(block);
				}
			}
			if (!blocks.isEmpty())
			{
				counter = 1;
				// Each further block breaks one tick later than the previous one. Delays 0 and 1 both run on
				// the next tick, so the count starts at 1.
				for(Block targetBlock : blocks)
				{
					// The reference comparison skips the entry that is the same object as the
					// primary target already broken above. Example: three enabled, distinct
					// targets get delays of 1, 2 and 3 ticks.
					if (plugin.config.isEnabled("Projectile.Guns+", shooter, targetBlock) && targetBlock != block)
					{
						delayBreak(targetBlock);
						counter++;
					}
				}
			}
		}
	}
		
	public void delayBreak(Block targetBlock)
	{
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
		{
			@Override
			public void run()
			{
				EGBreak breakB = new EGBreak(plugin);
				breakB.breakFirst(targetBlock);
			}
		}, counter);
	}
}
