// Stand-in for Minecraft's server-side handler of one player's packets. A packet comes in on a network
// thread, and each handler first hands it to the server thread; the handlers do nothing else of their
// own here, and mods inject into them.
package net.minecraft.server.network;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketListener {
	public ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/** Handles the packet on a new network thread, as the connection does, and waits for it. */
	public void receive(Packet<ServerGamePacketListenerImpl> packet) throws InterruptedException {
		// A fresh thread per packet, where Minecraft reads each connection's packets on one Netty
		// event-loop thread.
		Thread network = new Thread(() -> {
			try {
				packet.handle(this);
			} catch (RunningOnDifferentThreadException handedOn) {
			}
		});
		network.start();
		network.join();
	}

	public void handleMovePlayer(ServerboundMovePlayerPacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, (ServerLevel) player.level());
	}

	public void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, (ServerLevel) player.level());
	}

	public void handleContainerClose(ServerboundContainerClosePacket packet) {
		PacketUtils.ensureRunningOnSameThread(packet, this, (ServerLevel) player.level());
	}
}
