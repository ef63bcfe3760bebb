// Stand-in for Bukkit's BlockState: a copy of a block's type and data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Sign;
import org.bukkit.material.Torch;
import org.bukkit.material.Vine;

public class BlockState {
	private final Block block;
	private final Material type;
	private final byte data;

	public BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
		this.data = block.getData();
	}

	public MaterialData getData() {
		switch(type) {
			case SIGN_POST: case WALL_SIGN:
				return new Sign(type, data);
			case TORCH: case REDSTONE_TORCH_OFF: case REDSTONE_TORCH_ON:
				return new Torch(type, data);
			case VINE:
				return new Vine(type, data);
			default:
				return new MaterialData(type, data);
		}
	}

	// writes the copy back to the block
	public boolean update(boolean force) {
		block.setType(type);
		block.setData(data);
		return true;
	}
}
