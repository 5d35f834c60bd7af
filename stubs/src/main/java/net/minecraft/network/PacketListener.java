// Stand-in for Minecraft's packet listener: what a packet is handed to.
package net.minecraft.network;

/**
 * No methods here; Minecraft's interface declares onDisconnect among others.
 */
public interface PacketListener {
}
