// Stand-in for Minecraft's packet of that name; the listener reads nothing from it.
package net.minecraft.network.protocol.game;

public record ServerboundSetCarriedItemPacket() {
}
