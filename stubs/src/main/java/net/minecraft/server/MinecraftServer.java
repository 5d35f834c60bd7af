// Stand-in for Minecraft's server: the levels it runs.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
	private final List<ServerLevel> levels = new ArrayList<>();

	public List<ServerLevel> getAllLevels() {
		return levels;
	}
}
