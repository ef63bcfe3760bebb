// Stand-in for Bukkit's Material: the block and item types the plug-in names, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), GLASS(20), TORCH(50),
	SIGN_POST(63), WALL_SIGN(68), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), VINE(106),
	IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258), IRON_SWORD(267), WOOD_SWORD(268), WOOD_SPADE(269),
	WOOD_PICKAXE(270), WOOD_AXE(271), STONE_SWORD(272), STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275),
	DIAMOND_SWORD(276), DIAMOND_SPADE(277), DIAMOND_PICKAXE(278), DIAMOND_AXE(279), GOLD_SWORD(283),
	GOLD_SPADE(284), GOLD_PICKAXE(285), GOLD_AXE(286), WOOD_HOE(290), STONE_HOE(291), IRON_HOE(292),
	DIAMOND_HOE(293), GOLD_HOE(294);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for(Material m : values()) {
			if(m.id == id) return m;
		}
		return null;
	}

	/**
	 * A real Bukkit name missing from this list, such as STONE, gives null here, unlike in Bukkit.
	 */
	public static Material getMaterial(String name) {
		for(Material m : values()) {
			if(m.name().equals(name)) return m;
		}
		return null;
	}
}
