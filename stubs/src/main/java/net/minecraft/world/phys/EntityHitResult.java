// Stand-in for Minecraft's entity hit result; the mod reads nothing from it.
package net.minecraft.world.phys;

public class EntityHitResult {
}
