// Stand-in for Bukkit's ChatColor: the colour codes put into chat messages.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), WHITE('f'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
