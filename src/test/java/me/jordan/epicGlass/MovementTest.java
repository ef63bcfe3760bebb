/*
 * Tests breaking glass with the body: landing on glass after a fall, and sprinting into a wall.
 * land lays a 3x3 of glass and fires a FALL damage event of 6 for the entity. The tests then read
 * block types and the event's damage before and after ticks run. For players, epicglass.break.fall
 * and epicglass.break.sprint decide whether anything breaks, while a plain LivingEntity is tested
 * with no permissions at all.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.junit.Assert.assertEquals;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.junit.Test;

public class MovementTest extends HostTest {
	// the entity lands, from fallDistance, on the middle of a 3x3 of glass at y 64
	EntityDamageEvent land(Entity entity, float fallDistance) {
		for(int x = -1; x <= 1; x++) {
			for(int z = -1; z <= 1; z++) glass(x, 64, z);
		}
		// The fall distance has to be set before firing, since the event itself carries only the
		// damage.
		entity.fallDistance = fallDistance;
		EntityDamageEvent event = new EntityDamageEvent(entity, DamageCause.FALL, 6);
		fire(event);
		return event;
	}

	@Test
	public void fallBreaksTheGlassUnderfootThenTheSquare() throws Exception {
		enable();
		// A 6-block fall with permission breaks the block underfoot at once and takes the fall
		// damage to 0. The other eight blocks break on the next tick.
		EntityDamageEvent event = land(player(0.5, 65, 0.5, "epicglass.break.fall"), 6);
		assertEquals(AIR, type(0, 64, 0));
		assertEquals(GLASS, type(1, 64, 1));
		assertEquals(0, event.getDamage());
		ticks(1);
		for(int x = -1; x <= 1; x++) {
			for(int z = -1; z <= 1; z++) assertEquals(AIR, type(x, 64, z));
		}
	}

	@Test
	public void shortFallsAndPlayersWithoutPermissionBreakNothingButMobsDo() throws Exception {
		enable();
		// A fall of 5 keeps the full 6 damage. Each land call lays the glass again, so the check
		// below covers only the 20-block fall by a player without permission.
		assertEquals(6, land(player(0.5, 65, 0.5, "epicglass.break.fall"), 5).getDamage());
		land(player(0.5, 65, 0.5), 20);
		assertEquals(GLASS, type(0, 64, 0));
		// A mob needs no permission, and a fall of 6 is enough for it.
		land(new LivingEntity(new Location(world, 0.5, 65, 0.5)), 6);
		assertEquals(AIR, type(0, 64, 0));
	}

	@Test
	public void sprintingIntoAWallBreaksItAndStopsWithTheSprint() throws Exception {
		enable(ALL + "Ranges.MaxBlocksBroken", 2);
		glass(-1, 64, 0);
		glass(-1, 65, 0);
		// yaw 90 faces -x
		Player player = new Player(new Location(world, 0.5, 64, 0.5, 90, 0));
		player.permissions.add("epicglass.break.sprint");
		// The player is not sprinting yet, so this toggle starts a sprint. One tick later, the
		// two-high wall ahead is gone, the player stands in the gap at x -1 and y 64, and health
		// is 17.
		fire(new PlayerToggleSprintEvent(player));
		ticks(1);
		assertEquals(AIR, type(-1, 65, 0));
		assertEquals(AIR, type(-1, 64, 0));
		assertEquals(-1, player.getLocation().getX(), 0);
		assertEquals(64, player.getLocation().getY(), 0);
		assertEquals(17, player.health);
		// With sprinting now true, the toggle ends the sprint, so the wall laid at x -2 afterwards
		// still stands eight ticks later.
		player.sprinting = true;
		fire(new PlayerToggleSprintEvent(player));
		ticks(1);
		glass(-2, 64, 0);
		glass(-2, 65, 0);
		ticks(8);
		assertEquals(GLASS, type(-2, 65, 0));
		// sprinting again while the old task still counts its empty runs leaves one task running
		glass(-3, 64, 0);
		glass(-3, 65, 0);
		player.sprinting = false;
		fire(new PlayerToggleSprintEvent(player));
		ticks(3);
		// Health falls by 3 again, from 17 to 14, as much as one wall hit cost before, and not
		// twice that.
		assertEquals(14, player.health);
	}
}
