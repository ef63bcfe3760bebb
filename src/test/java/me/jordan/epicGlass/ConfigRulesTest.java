/*
 * Checks how EpicGlass reads its config for glass. Per-data-value sections under
 * BreakableBlocks.GLASS.Types are weighed against the All section, and one listed tool admits
 * higher tiers of the same tool. Also covered are associated blocks, the spread cap, SetType
 * replacement and disabled worlds. Each test writes config.yml through enable and builds blocks in
 * the test world. It then either queries plugin.config directly or starts a break with
 * EGBreak.breakFirst and lets scheduler ticks run before checking block types and logged messages.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.bukkit.Material.TORCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.Test;

public class ConfigRulesTest extends HostTest {
	/**
	 * %s is filled with the data value of the Types section whose ItemsEnabled entry could not be
	 * read, 3 or 4 in the first test.
	 */
	static final String ERROR = "[EpicGlass] Error reading config file at 'Hitting>Player>ItemsEnabled' for 'GLASS %s'."
			+ " Check to make sure it is the proper format";

	/**
	 * A fresh EGBreak breaks only the given block at once; the ticks that follow give the later
	 * spread steps time to run before the caller looks at the neighbours.
	 */
	void breakAt(Block block, int ticks) {
		new EGBreak(plugin).breakFirst(block);
		ticks(ticks);
	}

	@Test
	public void dataSectionsWinAndItemTiersExpand() throws Exception {
		String items = ".BreakType.Hitting.Player.ItemsEnabled";
		// items.substring(1) drops the leading dot because ALL already ends in one. Data value 3
		// needs 2 hits and lists only COPPER_SWORD, and data value 4 lists only IRON_SPOON, two
		// names Material does not define.
		enable(ALL + items.substring(1), Arrays.asList("IRON_SWORD"),
				"BreakableBlocks.GLASS.Types.3.BreakType.Hitting.Player.HitsTaken", 2,
				"BreakableBlocks.GLASS.Types.3" + items, Arrays.asList("COPPER_SWORD"),
				"BreakableBlocks.GLASS.Types.4" + items, Arrays.asList("IRON_SPOON"));
		EGConfig config = plugin.config;
		Block plain = glass(0, 64, 0), three = block(1, 64, 0, GLASS, 3), four = block(2, 64, 0, GLASS, 4);
		// The data-0 block has no section of its own, so it falls back to All and needs 1 hit,
		// while the data-3 block takes its own HitsTaken of 2.
		assertEquals(1, config.getHitAmountNeeded(plain));
		assertEquals(2, config.getHitAmountNeeded(three));
		// IRON_SWORD in the list also admits gold and diamond swords, but not the lower stone
		// sword or an iron tool of another kind.
		for(Material sword : new Material[] { Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD }) {
			assertTrue(sword.name(), config.isBreakItem(sword, plain));
		}
		assertFalse(config.isBreakItem(Material.STONE_SWORD, plain));
		assertFalse(config.isBreakItem(Material.IRON_PICKAXE, plain));
		// A data-value section replaces the All item list rather than adding to it. Its only entry
		// fails to parse, so even a diamond sword cannot break the block, and the error is logged
		// for 'GLASS 3'.
		assertFalse(config.isBreakItem(Material.DIAMOND_SWORD, three));
		assertTrue(logged.contains(String.format(ERROR, "3")));
		assertFalse(config.isBreakItem(Material.DIAMOND_SWORD, four));
		assertTrue(logged.contains(String.format(ERROR, "4")));
		// Nothing written here sets these modifiers, so the expected -8 and 3 come from the
		// plug-in's own defaults.
		assertEquals(-8, config.getDamageModifier("Falling"));
		assertEquals(3, config.getDamageModifier("Sprinting"));
	}

	@Test
	public void associatedBlocksCarryTheSpreadAndDropsAreMade() throws Exception {
		// VINE without a data value matches the vine whatever its data, while TORCH 5 matches only
		// a torch with data 5.
		enable(ALL + "AssociatedBlocks", Arrays.asList("VINE", "TORCH 5"), ALL + "DropsBlocks", true);
		glass(0, 64, 0);
		block(1, 64, 0, Material.VINE, 4);
		block(2, 64, 0, TORCH, 5);
		// This torch also touches the glass, but its data 1 does not match TORCH 5, so it has to
		// survive the break.
		block(0, 64, 1, TORCH, 1);
		breakAt(world.getBlockAt(0, 64, 0), 3);
		assertEquals(AIR, type(1, 64, 0));
		assertEquals(AIR, type(2, 64, 0));
		assertEquals(TORCH, type(0, 64, 1));
		// With DropsBlocks set, the broken glass becomes the first item the world records as
		// dropped.
		assertEquals(GLASS, world.drops.get(0).getType());
	}

	@Test
	public void maxBlocksCapsTheSpreadAndSetTypeReplaces() throws Exception {
		// MaxBlocksBroken 2 counts the first block, so from a row of four only x 0 and x 1 break.
		// Each broken block becomes a torch with data 5 rather than air.
		enable(ALL + "Ranges.MaxBlocksBroken", 2, ALL + "SetType.Material", "TORCH", ALL + "SetType.DataValue", 5);
		for(int x = 0; x < 4; x++) glass(x, 64, 0);
		breakAt(world.getBlockAt(0, 64, 0), 4);
		assertEquals(TORCH, type(0, 64, 0));
		assertEquals(5, world.getBlockAt(1, 64, 0).getData());
		// The third glass still stands after four ticks, so the cap stopped the spread and not the
		// time allowed.
		assertEquals(GLASS, type(2, 64, 0));
	}

	@Test
	public void anUnknownSetTypeGivesAir() throws Exception {
		// GLAS is not a Material name, so the broken block falls back to air and the bad name is
		// logged against block type GLASS.
		enable(ALL + "SetType.Material", "GLAS");
		// With 0 ticks, only the block that breakFirst breaks at once is checked.
		breakAt(glass(0, 64, 0), 0);
		assertEquals(AIR, type(0, 64, 0));
		assertTrue(logged.contains("[EpicGlass] Could not read config file for 'SetType.Material' for block type 'GLASS'."
				+ " Check spelling and block name format"));
	}

	@Test
	public void aDisabledWorldIsLeftAlone() throws Exception {
		// Only this key is written. Setting the world named world to false means the break has to
		// leave the glass untouched.
		enable("WorldsEnabled.world", false);
		breakAt(glass(0, 64, 0), 1);
		assertEquals(GLASS, type(0, 64, 0));
		assertEquals(0, plugin.id);
	}
}
