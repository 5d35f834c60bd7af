// Stand-in for Minecraft's chunk cache of a server level.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public record ServerChunkCache(Level level) {
	/** A loaded chunk, else null: this never loads or generates one. */
	public LevelChunk getChunkNow(int x, int z) {
		return level.getChunk(x, z, ChunkStatus.FULL, false);
	}
}
