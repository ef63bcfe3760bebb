// Stand-in for Shield's ShieldRegion: a box of blocks between two corners, and the flags set for players in it.
package us.twoguys.shield.regions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ShieldRegion {
	private final Location min, max;
	public final int priority;
	private final Map<String, Boolean> flags = new HashMap<String, Boolean>();

	public ShieldRegion(Location min, Location max, int priority) {
		this.min = min;
		this.max = max;
		this.priority = priority;
	}

	public boolean contains(Location loc) {
		return loc.getWorld() == min.getWorld()
				&& loc.getBlockX() >= min.getBlockX() && loc.getBlockX() <= max.getBlockX()
				&& loc.getBlockY() >= min.getBlockY() && loc.getBlockY() <= max.getBlockY()
				&& loc.getBlockZ() >= min.getBlockZ() && loc.getBlockZ() <= max.getBlockZ();
	}

	public void setFlag(String flag, Player player, boolean value) {
		flags.put(flag + " " + player.getEntityId(), value);
	}

	// null when the flag was never set for the player
	public Boolean getFlag(String flag, Player player) {
		return flags.get(flag + " " + player.getEntityId());
	}
}
