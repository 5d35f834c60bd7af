// Stand-in for Minecraft's chunk: a 16-wide column of block states over its level's whole height.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
	private final ChunkPos pos;
	private final int minY;
	private final BlockState[] states;
	private boolean unsaved;

	/** Generates the chunk flat: ground below Level.GROUND_TOP, air above. */
	public LevelChunk(Level level, ChunkPos pos, Block ground) {
		this.pos = pos;
		this.minY = level.getMinY();
		states = new BlockState[256 * (level.getMaxY() - minY)];
		int groundEnd = 256 * (Level.GROUND_TOP - minY);
		Arrays.fill(states, 0, groundEnd, ground.defaultBlockState());
		Arrays.fill(states, groundEnd, states.length, Blocks.AIR.defaultBlockState());
	}

	private int index(BlockPos pos) {
		return (pos.getY() - minY) * 256 + (pos.getZ() & 15) * 16 + (pos.getX() & 15);
	}

	public ChunkPos getPos() { return pos; }
	public BlockState getBlockState(BlockPos pos) { return states[index(pos)]; }
	/**
	 * Returns nothing and leaves unsaved alone; Minecraft's returns the old state, or null when
	 * unchanged, and marks the chunk unsaved.
	 */
	public void setBlockState(BlockPos pos, BlockState state, int flags) { states[index(pos)] = state; }
	public void markUnsaved() { unsaved = true; }
	public boolean isUnsaved() { return unsaved; }
}
