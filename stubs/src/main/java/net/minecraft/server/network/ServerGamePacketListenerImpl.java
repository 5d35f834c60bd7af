// Stand-in for Minecraft's server-side handler of one player's packets. The handlers do nothing of
// their own here; mods inject into them.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void handleMovePlayer(ServerboundMovePlayerPacket packet) {
	}

	public void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet) {
	}

	public void handleContainerClose(ServerboundContainerClosePacket packet) {
	}
}
