// Stand-in for Minecraft's block hit result; the mod reads nothing from it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
