// Stand-in for Minecraft's packet helpers: a handler called off the server thread hands the packet to
// the server thread and stops there.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.server.level.ServerLevel;

public class PacketUtils {
	public static <T extends PacketListener> void ensureRunningOnSameThread(Packet<T> packet, T listener, ServerLevel level) {
		MinecraftServer server = level.getServer();
		if (!server.isSameThread()) {
			// Runs the handler unconditionally; Minecraft's queued task first checks that the
			// listener still accepts packets.
			server.execute(() -> packet.handle(listener));
			throw new RunningOnDifferentThreadException();
		}
	}
}
