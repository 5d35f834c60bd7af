// Stand-in for Minecraft's text component: plain text.
package net.minecraft.network.chat;

/**
 * Plain text only; Minecraft's Component is an interface with styles and siblings.
 */
public record Component(String getString) {
}
