// Stand-in for Minecraft's block state: each block has one, its default.
package net.minecraft.world.level.block.state;

public class BlockState {
}
