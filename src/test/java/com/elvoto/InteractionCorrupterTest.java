/*
 * Drives InteractionCorrupter through the game classes. Each test builds a fresh server with a
 * stone overworld from y -64 to 320 and a netherrack level, a player at 8, 70, 8 and an entity two
 * blocks east. It then fires one Fabric event or packet and counts the chunks marked unsaved
 * around the player. The style tests call the private corrupt methods by reflection, each on a new
 * chunk, and check the layout block by block. The mod's main entrypoint loads once for the class,
 * and its listeners live in static events, so every test shares them.
 */
package com.elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ServerboundContainerClosePacket;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraft.world.InteractionResult.PASS;

class InteractionCorrupterTest {
	/**
	 * Default states, compared by equality with what the chunks hold.
	 */
	static final BlockState AIR = Blocks.AIR.defaultBlockState(), STONE = Blocks.STONE.defaultBlockState();

	MinecraftServer server;
	ServerLevel overworld;
	ServerPlayer player;
	Entity cow;
	LevelChunk chunk;
	/**
	 * Chunk x for the next style run; corrupt takes 100, 101 and so on, so no style sees another's
	 * output.
	 */
	int chunkX = 100;

	@BeforeAll
	static void loadMod() throws Exception {
		Loader.invoke("main", ModInitializer.class, ModInitializer::onInitialize);
	}

	@BeforeEach
	void startServer() {
		server = new MinecraftServer();
		overworld = new ServerLevel(server, -64, 320, Blocks.STONE);
		// A second level on the same server. DimensionSwap must copy its netherrack, and the last
		// check shows the overworld's own stone is used when the server has only one level.
		new ServerLevel(server, 0, 256, Blocks.NETHERRACK);
		// At y 70 the player stands in chunk 0, 0, and the slice test expects Y=64..80: 70 rounded
		// down to a multiple of 16 is 64, and 64 plus 16 is 80.
		player = new ServerPlayer(overworld, "Steve", new BlockPos(8, 70, 8));
		cow = new Entity(overworld, "Cow", new BlockPos(10, 70, 8));
	}

	/** Counts the chunks around the player marked unsaved; each must be off the player's chunk row and column. */
	void assertCorrupted(int expected) {
		// Scans the 13 by 13 chunks from -6 to 6. A corrupted chunk on row or column 0, the
		// player's own, fails at once.
		int corrupted = 0;
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
				if (overworld.getChunkSource().getChunkNow(x, z).isUnsaved()) {
					corrupted++;
					assertTrue(x != 0 && z != 0);
				}
		assertEquals(expected, corrupted);
	}

	@Test
	void loadingFillsTheBlockLists() {
		// NATURAL_BLOCKS must hold 86 entries; the Gradient check below draws indices with that
		// same bound.
		assertEquals(86, InteractionCorrupter.NATURAL_BLOCKS.size());
		// ALL_BLOCKS must equal every registered block's default state in registry order, so air
		// is in it.
		assertEquals(BuiltInRegistries.BLOCK.stream().map(Block::defaultBlockState).toList(), InteractionCorrupter.ALL_BLOCKS);
		assertTrue(InteractionCorrupter.ALL_BLOCKS.contains(AIR));
	}

	@Test
	void breakingABlockCorruptsAndGoesAhead() {
		// The listener must return true so the break goes ahead, and must corrupt exactly one
		// chunk.
		assertTrue(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(overworld, player, new BlockPos(8, 69, 9), STONE, null));
		assertCorrupted(1);
	}

	@Test
	void usingABlockCorruptsWithTheMainHandOnly() {
		// The off hand gives PASS and no change. The main hand also gives PASS, so the interaction
		// is never cancelled, but it corrupts one chunk.
		assertEquals(PASS, UseBlockCallback.EVENT.invoker().interact(player, overworld, OFF_HAND, new BlockHitResult()));
		assertCorrupted(0);
		assertEquals(PASS, UseBlockCallback.EVENT.invoker().interact(player, overworld, MAIN_HAND, new BlockHitResult()));
		assertCorrupted(1);
	}

	@Test
	void usingAnItemCorruptsWithTheMainHandOnly() {
		assertEquals(PASS, UseItemCallback.EVENT.invoker().interact(player, overworld, OFF_HAND));
		assertCorrupted(0);
		assertEquals(PASS, UseItemCallback.EVENT.invoker().interact(player, overworld, MAIN_HAND));
		assertCorrupted(1);
	}

	@Test
	void attackingAnEntityCorrupts() {
		assertEquals(PASS, AttackEntityCallback.EVENT.invoker().interact(player, overworld, MAIN_HAND, cow, null));
		assertCorrupted(1);
	}

