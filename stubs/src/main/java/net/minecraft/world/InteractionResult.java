// Stand-in for Minecraft's interaction results: PASS leaves the interaction to whatever comes next.
package net.minecraft.world;

public enum InteractionResult {
	PASS, SUCCESS, FAIL
}
