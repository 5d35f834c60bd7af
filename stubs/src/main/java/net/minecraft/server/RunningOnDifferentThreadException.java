// Stand-in for Minecraft's signal that a packet was handed to the server thread.
package net.minecraft.server;

/**
 * Unlike Minecraft's, this records a stack trace.
 */
public class RunningOnDifferentThreadException extends RuntimeException {
}
