/*
 * Tests EpicGlass's hooks into two other plug-ins, GunsPlus and Shield. These are registered on
 * the server before enable so the plug-in finds them while starting, and each hook is expected to
 * log its name and version. For a player with epicglass.break.guns, gun fire breaks each target
 * block one tick after the one before. Shield regions are expected to gain an EpicGlass flag and
 * to be asked before a fall break. Without Shield, a not-found message is logged.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Test;

import team.GunsPlus.GunsPlus;
import team.GunsPlus.API.Event.Gun.GunFireEvent;
import us.twoguys.shield.Shield;
import us.twoguys.shield.regions.ShieldRegion;

public class PluginsTest extends HostTest {
	@Test
	public void gunFireBreaksEachTargetOneTickAfterTheOneBefore() throws Exception {
		server.register(new GunsPlus(), new PluginDescriptionFile("GunsPlus", "2.1", null));
		enable();
		assertTrue(logged.contains("[EpicGlass] Hooked GunsPlus 2.1"));
		// A shooter without epicglass.break.guns breaks nothing, even after a tick.
		fire(new GunFireEvent(player(0, 64, 0), glass(5, 64, 0), Arrays.asList(world.getBlockAt(5, 64, 0))));
		ticks(1);
		assertEquals(GLASS, type(5, 64, 0));
		Player gunner = player(0, 64, 0, "epicglass.break.guns");
		// With three targets, x 5 breaks at once, x 10 on the next tick and x 15 on the tick after
		// that.
		fire(new GunFireEvent(gunner, world.getBlockAt(5, 64, 0), Arrays.asList(world.getBlockAt(5, 64, 0), glass(10, 64, 0), glass(15, 64, 0))));
		assertEquals(AIR, type(5, 64, 0));
		assertEquals(GLASS, type(10, 64, 0));
		ticks(1);
		assertEquals(AIR, type(10, 64, 0));
		assertEquals(GLASS, type(15, 64, 0));
		ticks(1);
		assertEquals(AIR, type(15, 64, 0));
	}

	@Test
	public void shieldIsHookedAndItsRegionsConsulted() throws Exception {
		Shield shield = new Shield();
		server.register(shield, new PluginDescriptionFile("Shield", "0.9", null));
		ShieldRegion region = new ShieldRegion(new Location(world, 0, 0, 0), new Location(world, 9, 99, 9), 1);
		shield.getAPI().regions.add(region);
		enable();
		assertTrue(logged.contains("[EpicGlass] Hooked Shield 0.9"));
		// Enabling is expected to register exactly one valid flag with Shield, named EpicGlass.
		assertEquals(Arrays.asList("EpicGlass"), shield.getAPI().validFlags);
		Player player = player(5.5, 65, 5.5, "epicglass.break.fall");
		player.fallDistance = 6;
		glass(5, 64, 5);
		fire(new EntityDamageEvent(player, DamageCause.FALL, 6));
		// The region spans (0, 0, 0) to (9, 99, 9), so the fall onto (5, 64, 5) lands inside it.
		// The flag reads false for this player, yet the glass still breaks.
		assertEquals(false, region.getFlag("EpicGlass", player));
		assertEquals(AIR, type(5, 64, 5));
		player.teleport(new Location(world, 20.5, 65, 20.5));
		glass(20, 64, 20);
		fire(new EntityDamageEvent(player, DamageCause.FALL, 6));
		// At (20, 64, 20) no region matches, which is logged, and the fall still breaks the glass.
		assertTrue(logged.contains("[EpicGlass] No Region Found"));
		assertEquals(AIR, type(20, 64, 20));
	}

	@Test
	public void withoutShieldNothingIsHooked() throws Exception {
		enable();
		assertTrue(logged.contains("[EpicGlass] Shield was not found."));
	}
}
