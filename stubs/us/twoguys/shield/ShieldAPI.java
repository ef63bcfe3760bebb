// Stand-in for Shield's API: the valid flags and the regions, each keeping the flags set in it.
package us.twoguys.shield;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import us.twoguys.shield.regions.ShieldRegion;

public class ShieldAPI {
	public final List<String> validFlags = new ArrayList<String>();
	public final List<ShieldRegion> regions = new ArrayList<ShieldRegion>();

	public void addValidFlag(String flag) {
		validFlags.add(flag);
	}

	// the region of highest priority holding the location, or null
	public ShieldRegion getPriorityRegion(Location loc) {
		ShieldRegion found = null;
		for(ShieldRegion region : regions) {
			if(region.contains(loc) && (found == null || region.priority > found.priority)) found = region;
		}
		return found;
	}

	public void setFlag(String flag, ShieldRegion region, ArrayList<Player> players, boolean value) {
		for(Player player : players) region.setFlag(flag, player, value);
	}
}
