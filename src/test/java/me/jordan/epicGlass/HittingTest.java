/*
 * Drives glass breaking by left-clicking with a tool. hit fires a PlayerInteractEvent from a
 * player at (0, 64, 2) on the block at the origin. The tests check which tools break glass under
 * the default config, and that the break reaches the block above one tick later. They also check
 * how a HitsTaken above 1 counts hits, sends a shatter effect and is reset by a BlockBreakEvent.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.server.Packet;
import net.minecraft.server.Packet61WorldEvent;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class HittingTest extends HostTest {
	Block hit(Material tool) {
		Player player = player(0, 64, 2);
		// The held item is what gets matched against ItemsEnabled, whose default list includes
		// STONE_TOOLS.
		player.itemInHand = new ItemStack(tool, 1);
		Block block = world.getBlockAt(0, 64, 0);
		fire(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block));
		return block;
	}

	@Test
	public void stonePickaxeBreaksGlassAndItsNeighbours() throws Exception {
		enable();
		glass(0, 64, 0);
		glass(0, 65, 0);
		hit(Material.STONE_PICKAXE);
		assertEquals(AIR, type(0, 64, 0));
		// The glass above is still there until the next tick breaks it.
		assertEquals(GLASS, type(0, 65, 0));
		ticks(1);
		assertEquals(AIR, type(0, 65, 0));
	}

	@Test
	public void woodenPickaxeBreaksNothing() throws Exception {
		enable();
		glass(0, 64, 0);
		// A wooden pickaxe is below the stone tier of the default STONE_TOOLS entry, so even after
		// a tick nothing breaks.
		hit(Material.WOOD_PICKAXE);
		ticks(1);
		assertEquals(GLASS, type(0, 64, 0));
	}

	@Test
	public void earlierHitsOnlyShatterAndABreakEventClearsTheCount() throws Exception {
		enable(ALL + "BreakType.Hitting.Player.HitsTaken", 3);
		glass(0, 64, 0);
		List<Packet> sent = server.getServer().serverConfigurationManager.sent;
		hit(Material.STONE_PICKAXE);
		Block block = hit(Material.STONE_PICKAXE);
		assertEquals(GLASS, type(0, 64, 0));
		// Two hits short of the three needed break nothing but send one packet each. The second is
		// a 2001 world event at y 64 carrying the glass id, 20.
		assertEquals(2, sent.size());
		Packet61WorldEvent packet = (Packet61WorldEvent) sent.get(1);
		assertEquals(2001, packet.effect);
		assertEquals(64, packet.y);
		assertEquals(GLASS.getId(), packet.data);
		// The BlockBreakEvent on this block clears its hit count, so the next two hits again fall
		// short and only the third breaks it.
		fire(new BlockBreakEvent(block));
		hit(Material.STONE_PICKAXE);
		hit(Material.STONE_PICKAXE);
		assertEquals(GLASS, type(0, 64, 0));
		hit(Material.STONE_PICKAXE);
		assertEquals(AIR, type(0, 64, 0));
	}
}
