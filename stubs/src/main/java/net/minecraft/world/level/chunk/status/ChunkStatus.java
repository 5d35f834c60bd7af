// Stand-in for Minecraft's chunk generation stages: chunks here are made whole at once.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus {
	FULL
}
