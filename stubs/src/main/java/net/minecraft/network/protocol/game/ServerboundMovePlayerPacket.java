// Stand-in for Minecraft's movement packet: only whether the client reports being on the ground.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Only the on-ground flag; Minecraft's packet also carries position and rotation.
 */
public record ServerboundMovePlayerPacket(boolean isOnGround) implements Packet<ServerGamePacketListenerImpl> {
	public void handle(ServerGamePacketListenerImpl listener) {
		listener.handleMovePlayer(this);
	}
}
