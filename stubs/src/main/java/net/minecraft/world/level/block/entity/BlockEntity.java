// Stand-in for Minecraft's block entity; the mod reads nothing from it.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
