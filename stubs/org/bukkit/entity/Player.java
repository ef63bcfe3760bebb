// Stand-in for Bukkit's Player: permissions granted, item in hand, sprinting, health and messages received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	public boolean sprinting;
	public int health = 20;

	public Player(Location location) {
		super(location);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void damage(int amount) {
		// Lowers health only, with no damage event and no death, unlike Bukkit.
		health = Math.max(0, health - amount);
	}
}
