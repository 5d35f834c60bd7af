/*
 * Hooks the game's server-side packet listener for one player's connection. Hotbar-switch and
 * container-close packets each call InteractionCorrupter.triggerCorruption with the player's level
 * and the player. The call is injected just after the handler's thread check, so it runs only on
 * the server thread, once per packet, before the rest of the handler. Movement packets only keep a
 * per-connection on-ground flag and trigger nothing.
 */
package com.elvoto.mixin;

import com.elvoto.InteractionCorrupter;

import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * ðŸ˜ˆ ãƒŸãƒƒã‚¯ã‚¹ã‚¤ãƒ³ï¼š
 * ãƒ›ãƒƒãƒˆãƒãƒ¼åˆ‡æ›¿ãƒˆãƒªã‚¬ãƒ¼  (ServerGamePacketListenerImpl.handleSetCarriedItem)ã‚’æ³¨å…¥ã€‚
 * ã‚³ãƒ³ãƒ†ãƒŠé–‰ã˜ãƒˆãƒªã‚¬ãƒ¼      (ServerGamePacketListenerImpl.handleContainerClose)ã‚’æ³¨å…¥ã€‚
 */
@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {

	/**
	 * Shadowed from the target class, so this is the listener's own player; every hook returns
	 * early while it is null.
	 */
	@Shadow
	public ServerPlayer player;

	/** ç›´å‰ã®tickã§æŽ¥åœ°çŠ¶æ…‹ã ã£ãŸã‹ã©ã†ã‹ï¼ˆåˆå› tick ã¯ true æ‰±ã„ã§å½é™½æ€§ã‚’é˜²æ­¢ï¼‰ */
	@Unique
	private boolean interactioncorrupter$wasOnGround = true;

	/**
	 * HEAD injection runs before the vanilla handler processes the packet. The flag starts true,
	 * so a first packet already off the ground counts as leaving it.
	 */
	@Inject(method = "handleMovePlayer", at = @At("HEAD"))
	private void onMovePlayer(ServerboundMovePlayerPacket packet, CallbackInfo ci) {
		if (player == null)
			return;

		// This ground state is whatever the client reported in the packet.
		boolean onGround = packet.isOnGround();

		// Leaving the ground: remember it and stop here
		if (interactioncorrupter$wasOnGround && !onGround) {
			// Leaving the ground sets the flag false. Landing, or a repeated state, copies the
			// reported value below, so packets false then true leave it true.
			interactioncorrupter$wasOnGround = false;
			return;
		}

		interactioncorrupter$wasOnGround = onGround;
	}

	/**
	 * Fires once per hotbar-switch packet, on the server thread, before vanilla applies the slot change.
	 */
	@Inject(method = "handleSetCarriedItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/server/level/ServerLevel;)V", shift = At.Shift.AFTER))
	private void onHotbarSwitch(ServerboundSetCarriedItemPacket packet, CallbackInfo ci) {
		// Corruption is only triggered against a server-side level.
		if (player == null || player.level().isClientSide())
			return;
		// The hook sits after the thread check. A packet received off the server thread is queued
		// there instead, so this fires only when the server runs the queued handler.
		InteractionCorrupter.triggerCorruption(player.level(), player);
	}

	/**
	 * Same injection point and server-level guard as the hotbar hook, here for closing a
	 * container.
	 */
	@Inject(method = "handleContainerClose", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/server/level/ServerLevel;)V", shift = At.Shift.AFTER))
	private void onContainerClose(ServerboundContainerClosePacket packet, CallbackInfo ci) {
		if (player == null || player.level().isClientSide())
			return;
		InteractionCorrupter.triggerCorruption(player.level(), player);
	}

}
