/*
 * Tests breaking glass with arrows and snowballs. shoot places glass at x 1 and fires an
 * EntityShootBowEvent carrying the draw force when there is a shooter. It then fires a
 * ProjectileHitEvent with the stuck block set on the arrow's handle and runs one tick.
 * throwSnowball does the same for a snowball under a configured chance. The tests check which
 * shooters, forces and chances break the glass, and where the arrow ends up.
 */
package me.jordan.epicGlass;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.GLASS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftArrow;
import org.bukkit.craftbukkit.entity.CraftSnowball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;
import org.junit.Test;

public class ProjectileTest extends HostTest {
	static final String SNOWBALL = ALL + "BreakType.Projectile.Snowball.";

	// an arrow flying along +x from z, stuck in the glass at (1, 64, z)
	CraftArrow shoot(LivingEntity shooter, float force, int z) {
		glass(1, 64, z);
		CraftArrow arrow = new CraftArrow(new Location(world, 0.5, 64.5, z + 0.5), shooter);
		arrow.setVelocity(new Vector(3, 0, 0));
		// With a null shooter, as from a dispenser, no bow event fires.
		if(shooter != null) fire(new EntityShootBowEvent(shooter, arrow, force));
		// The velocity is zeroed after the bow event, so the 3 along x checked later must have
		// been given back to the arrow when it flew on.
		arrow.setVelocity(new Vector(0, 0, 0));
		// e, f and g hold the block the arrow stuck in: (1, 64, z), the glass just placed.
		arrow.getHandle().e = 1;
		arrow.getHandle().f = 64;
		arrow.getHandle().g = z;
		fire(new ProjectileHitEvent(arrow));
		ticks(1);
		return arrow;
	}

	@Test
	public void fullyDrawnPlayerArrowBreaksAndFliesOn() throws Exception {
		enable();
		CraftArrow arrow = shoot(player(0, 64, 0, "epicglass.break.arrow"), 1.0F, 0);
		assertEquals(AIR, type(1, 64, 0));
		// After the break, the arrow sits at x 2.5, the middle of the block beyond the glass, with
		// its old velocity and marked as coming from a player.
		assertEquals(2.5, arrow.getLocation().getX(), 0);
		assertEquals(3, arrow.getVelocity().getX(), 0);
		assertTrue(arrow.getHandle().fromPlayer);
		// A half-drawn player's arrow, at force 0.5, leaves the glass standing.
		shoot(player(0, 64, 5, "epicglass.break.arrow"), 0.5F, 5);
		assertEquals(GLASS, type(1, 64, 5));
	}

	@Test
	public void mobAndDispenserArrowsBreak() throws Exception {
		enable();
		// A mob's arrow breaks glass even at force 0.3, and so does a dispenser's at force 0.
		shoot(new LivingEntity(new Location(world, 0, 64, 0)), 0.3F, 0);
		shoot(null, 0, 5);
		assertEquals(AIR, type(1, 64, 0));
		assertEquals(AIR, type(1, 64, 5));
	}

	void throwSnowball(int chance) throws Exception {
		enable(SNOWBALL + "Player", true, SNOWBALL + "PlayerChance", chance);
		Player player = player(0, 64, 0, "epicglass.break.snowball");
		CraftSnowball snowball = new CraftSnowball(new Location(world, 0.5, 64.5, 0.5), player);
		// blockZ is left at its default of 0, which is the glass's z.
		snowball.getHandle().blockX = 1;
		snowball.getHandle().blockY = 64;
		glass(1, 64, 0);
		fire(new ProjectileHitEvent(snowball));
		ticks(1);
	}

	@Test
	public void snowballBreaksWhenItsChancePasses() throws Exception {
		// At chance 100, the single throw is expected to break the glass.
		throwSnowball(100);
		assertEquals(AIR, type(1, 64, 0));
	}

	@Test
	public void snowballWithChanceZeroBreaksNothing() throws Exception {
		// At chance 0, the glass is expected to survive the throw.
		throwSnowball(0);
		assertEquals(GLASS, type(1, 64, 0));
	}
}
