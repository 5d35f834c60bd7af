// Stand-in for the Minecraft server's main, as the example: it loads the mod through the stand-in
// loader for the side given ("server", "client" or "datagen"), makes three flat dimensions and one
// player, and plays one round of what a player does, each step through the path that the host takes.
package net.minecraft.server;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class Main {
	/**
	 * Minecraft's server main starts a dedicated server. This one instead reads a side from
	 * args[0] and runs one scripted round, where datagen runs only the data generator entrypoints
	 * and client adds the client entrypoint after main.
	 */
	public static void main(String[] args) throws Exception {
		String side = args.length > 0 ? args[0] : "server";
		if (side.equals("datagen")) {
			Loader.invoke("fabric-datagen", DataGeneratorEntrypoint.class,
				entrypoint -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator()));
			return;
		}
		Loader.invoke("main", ModInitializer.class, ModInitializer::onInitialize);
		if (side.equals("client"))
			Loader.invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);

		MinecraftServer server = new MinecraftServer();
		ServerLevel overworld = new ServerLevel(server, -64, 320, Blocks.STONE);
		new ServerLevel(server, 0, 256, Blocks.NETHERRACK);
		new ServerLevel(server, 0, 256, Blocks.END_STONE);
		ServerPlayer player = new ServerPlayer(overworld, "Steve", new BlockPos(8, 64, 8));
		Entity cow = new Entity(overworld, "Cow", new BlockPos(10, 64, 8));

		PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(overworld, player, new BlockPos(8, 63, 9),
			Blocks.STONE.defaultBlockState(), null);
		for (InteractionHand hand : InteractionHand.values()) {
			UseBlockCallback.EVENT.invoker().interact(player, overworld, hand, new BlockHitResult());
			UseItemCallback.EVENT.invoker().interact(player, overworld, hand);
		}
		AttackEntityCallback.EVENT.invoker().interact(player, overworld, InteractionHand.MAIN_HAND, cow, null);
		UseEntityCallback.EVENT.invoker().interact(player, overworld, InteractionHand.MAIN_HAND, cow, new EntityHitResult());
		player.connection.receive(new ServerboundSetCarriedItemPacket());
		player.connection.receive(new ServerboundContainerClosePacket());
		player.connection.receive(new ServerboundMovePlayerPacket(false));
		player.connection.receive(new ServerboundMovePlayerPacket(true));
		// The hotbar and container packets were only queued by receive; their handlers, and so the
		// corruption, run here.
		server.runAllTasks();
	}
}
