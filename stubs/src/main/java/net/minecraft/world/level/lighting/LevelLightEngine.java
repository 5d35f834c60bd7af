// Stand-in for Minecraft's light engine: it keeps the queued checks in order and computes no light.
package net.minecraft.world.level.lighting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
	public final List<BlockPos> queuedChecks = new ArrayList<>();

	public void checkBlock(BlockPos pos) {
		queuedChecks.add(pos);
	}
}
