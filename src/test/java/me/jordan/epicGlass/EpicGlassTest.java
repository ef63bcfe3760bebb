/*
 * Covers the plug-in's life from start to stop. This includes the config.yml written on first
 * enable, a broken row spreading and then regenerating as scheduler ticks run, and the egregen and
 * egreload commands with their permission check. It also covers the restoring of broken blocks on
 * disable. Most tests break the same three-block row through breakRow and then advance ticks to
 * watch one neighbour fall per tick.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class EpicGlassTest extends HostTest {
	/**
	 * The red colour code, as ChatColor.RED renders it, followed by the reply a sender without
	 * permission is expected to get.
	 */
	static final String DENIED = "\u00a7cYou do not have permission to do that.";

	// a row of three glass blocks, broken from the first
	void breakRow() {
		glass(0, 64, 0);
		glass(1, 64, 0);
		glass(2, 64, 0);
		// Only x 0 breaks here; x 1 and x 2 fall on later ticks as the break spreads along x.
		new EGBreak(plugin).breakFirst(world.getBlockAt(0, 64, 0));
	}

	@Test
	public void enablingWritesTheDefaults() throws Exception {
		enable();
		// enable with no pairs writes an empty config, so every line checked here comes from what
		// the plug-in writes while enabling.
		String yml = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/EpicGlass/config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(yml, yml.startsWith("# \n#  EpicGlass v1.0\n"));
		assertTrue(yml, yml.contains("WorldsEnabled:\n  world: true\n"));
		assertTrue(yml, yml.contains("ItemsEnabled:\n              - STONE_TOOLS\n"));
		assertTrue(yml, yml.contains("Chance: 15\n          TimeBeforeRegenStarts: 60\n"));
	}

	@Test
	public void breakSpreadsThenRegenerates() throws Exception {
		// Chance 100 makes every broken block come back. Traced: x 0 breaks at once and x 1 after
		// one tick. By tick 19 x 2 is air and blockData holds three entries, and at tick 20 all
		// three are glass again with blockData empty.
		enable(ALL + "Regeneration.Chance", 100, ALL + "Regeneration.TimeBeforeRegenStarts", 1);
		breakRow();
		assertEquals(AIR, type(0, 64, 0));
		assertEquals(GLASS, type(1, 64, 0));
		ticks(1);
		assertEquals(AIR, type(1, 64, 0));
		assertEquals(GLASS, type(2, 64, 0));
		ticks(18);
		assertEquals(AIR, type(2, 64, 0));
		assertEquals(3, plugin.blockData.size());
		ticks(1);
		for(int x = 0; x < 3; x++) assertEquals(GLASS, type(x, 64, 0));
		assertEquals(0, plugin.blockData.size());
	}

	@Test
	public void regenCommandRestoresAtOnceWhenAllowed() throws Exception {
		enable();
		breakRow();
		ticks(2);
		Player player = player(5, 64, 5);
		// A player made by player() holds no permissions, so egregen is refused and the block
		// stays air. The console then restores all three at once, long before regeneration would.
		server.dispatchCommand(player, "egregen");
		assertEquals(DENIED, player.messages.get(0));
		assertEquals(AIR, type(1, 64, 0));
		server.dispatchCommand(server.getConsoleSender(), "egregen");
		for(int x = 0; x < 3; x++) assertEquals(GLASS, type(x, 64, 0));
	}

	@Test
	public void disablingRestoresBrokenBlocks() throws Exception {
		enable();
		breakRow();
		ticks(2);
		// onDisable is called directly while blocks are still broken, and every one of them must
		// be put back.
		plugin.onDisable();
		for(int x = 0; x < 3; x++) assertEquals(GLASS, type(x, 64, 0));
	}

	@Test
	public void reloadCommandAppliesTheEditedFile() throws Exception {
		enable();
		// The file is rewritten after enable, so the new HitsTaken of 2 only takes effect once the
		// console has run egreload.
		writeConfig(ALL + "BreakType.Hitting.Player.HitsTaken", 2);
		Player player = player(0, 64, 2);
		server.dispatchCommand(player, "egreload");
		assertEquals(DENIED, player.messages.get(0));
		server.dispatchCommand(server.getConsoleSender(), "egreload");
		player.itemInHand = new ItemStack(Material.STONE_PICKAXE, 1);
		// With 2 hits now needed, the first stone-pickaxe hit leaves the glass and the second
		// breaks it.
		fire(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, glass(0, 64, 0)));
		assertEquals(GLASS, type(0, 64, 0));
		fire(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, world.getBlockAt(0, 64, 0)));
		assertEquals(AIR, type(0, 64, 0));
	}
}