	@Test
	void usingAnEntityCorrupts() {
		assertEquals(PASS, UseEntityCallback.EVENT.invoker().interact(player, overworld, MAIN_HAND, cow, new EntityHitResult()));
		assertCorrupted(1);
	}

	@Test
	void switchingTheHotbarCorrupts() throws InterruptedException {
		// Nothing changes until runAllTasks runs the queued handler, which proves the hook fires
		// after the thread check, not before.
		player.connection.receive(new ServerboundSetCarriedItemPacket());
		assertCorrupted(0);
		server.runAllTasks();
		assertCorrupted(1);
	}

	@Test
	void closingAContainerCorrupts() throws InterruptedException {
		player.connection.receive(new ServerboundContainerClosePacket());
		assertCorrupted(0);
		server.runAllTasks();
		assertCorrupted(1);
	}

	@Test
	void movingCorruptsNothing() {
		// The handler is called directly. Leaving the ground and landing must corrupt nothing.
		player.connection.handleMovePlayer(new ServerboundMovePlayerPacket(false));
		player.connection.handleMovePlayer(new ServerboundMovePlayerPacket(true));
		assertCorrupted(0);
	}

	@Test
	void clientAndDatagenEntrypointsRun() throws Exception {
		Loader.invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
		Loader.invoke("fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator()));
	}

	@Test
	void nothingOnAClientLevelOrAnUnloadedTarget() {
		// Against a Level made with true, the player's overworld must stay unchanged.
		InteractionCorrupter.triggerCorruption(new Level(true, -64, 320, Blocks.STONE), player);
		assertCorrupted(0);
		ServerLevel empty = new ServerLevel(server, -64, 320, Blocks.STONE);
		// With a level that has loaded no chunks, the call must not load any: getChunkNow stays
		// null for all 169 positions.
		InteractionCorrupter.triggerCorruption(empty, new Player(empty, "Alex", new BlockPos(8, 70, 8)));
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
				assertNull(empty.getChunkSource().getChunkNow(x, z));
	}

	@Test
	void theSliceIsThePlayers16TallOne() {
		// System.err is swapped for a buffer to read the slice the method reports; finally
		// restores it even if the call throws.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		try {
			InteractionCorrupter.triggerCorruption(overworld, player);
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("Y=64..80"), log.toString());
	}

	// ── The 15 styles, each on a new flat chunk (stone below y 64, air above) with the slice 64..80 ──

	void corrupt(String style) throws ReflectiveOperationException {
		// Finds the private corrupt method for the style by name; orElseThrow fails the test if
		// none exists.
		Method method = Arrays.stream(InteractionCorrupter.class.getDeclaredMethods())
			.filter(m -> m.getName().equals("corrupt" + style)).findFirst().orElseThrow();
		method.setAccessible(true);
		// Loads a fresh full chunk at the next x, with z 0.
		chunk = overworld.getChunk(chunkX++, 0, ChunkStatus.FULL, true);
		// Two-parameter styles take the level and chunk. The rest also take a Random seeded with 1
		// and the slice bounds 64 and 80, which keeps their output reproducible.
		method.invoke(null, method.getParameterCount() == 2 ? new Object[] {overworld, chunk}
			: new Object[] {overworld, chunk, new Random(1), 64, 80});
	}

	/** A slice style: the blocks just outside the slice are as they were. */
	void corruptSlice(String style) throws ReflectiveOperationException {
		// Stone at y 63 and air at y 80 show that the style wrote only y 64 to 79.
		corrupt(style);
		assertEquals(Set.of(STONE), statesIn(63, 64), style);
		assertEquals(Set.of(AIR), statesIn(80, 81), style);
	}

	BlockState at(int x, int y, int z) {
		// x is relative to the chunk's west edge. z is passed unchanged, which works because every
		// test chunk has z 0.
		return chunk.getBlockState(new BlockPos(chunk.getPos().getMinBlockX() + x, y, z));
	}

	/**
	 * Distinct states over the whole chunk, for y from minY up to but not including maxY.
	 */
	Set<BlockState> statesIn(int minY, int maxY) {
		Set<BlockState> states = new HashSet<>();
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					states.add(at(x, y, z));
		return states;
	}

