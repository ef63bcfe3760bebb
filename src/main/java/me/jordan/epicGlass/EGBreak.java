package me.jordan.epicGlass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.jordan.epicGlass.data.EGBlockData;

import net.minecraft.server.Packet61WorldEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.inventory.ItemStack;

/**
 * Use one instance per break. counter, limit and locs belong to a single breakFirst call and are
 * reset there.
 */
public class EGBreak {

	EpicGlass plugin;
	
	private int counter, limit, id;
	private Material blockType, setType;
	private byte blockData, setData;
	
	private ArrayList<Location> locs = new ArrayList<Location>();
	
	public EGBreak(EpicGlass instance) {
		plugin = instance;
	}
	
	// breaks the block and spreads to connected blocks of the same or associated type
	public void breakConnected(Block block) {
		
		// The spread stops at blocks that neither match the first block's type and data nor are
		// configured as associated with it.
		if((block.getType() != blockType || block.getData() != blockData) &&
			!plugin.config.isAssociatedType(blockType, blockData, block)) return;
		
		// air can cause an infinite loop with them being associated
		if(block.getType() == Material.AIR) return;
		
		// check if max block limit has been reached
		if(limit != 0 && !(counter < limit)) return;
		
		// A limit of 0 means no cap. The six face neighbours are queued, and their order is
		// shuffled in delayCheck.
		ArrayList<Block> blockList = new ArrayList<Block>();
		blockList.add(block.getRelative(0, 1, 0));	// up
		blockList.add(block.getRelative(0, -1, 0));	// down
		blockList.add(block.getRelative(1, 0, 0));	// left
		blockList.add(block.getRelative(-1, 0, 0));	// right
		blockList.add(block.getRelative(0, 0, 1));	// forward
		blockList.add(block.getRelative(0, 0, -1));	// backward
		
		// The block is broken before its neighbours run, so a return visit finds the set type and
		// stops at the match check unless that type is associated.
		breakBlock(block);
		// Each ring of the spread runs on a later tick, which gives a visible chain instead of one
		// instant break.
		delayCheck(blockList);
	}
	
	// first run
	public void breakFirst(Block block) {
		// Worlds not enabled in config are left untouched, and plugin.id is not advanced.
		if(!plugin.config.worldIsEnabled(block)) return;
		counter = 0;
		// Snapshot of plugin.id before it is incremented at the end. Regen entries from this break
		// are stored under it.
		id = plugin.id;
		limit = plugin.config.getMaxBlocks(block);
		locs = new ArrayList<Location>();
		blockType = block.getType();
		blockData = block.getData();
		
		// get material to change blocks to
		setType = plugin.config.getSetMaterial(blockType, blockData);
		setData = plugin.config.getSetDataValue(blockType, blockData);
		
		// start algorithm
		breakConnected(block);
		
		// regeneration setup
		EGRegen regen = new EGRegen(plugin);
		// Called right after the first block breaks, while the neighbours are still only
		// scheduled.
		regen.blockRegen(blockType, blockData, id);

		// increase plugin counter of blocks (needed for other tasks)
		plugin.id++;
	}
	
	// helper method which changes block to its set type
	public void breakBlock(Block block) {
		// Counted before the duplicate check, so repeat visits also use up the limit.
		counter++;
		
		// Material id taken before the block is replaced, then sent with the shatter packet.
		int id = block.getType().getId();
		boolean exists = false;
		// locs holds every location this instance has broken, so each block is changed once.
		if(locs.contains(block.getLocation())) return;
		
		// The loop reads a copy while the original list may be added to below. Because && binds
		// before ||, a block is recorded if regen is enabled for it, or if regen is enabled for
		// the first block's type and this block is associated.
		ArrayList<EGBlockData> temp = (ArrayList<EGBlockData>) plugin.blockData.clone();

		// check is regeneration is enabled, whether or not the block exists in regen list
		if(plugin.config.regenEnabled(block) || plugin.config.regenEnabled(blockType, blockData)
			&& plugin.config.isAssociatedType(blockType, blockData, block)) {
			for(EGBlockData d : temp) {
				if(d.loc.equals(block.getLocation()))
					exists = true;
			}
			if(!exists) {
				// Original type, data and location are stored under this break's id, the same id
				// passed to blockRegen.
				EGBlockData data = new EGBlockData(this.id
						, block.getType(), block.getData(), block.getLocation());
				plugin.blockData.add(data);
			}
		}
		
		// check if user wants items to drop
		setDrops(block);
		
		// shatter effect
		shatterEffect(block.getLocation(), id);
		
		// change block to specified set type
		locs.add(block.getLocation());
		// If the set type or data fails, the block becomes air and a config error is logged.
		try {
			block.setType(setType);
			block.setData(setData);
			block.getState().update(true);
		} catch(Exception e) {
			block.setType(Material.AIR);
			plugin.logSevere("Could not read config file 'SetType' for block type '"
					+blockType.name()+"'. Check spelling and block name format");
		}
		
		// remove block from hits list
		plugin.listener.hits.remove(block);
	}
	
	// breaks blocks under players in specific order
	public void fallMandatory(Block block) {

		// right, left, forward, backward
		Block b1 = block.getRelative(1, 0, 0);
		Block b2 = block.getRelative(-1, 0, 0);
		Block b3 = block.getRelative(0, 0, 1);
		Block b4 = block.getRelative(0, 0, -1);

		// diagonals
		Block b5 = block.getRelative(1, 0, 1);
		Block b6 = block.getRelative(1, 0, -1);
		Block b7 = block.getRelative(-1, 0, -1);
		Block b8 = block.getRelative(-1, 0, 1);

		// center block
		Block b = block;
		
		Block[] blocks = 
			{b, b1, b2, b3, b4,
			 b5, b6, b7, b8};
		
		for(Block mand : blocks) {
			// Only the material is compared here, not the data value. blockType must already be
			// set by breakFirst.
			if(mand.getType() != blockType) continue;
			breakBlock(mand);
		}
	}
	
	/**
	 * Breaks the given block and the one below it, skipping any already at the set type and data.
	 * Needs breakFirst to have set setType.
	 */
	public void sprintMandatory(Block block) {
		Block b1 = block;
		Block b2 = block.getRelative(0, -1, 0);
		
		if(b1.getType() != setType || b1.getData() != setData)
			breakBlock(b1);
		if(b2.getType() != setType || b2.getData() != setData)
			breakBlock(b2);
	}
	
	// delays check (helps chain effect)
	public void delayCheck(final List<Block> blockList) {
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				// Shuffling varies the spread pattern between breaks.
				Collections.shuffle(blockList);
				Iterator<Block> itr = blockList.iterator();
				while(itr.hasNext())
					breakConnected(itr.next());
			}
		}, 0L);
	}
	
	// drops the block as an item if enabled in config file
	public void setDrops(Block block) {
		if(plugin.config.doesDrop(block)) {
			// Runs before the type change in breakBlock, so the item matches the original block.
			block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack
				(block.getType(), 1));
		}
	}
	
	// use NMS api to send shatter particle effect
	public void shatterEffect(Location loc, int id) {	    
		// construct breaking packet
		Packet61WorldEvent packet = new Packet61WorldEvent(2001,
		loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), id);

	    // broadcast to all players within a range
	    ((CraftServer) Bukkit.getServer()).getServer()
	    		.serverConfigurationManager
	    			.sendPacketNearby(loc.getX(),loc.getY(),loc.getZ(), 64,
	    			((CraftWorld) loc.getWorld()).getHandle().dimension, packet);
	}
}
