/*
 * Restores removed blocks one group at a time: blockRegen starts a repeating task that, once a
 * second after the configured wait, gives each unchanged record with the matching id a configured
 * percent chance to be put back.
 */
package me.jordan.epicGlass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import me.jordan.epicGlass.data.EGBlockData;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class EGRegen  {

	EpicGlass plugin;
	private Random rand = new Random();
	private int taskId;
	private boolean stillChecking;
	
	public EGRegen(EpicGlass instance) {
		plugin = instance;
	}
	
	public void blockRegen(final Material type, final byte dataValue, final int id) {
		taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				ArrayList<EGBlockData> temp = plugin.blockData; 
				// temp is the plugin's own list, so the shuffle reorders plugin.blockData;
				// removeBlockData swaps in a copy, which lets this loop keep iterating the old
				// list.
				Collections.shuffle(temp);
				stillChecking = false;
				for(EGBlockData data: temp) {
					if(id != data.id || data.changed) {
						continue;
					}
					else {
						int configChance = plugin.config.getRegenChance(type, dataValue);
						// chance runs from 1 to 100, so a config chance of 25 restores about one
						// try in four.
						int chance = 1+rand.nextInt(100);
						if(chance<=configChance) {
							Block newBlock = data.loc.getBlock();
							newBlock.setType(data.type);
							newBlock.setData(data.data);
							data.setChanged(true);
							plugin.removeBlockData(data);
						}
						stillChecking = true;
					}
				}
				// When this run saw no matching unchanged record, the task cancels itself.
				if(!stillChecking) {
					plugin.getServer().getScheduler().cancelTask(taskId);
				}
			}
		}, plugin.config.getWaitingTime(type, dataValue)*20, 20);
	}

}
