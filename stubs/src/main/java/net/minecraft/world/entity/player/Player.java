// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	/**
	 * Takes a plain name, unlike Minecraft's Player, which takes a GameProfile.
	 */
	public Player(Level level, String name, BlockPos pos) {
		super(level, name, pos);
	}
}
