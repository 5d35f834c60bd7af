// Stand-in for Minecraft's entity: a name, a place and an id.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
	private final Level level;
	private final Component name;
	/**
	 * Fixed for life; Minecraft's entities move, so blockPosition changes.
	 */
	private final BlockPos pos;
	private final UUID uuid = UUID.randomUUID();

	public Entity(Level level, String name, BlockPos pos) {
		this.level = level;
		this.name = new Component(name);
		this.pos = pos;
	}

	public Level level() { return level; }
	public Component getName() { return name; }
	public BlockPos blockPosition() { return pos; }
	public UUID getUUID() { return uuid; }
}
