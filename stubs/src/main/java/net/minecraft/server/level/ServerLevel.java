// Stand-in for Minecraft's server-side level; it joins its server's levels when made.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource = new ServerChunkCache(this);

	public ServerLevel(MinecraftServer server, int minY, int maxY, Block ground) {
		super(false, minY, maxY, ground);
		this.server = server;
		// Minecraft's server registers its levels; its level constructor does not.
		server.getAllLevels().add(this);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}
}
