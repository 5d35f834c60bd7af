// Stand-in for Minecraft's block: it registers itself when made.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	/** Sends the change to clients. */
	public static final int UPDATE_CLIENTS = 2;

	private final BlockState defaultState = new BlockState();

	public Block() {
		// Minecraft's constructor registers nothing.
		BuiltInRegistries.BLOCK.add(this);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}
}
