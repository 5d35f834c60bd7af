// Stand-in for Minecraft's level: a height from minY up to maxY (exclusive) and chunks of real block
// states, each generated flat on first load.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class Level {
	/** A new chunk is its level's ground block below this Y, air from it up. */
	public static final int GROUND_TOP = 64;

	private final boolean clientSide;
	private final int minY, maxY;
	private final Block ground;
	private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
	private final LevelLightEngine lightEngine = new LevelLightEngine();
	/** The positions whose changes went out to clients, in order. */
	public final List<BlockPos> sentToClients = new ArrayList<>();

	public Level(boolean clientSide, int minY, int maxY, Block ground) {
		this.clientSide = clientSide;
		this.minY = minY;
		this.maxY = maxY;
		this.ground = ground;
	}

	public boolean isClientSide() { return clientSide; }
	public int getMinY() { return minY; }
	public int getMaxY() { return maxY; }
	public LevelLightEngine getLightEngine() { return lightEngine; }

	/** The chunk at x, z; when it isn't loaded, load makes it, else this gives null. */
	public LevelChunk getChunk(int x, int z, ChunkStatus status, boolean load) {
		ChunkPos pos = new ChunkPos(x, z);
		return load ? chunks.computeIfAbsent(pos, p -> new LevelChunk(this, p, ground)) : chunks.get(pos);
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// No light check is queued here; Minecraft's chunk queues one when lighting may change.
		getChunk(pos.getX() >> 4, pos.getZ() >> 4, ChunkStatus.FULL, true).setBlockState(pos, state, flags);
		if ((flags & Block.UPDATE_CLIENTS) != 0)
			sentToClients.add(pos);
		// Always true: Minecraft's setBlock returns false for a position outside the height or an
		// unchanged state.
		return true;
	}
}
