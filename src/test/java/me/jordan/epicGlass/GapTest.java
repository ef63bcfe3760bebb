/*
 * Checks what happens around a glass block that EpicGlass has broken. This means the physics
 * events on a torch, a wall sign and a vine next to it, water and lava flowing into the gap, and
 * suffocation from the gap's block. aroundGap builds and fires all of these and returns the cancel
 * flags in a fixed order. The two tests compare those flags for the default config and for one
 * with every BlocksAffectedByBreaks switch turned around.
 */
package me.jordan.epicGlass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

public class GapTest extends HostTest {
	static final String AFFECTED = "BlocksAffectedByBreaks.";

	// breaks the glass at the origin with a torch, a sign and a vine on it, then fires what happens
	// around the gap; gives which events were cancelled
	boolean[] aroundGap() {
		Block gap = glass(0, 64, 0);
		Block[] attached = { block(1, 64, 0, Material.TORCH, 1), block(0, 64, 1, Material.WALL_SIGN, 3),
				block(-1, 64, 0, Material.VINE, 4) };
		new EGBreak(plugin).breakFirst(gap);
		// Slots 0 to 2 hold the torch, sign and vine physics events, slot 3 water and slot 4 lava.
		boolean[] cancelled = new boolean[5];
		for(int i = 0; i < 3; i++) {
			BlockPhysicsEvent physics = new BlockPhysicsEvent(attached[i]);
			fire(physics);
			cancelled[i] = physics.isCancelled();
		}
		// Water flows down from above the gap and lava up from below, both with the gap block as
		// their target.
		BlockFromToEvent water = new BlockFromToEvent(block(0, 65, 0, Material.WATER, 0), gap);
		BlockFromToEvent lava = new BlockFromToEvent(block(0, 63, 0, Material.STATIONARY_LAVA, 0), gap);
		fire(water);
		fire(lava);
		cancelled[3] = water.isCancelled();
		cancelled[4] = lava.isCancelled();
		// Suffocation from the gap must be cancelled under either config, so it is asserted here
		// instead of being returned.
		EntityDamageByBlockEvent suffocation = new EntityDamageByBlockEvent(gap, player(0.5, 64, 0.5), DamageCause.SUFFOCATION, 1);
		fire(suffocation);
		assertTrue(suffocation.isCancelled());
		return cancelled;
	}

	@Test
	public void byDefaultAttachmentsStayAndLiquidsFlow() throws Exception {
		enable();
		// By default, physics on attached blocks is cancelled so they stay put, and liquids may
		// flow in.
		assertArrayEquals(new boolean[] { true, true, true, false, false }, aroundGap());
	}

	@Test
	public void theConfigLetsAttachmentsFallAndKeepsLiquidsOut() throws Exception {
		// Setting Torches, Signs and Vines to true lets their physics run, and setting Water and
		// Lava to false keeps them out, so every slot flips.
		enable(AFFECTED + "Torches", true, AFFECTED + "Signs", true, AFFECTED + "Vines", true,
				AFFECTED + "Water", false, AFFECTED + "Lava", false);
		assertArrayEquals(new boolean[] { false, false, false, true, true }, aroundGap());
	}
}
