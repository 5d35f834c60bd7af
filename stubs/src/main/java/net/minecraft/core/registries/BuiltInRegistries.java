// Stand-in for Minecraft's registries: every block of Blocks, air included, in the order made.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
	/**
	 * A plain list filled by Blocks.bootstrap, not a Registry as in Minecraft.
	 */
	public static final List<Block> BLOCK = new ArrayList<>();

	static {
		Blocks.bootstrap();
	}
}
