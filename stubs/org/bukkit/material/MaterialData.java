// Stand-in for Bukkit's MaterialData: a type and its data value.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	protected final Material type;
	protected final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}
}
