// Stand-in for Minecraft's movement packet: only whether the client reports being on the ground.
package net.minecraft.network.protocol.game;

public record ServerboundMovePlayerPacket(boolean isOnGround) {
}
