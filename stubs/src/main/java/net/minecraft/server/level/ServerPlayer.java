// Stand-in for Minecraft's server-side player: joining loads the chunks within view distance and
// opens the player's packet listener.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ServerPlayer extends Player {
	public static final int VIEW_DISTANCE = 6;

	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(ServerLevel level, String name, BlockPos pos) {
		super(level, name, pos);
		// Loads 13 by 13 chunks at once; Minecraft's constructor loads none.
		for (int x = -VIEW_DISTANCE; x <= VIEW_DISTANCE; x++)
			for (int z = -VIEW_DISTANCE; z <= VIEW_DISTANCE; z++)
				level.getChunk((pos.getX() >> 4) + x, (pos.getZ() >> 4) + z, ChunkStatus.FULL, true);
	}
}