	@Test
	void eachStyleMakesItsLayout() throws ReflectiveOperationException {
		corruptSlice("Heightmap");
		// Heightmap: solid from 64 to 73, air from 74 to 79.
		assertFalse(statesIn(64, 74).contains(AIR));
		assertEquals(Set.of(AIR), statesIn(74, 80));

		corruptSlice("FullRandom");
		// FullRandom: the 4096 positions must use every state of ALL_BLOCKS and nothing else.
		assertEquals(new HashSet<>(InteractionCorrupter.ALL_BLOCKS), statesIn(64, 80));

		corruptSlice("HorizontalLayers");
		// HorizontalLayers: each y layer is a single state.
		for (int y = 64; y < 80; y++)
			assertEquals(Set.of(at(0, y, 0)), statesIn(y, y + 1));

		corruptSlice("VerticalStripes");
		// VerticalStripes: the column at x 1, z 1 near the top must match x 0, z 0 at the slice's
		// bottom.
		assertEquals(at(0, 64, 0), at(1, 79, 1));

		corruptSlice("Inverted");
		// Inverted: the lower half is air, and the upper half is one state that is not air.
		assertEquals(Set.of(AIR), statesIn(64, 72));
		assertEquals(Set.of(at(0, 72, 0)), statesIn(72, 80));
		assertNotEquals(AIR, at(0, 72, 0));

		corrupt("FloatingIslands");
		// FloatingIslands works on the whole chunk height: air below y -40, and more than one
		// state above.
		assertEquals(Set.of(AIR), statesIn(-64, -40));
		assertTrue(statesIn(-40, 320).size() > 1);

		corruptSlice("SwissCheese");
		assertTrue(statesIn(64, 80).contains(AIR));
		// SwissCheese: exactly two states, one of them air.
		assertEquals(2, statesIn(64, 80).size());

		corruptSlice("Checkerboard");
		// Checkerboard: the state depends only on the parity of x + y. For example, x 3, y 65
		// gives 68, which is even, so it matches x 0, y 64; that state must differ from x 1, y 64.
		for (int x = 0; x < 16; x++)
			for (int y = 64; y < 80; y++)
				assertEquals(at((x + y) % 2, 64, 0), at(x, y, 0));
		assertNotEquals(at(0, 64, 0), at(1, 64, 0));

		corruptSlice("Spikes");
		assertFalse(statesIn(64, 65).contains(AIR));
		assertEquals(Set.of(AIR), statesIn(79, 80));

		corruptSlice("Hollow");
		// Hollow: a block is solid exactly on the shell. That means x or z of 0 or 15 (x % 15 ==
		// 0), or y 64 or 79. For example, 5, 70, 0 is solid and 5, 70, 5 is air.
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 64; y < 80; y++)
					assertEquals(x % 15 == 0 || z % 15 == 0 || y == 64 || y == 79, at(x, y, z) != AIR);

		corruptSlice("Gradient");
		// Replays Random(1) the way Gradient must draw. The palette has 4 plus nextInt(4) entries,
		// so 4 to 7, each taken from NATURAL_BLOCKS. Layer y uses index (y - 64) * length / 16;
		// with 5 entries, y 70 gives 6 * 5 / 16 = 1.
		Random random = new Random(1);
		BlockState[] palette = new BlockState[4 + random.nextInt(4)];
		for (int i = 0; i < palette.length; i++)
			palette[i] = InteractionCorrupter.NATURAL_BLOCKS.get(random.nextInt(86)).defaultBlockState();
		for (int y = 64; y < 80; y++)
			assertEquals(palette[(y - 64) * palette.length / 16], at(0, y, 0));

		corruptSlice("VoidWithFloor");
		// VoidWithFloor: exactly one layer holds anything but air, and that layer holds no air.
		int floors = 0;
		for (int y = 64; y < 80; y++)
			if (!statesIn(y, y + 1).equals(Set.of(AIR))) {
				floors++;
				assertFalse(statesIn(y, y + 1).contains(AIR));
			}
		assertEquals(1, floors);

		corrupt("SeedSwap");
		// SeedSwap: the bottom layer at y -64 must hold more than one state.
		assertTrue(statesIn(-64, -63).size() > 1);

		corrupt("DimensionSwap");
		// DimensionSwap: below 64 the chunk takes the other level's netherrack, and above it is
		// air.
		assertEquals(Set.of(Blocks.NETHERRACK.defaultBlockState()), statesIn(-64, 64));
		assertEquals(Set.of(AIR), statesIn(64, 320));

		corrupt("VoidChunk");
		// VoidChunk: all air, with one light check queued at the chunk's center bottom and the
		// corner block sent to clients.
		assertEquals(Set.of(AIR), statesIn(-64, 320));
		assertEquals(List.of(new BlockPos(chunk.getPos().getMinBlockX() + 8, -64, 8)), overworld.getLightEngine().queuedChecks);
		assertTrue(overworld.sentToClients.contains(new BlockPos(chunk.getPos().getMinBlockX(), -64, 0)));

		// A server with only the overworld, to see DimensionSwap fall back to stone.
		overworld = new ServerLevel(new MinecraftServer(), -64, 320, Blocks.STONE);
		corrupt("DimensionSwap");
		assertEquals(Set.of(STONE), statesIn(-64, 64));
		assertEquals(Set.of(AIR), statesIn(64, 320));
	}
}
