// Stand-in for Minecraft's packet of that name; the listener reads nothing from it.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * No slot number, unlike Minecraft's packet.
 */
public record ServerboundSetCarriedItemPacket() implements Packet<ServerGamePacketListenerImpl> {
	public void handle(ServerGamePacketListenerImpl listener) {
		listener.handleSetCarriedItem(this);
	}
}
