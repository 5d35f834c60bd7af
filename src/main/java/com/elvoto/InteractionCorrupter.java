/*
 * Rewrites blocks in an already loaded chunk near a player whenever that player interacts with a
 * server world. onInitialize fills two shared static block lists, then registers five player-event
 * hooks that each call triggerCorruption. That method picks a loaded chunk offset by 1 to 6 chunks
 * on both X and Z and the 16-block slice holding the player's feet. It then rolls a weighted style
 * and dispatches to one corrupt method, which writes blocks through setBlock. The random block
 * pickers read the lists, so the lists must be filled before any hook fires.
 */
package com.elvoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each hook leaves the triggering action to go ahead: block breaking returns true and the other
 * four return PASS.
 */
public class InteractionCorrupter implements ModInitializer {

	@Override
	public void onInitialize() {
		// Holds the default state of every registered block, air included, so randAny can place
		// any block but only in its default state.
		for (Block block : BuiltInRegistries.BLOCK) {
			ALL_BLOCKS.add(block.defaultBlockState());
		}

		// Each entry has equal odds in randNatural, so listing a block twice would double its
		// chance.
		NATURAL_BLOCKS.addAll(List.of(
			// ── Stone variants
			Blocks.STONE, Blocks.GRANITE, Blocks.DIORITE, Blocks.ANDESITE,
			Blocks.DEEPSLATE, Blocks.TUFF, Blocks.CALCITE,
			// ── Dirt/surface
			Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.PODZOL,
			Blocks.MYCELIUM, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT,
			Blocks.SANDSTONE, Blocks.RED_SANDSTONE,
			Blocks.CLAY, Blocks.MUD,
			// ── Ores
			Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.COPPER_ORE,
			Blocks.GOLD_ORE, Blocks.REDSTONE_ORE, Blocks.EMERALD_ORE,
			Blocks.LAPIS_ORE, Blocks.DIAMOND_ORE,
			Blocks.DEEPSLATE_COAL_ORE, Blocks.DEEPSLATE_IRON_ORE,
			Blocks.DEEPSLATE_COPPER_ORE, Blocks.DEEPSLATE_GOLD_ORE,
			Blocks.DEEPSLATE_REDSTONE_ORE, Blocks.DEEPSLATE_EMERALD_ORE,
			Blocks.DEEPSLATE_LAPIS_ORE, Blocks.DEEPSLATE_DIAMOND_ORE,
			Blocks.NETHER_QUARTZ_ORE, Blocks.NETHER_GOLD_ORE, Blocks.ANCIENT_DEBRIS,
			// ── Wood logs/blocks
			Blocks.OAK_LOG, Blocks.SPRUCE_LOG, Blocks.BIRCH_LOG,
			Blocks.JUNGLE_LOG, Blocks.ACACIA_LOG, Blocks.DARK_OAK_LOG,
			Blocks.MANGROVE_LOG, Blocks.CHERRY_LOG, Blocks.PALE_OAK_LOG,
			Blocks.HAY_BLOCK,
			// ── Snow/ice
			Blocks.SNOW_BLOCK, Blocks.ICE, Blocks.PACKED_ICE, Blocks.BLUE_ICE,
			// ── Nether
			Blocks.NETHERRACK, Blocks.SOUL_SAND, Blocks.SOUL_SOIL,
			Blocks.BASALT, Blocks.BLACKSTONE, Blocks.MAGMA_BLOCK,
			Blocks.NETHER_WART_BLOCK, Blocks.WARPED_WART_BLOCK,
			Blocks.CRIMSON_STEM, Blocks.WARPED_STEM,
			// ── End
			Blocks.END_STONE, Blocks.OBSIDIAN,
			// ── Stone-like natural
			Blocks.MOSS_BLOCK, Blocks.DRIPSTONE_BLOCK,
			Blocks.AMETHYST_BLOCK, Blocks.BUDDING_AMETHYST,
			// ── Terracotta (all colors)
			Blocks.TERRACOTTA,
			Blocks.WHITE_TERRACOTTA,
			Blocks.ORANGE_TERRACOTTA,
			Blocks.MAGENTA_TERRACOTTA,
			Blocks.LIGHT_BLUE_TERRACOTTA,
			Blocks.YELLOW_TERRACOTTA,
			Blocks.LIME_TERRACOTTA,
			Blocks.PINK_TERRACOTTA,
			Blocks.GRAY_TERRACOTTA,
			Blocks.LIGHT_GRAY_TERRACOTTA,
			Blocks.CYAN_TERRACOTTA,
			Blocks.PURPLE_TERRACOTTA,
			Blocks.BLUE_TERRACOTTA,
			Blocks.BROWN_TERRACOTTA,
			Blocks.GREEN_TERRACOTTA,
			Blocks.RED_TERRACOTTA,
			Blocks.BLACK_TERRACOTTA,
			// ── Fungus blocks
			Blocks.MUSHROOM_STEM,
			Blocks.RED_MUSHROOM_BLOCK,
			Blocks.BROWN_MUSHROOM_BLOCK
		));

		// Logged after both lists are filled, so the counts show what the random pickers will draw
		// from.
		LOGGER.info("InteractionCorrupter loaded! {} natural blocks, {} total blocks tracked.",
			NATURAL_BLOCKS.size(), ALL_BLOCKS.size());

		// The hook runs before the block breaks, and returning true never cancels the break.
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
			if (!world.isClientSide()) triggerCorruption(world, player);
			return true;
		});

		// Use callbacks can fire once per hand for one click, so the main-hand check keeps it to
		// one trigger.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (!world.isClientSide() && hand == InteractionHand.MAIN_HAND)
				triggerCorruption(world, player);
			return InteractionResult.PASS;
		});

		UseItemCallback.EVENT.register((player, world, hand) -> {
			if (!world.isClientSide() && hand == InteractionHand.MAIN_HAND)
				triggerCorruption(world, player);
			return InteractionResult.PASS;
		});

		// No hand check here, so every attack event on the server side triggers a corruption.
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (!world.isClientSide())
				triggerCorruption(world, player);
			return InteractionResult.PASS;
		});

		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (!world.isClientSide() && hand == InteractionHand.MAIN_HAND)
				triggerCorruption(world, player);
			return InteractionResult.PASS;
		});
	}

	// ── Trigger ───────────────────────────────────────────────────────────────

	public static void triggerCorruption(Level world, Player player) {
		// The ServerLevel pattern both rejects other Level types and binds serverLevel for chunk
		// and light access below.
		if (world.isClientSide() || !(world instanceof ServerLevel serverLevel)) return;

		// This generator only picks the target chunk; all pattern randomness comes from
		// chunkRandom below.
		Random rand = new Random();

		// ── Target a neighboring subchunk (1–6 chunks away) ──────────────────
		int playerChunkX = player.blockPosition().getX() >> 4;
		// Shifting right by 4 floors toward negative infinity, so block X = -1 lands in chunk -1,
		// not chunk 0.
		int playerChunkZ = player.blockPosition().getZ() >> 4;
		// Player's subchunk Y slice (16 blocks tall)
		int playerSubchunkY = (player.blockPosition().getY() - serverLevel.getMinY()) >> 4;
		// Example: world minimum -64 and player at y = 70 gives (70 + 64) >> 4 = 8, so the slice
		// covers y = 64 up to 80, exclusive at the top.
		int subchunkMinY = serverLevel.getMinY() + (playerSubchunkY << 4);
		int subchunkMaxY = subchunkMinY + 16;

		int range = 6;
		// nextInt(6) + 1 gives 1 to 6 and the sign is random, so the offset is never 0 and the
		// target never shares the player's chunk row or column.
		int offsetX = (rand.nextInt(range) + 1) * (rand.nextBoolean() ? 1 : -1);
		int offsetZ = (rand.nextInt(range) + 1) * (rand.nextBoolean() ? 1 : -1);
		int targetChunkX = playerChunkX + offsetX;
		int targetChunkZ = playerChunkZ + offsetZ;

		// getChunkNow returns null if not loaded — never force-generates
		LevelChunk chunk = serverLevel.getChunkSource().getChunkNow(targetChunkX, targetChunkZ);
		// Because unloaded targets are skipped, many interactions change nothing at all.
		if (chunk == null) return;

		// Seed the chunk RNG from player UUID mixed with the current time
		long seed = player.getUUID().getLeastSignificantBits()
					^ player.getUUID().getMostSignificantBits()
					^ System.nanoTime();
		// Every draw after this point, from the style roll to each block choice, follows from this
		// seed, so the logged seed replays the same sequence.
		Random chunkRandom = new Random(seed);

		// Pick a corruption style via weighted roll
		int[] weights = {
			10,10,10,10,10,10,10,10,10,10,10, 10,			// common
			3,3,4 	// rare
		};
		int totalWeight = 0;
		for (int w : weights) totalWeight += w;
		// Example: roll 125 passes 120 after the twelve common styles, then 123 after SEED_SWAP,
		// and stops at 126 on DIMENSION_SWAP; rolls 126 to 129 give VOID_CHUNK, 4 in 130.
		int roll = chunkRandom.nextInt(totalWeight);
		int cumulative = 0;
		CorruptionStyle[] styles = CorruptionStyle.values();
		CorruptionStyle style = styles[styles.length - 1]; // fallback: VOID_CHUNK
		for (int i = 0; i < styles.length; i++) {
			cumulative += weights[i];
			if (roll < cumulative) { style = styles[i]; break; }
		}

		LOGGER.info("[WorldCorrupt] Player {} -> subchunk ({},{}) Y={}..{} style={} seed={}",
			player.getName().getString(), targetChunkX, targetChunkZ,
			subchunkMinY, subchunkMaxY, style, seed);

		// ── Generate and apply ────────────────────────────────────────────────
		switch (style) {
			case HEIGHTMAP        -> corruptHeightmap(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case FULL_RANDOM      -> corruptFullRandom(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case HORIZONTAL_LAYERS-> corruptHorizontalLayers(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case VERTICAL_STRIPES -> corruptVerticalStripes(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case INVERTED         -> corruptInverted(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case FLOATING_ISLANDS -> corruptFloatingIslands(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case SWISS_CHEESE     -> corruptSwissCheese(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case CHECKERBOARD     -> corruptCheckerboard(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case SPIKES           -> corruptSpikes(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case HOLLOW           -> corruptHollow(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case GRADIENT         -> corruptGradient(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case VOID_WITH_FLOOR  -> corruptVoidWithFloor(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case SEED_SWAP     -> corruptSeedSwap(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case DIMENSION_SWAP -> corruptDimensionSwap(serverLevel, chunk, chunkRandom, subchunkMinY, subchunkMaxY);
			case VOID_CHUNK -> corruptVoidChunk(serverLevel, chunk);
		}

		// Marks the chunk as changed so the server writes the new blocks to disk.
		chunk.markUnsaved();
	}

	// ── Helpers ───────────────────────────────────────────────────────────────

	private static BlockState randNatural(Random rand) {
		// Throws if NATURAL_BLOCKS is empty, because nextInt(0) is illegal, so onInitialize must
		// run first.
		return NATURAL_BLOCKS.get(rand.nextInt(NATURAL_BLOCKS.size())).defaultBlockState();
	}

	private static BlockState randAny(Random rand) {
		// Like randNatural, this needs a filled list; it returns the stored state directly rather
		// than looking up a default state.
		return ALL_BLOCKS.get(rand.nextInt(ALL_BLOCKS.size()));
	}

	private static void setBlock(ServerLevel world, int wx, int y, int wz, BlockState state) {
		// UPDATE_CLIENTS alone sends each change to clients without notifying neighbours, so
		// nearby blocks do not react to the rewrite.
		world.setBlock(new BlockPos(wx, y, wz), state, Block.UPDATE_CLIENTS);
	}

	// ── Corruption algorithms ─────────────────────────────────────────────────

	// 1. HEIGHTMAP: hilly terrain with randomly generated surface, air above
	private static void corruptHeightmap(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState fill    = randNatural(rand);
		BlockState surface = randNatural(rand);
		BlockState deep    = randNatural(rand);
		BlockState air     = Blocks.AIR.defaultBlockState();
		// The trigger always passes a 16-tall slice, so mid is minY + 8.
		int height = maxY - minY;
		int mid    = minY + height / 2;

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++) {
					BlockState b;
					// Every column gets the same bands. With minY = 64: 64–67 deep, 68–70 fill,
					// 71–73 surface, 74–79 air.
					if (y < minY + 4)          b = deep;
					else if (y < mid - 1)      b = fill;
					else if (y < mid + 2)      b = surface;
					else                       b = air;
					setBlock(world, cx + x, y, cz + z, b);
				}
	}

	// 2. FULL RANDOM: every block of the slice drawn from all registered blocks
	private static void corruptFullRandom(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		// Draws once per block, 16 × 16 × 16 = 4096 draws for one slice.
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, randAny(rand));
	}

	// 3. HORIZONTAL LAYERS: terraced stripes of single natural blocks
	private static void corruptHorizontalLayers(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		int totalY = maxY - minY;
		BlockState[] layers = new BlockState[totalY];
		int yi = 0;
		while (yi < totalY) {
			// Bands are 2 to 6 rows thick. The inner loop's yi < totalY check cuts the last band;
			// for example 5, 6 and 4 fill 15 rows and the next band keeps only 1.
			int thickness = 2 + rand.nextInt(5);
			BlockState b = randNatural(rand);
			for (int i = 0; i < thickness && yi < totalY; i++, yi++) layers[yi] = b;
		}
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int ly = 0; ly < totalY; ly++)
					setBlock(world, cx + x, minY + ly, cz + z, layers[ly]);
	}

	// 4. VERTICAL STRIPES: columns of the same natural block in an XZ pattern
	private static void corruptVerticalStripes(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		// An 8 × 8 grid of blocks where cell [x/2][z/2] covers a 2 × 2 patch of columns through
		// the whole slice height.
		BlockState[][] cols = new BlockState[8][8];
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				cols[i][j] = randNatural(rand);

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++) {
				BlockState b = cols[x / 2][z / 2];
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, b);
			}
	}

	// 5. INVERTED: fill from the midpoint up, air below — upside-down world
	private static void corruptInverted(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState fill = randNatural(rand);
		BlockState air  = Blocks.AIR.defaultBlockState();
		// With a 16-tall slice, the upper 8 rows become fill and the lower 8 become air.
		int mid = minY + (maxY - minY) / 2;
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, y >= mid ? fill : air);
	}

	// 6. FLOATING ISLANDS: scattered natural-block ellipsoid clusters in air
	private static void corruptFloatingIslands(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState air = Blocks.AIR.defaultBlockState();
		// Unlike the slice styles, this one clears and rebuilds the chunk's whole height and
		// ignores minY and maxY.
		int worldMinY  = world.getMinY(), worldMaxY = world.getMaxY();

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = worldMinY; y < worldMaxY; y++)
					setBlock(world, cx + x, y, cz + z, air);

		// Places 2 to 5 islands; later islands overwrite earlier ones where they overlap.
		int islandCount = 2 + rand.nextInt(4);
		for (int i = 0; i < islandCount; i++) {
			int ox = rand.nextInt(16), oz = rand.nextInt(16);
			// Needs a world more than 60 blocks tall, or nextInt gets a non-positive bound and
			// throws; centres land 40 or more blocks above the world minimum.
			int oy = (worldMinY + 40) + rand.nextInt(worldMaxY - worldMinY - 60);
			// Radii: rx and rz are 5 to 12, and ry is 3 to 7.
			int rx = 5 + rand.nextInt(8), ry = 3 + rand.nextInt(5), rz = 5 + rand.nextInt(8);
			// Each island picks its own consistent surface/fill blocks
			BlockState top    = Blocks.GRASS_BLOCK.defaultBlockState();
			BlockState middle = randNatural(rand);
			BlockState core   = randNatural(rand);
			BlockState under  = randNatural(rand);

			// Only this chunk's 16 × 16 columns are scanned, so an island whose radius reaches
			// past the chunk edge is cut off there.
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
					for (int y = worldMinY; y < worldMaxY; y++) {
						double dx = (double)(x - ox) / rx;
						double dyRaw = y - oy;
						// Below the centre the vertical distance is divided by 2 × ry, so the
						// underside hangs twice as deep as the top rises. For ry = 4 the shape
						// spans oy - 8 to oy + 4.
						double dyNorm = dyRaw >= 0 ? dyRaw / ry : dyRaw / (ry * 2.0);
						double dz = (double)(z - oz) / rz;
						if (dx*dx + dyNorm*dyNorm + dz*dz <= 1.0) {
							BlockState b;
							// The highest full layer is oy + ry - 1, which gets grass; the two
							// layers under it get middle; blocks below the centre get under; the
							// rest gets core.
							if (y == oy + ry - 1)             b = top;
							else if (y >= oy + ry - 3)        b = middle;
							else if (dyRaw < 0)               b = under;
							else                              b = core;
							setBlock(world, cx + x, y, cz + z, b);
						}
					}
		}
	}

	// 7. SWISS CHEESE: everything solid except spherical holes
	private static void corruptSwissCheese(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState fill = randNatural(rand);

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, fill);

		// Carves 2 to 6 holes of radius 2 to 6, centred inside the chunk and the 16 rows of the
		// slice.
		int holes = 2 + rand.nextInt(5);
		for (int i = 0; i < holes; i++) {
			int ox = rand.nextInt(16);
			int oz = rand.nextInt(16);
			int oy = minY + rand.nextInt(16);
			int r  = 2 + rand.nextInt(5);

			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
					for (int y = minY; y < maxY; y++) {
						int dx = x - ox, dy = y - oy, dz = z - oz;
						// Integer distance test on the block grid; for r = 3, a block is cleared
						// when dx² + dy² + dz² ≤ 9.
						if (dx*dx + dy*dy + dz*dz <= r*r)
							setBlock(world, cx + x, y, cz + z, Blocks.AIR.defaultBlockState());
					}
		}
	}

	// 8. CHECKERBOARD: two random natural blocks in a 3D checker pattern
	private static void corruptCheckerboard(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState a = randNatural(rand);
		BlockState b = randNatural(rand);
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, ((x + y + z) % 2 == 0) ? a : b);
	}

	// 9. SPIKES: mostly air with scattered natural-block pillars
	private static void corruptSpikes(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState air = Blocks.AIR.defaultBlockState();

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, air);

		BlockState floor = randNatural(rand);
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				setBlock(world, cx + x, minY, cz + z, floor);

		// Places 6 to 15 pillars, each one column wide, picked independently so two can share a
		// column.
		int spikeCount = 6 + rand.nextInt(10);
		for (int i = 0; i < spikeCount; i++) {
			int sx = rand.nextInt(16), sz = rand.nextInt(16);
			// With a 16-tall slice, heights are 4 to 15. The slice must be taller than 4 rows or
			// nextInt throws; the y < maxY check keeps pillars inside the slice.
			int height = 4 + rand.nextInt(maxY - minY - 4);
			BlockState b = randNatural(rand);
			// Each pillar starts at minY, so it overwrites the floor block in its own column.
			for (int y = minY; y < minY + height && y < maxY; y++)
				setBlock(world, cx + sx, y, cz + sz, b);
		}
	}

	// 10. HOLLOW: solid outer shell, air inside — a room
	private static void corruptHollow(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		BlockState shell = randNatural(rand);
		BlockState air   = Blocks.AIR.defaultBlockState();
		int maxYInclusive = maxY - 1;

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y <= maxYInclusive; y++) {
					// The six faces of the 16 × 16 × 16 cube are shell and the 14 × 14 × 14
					// interior is air; adjacent hollow chunks each build their own walls.
					boolean edge = x == 0 || x == 15 || z == 0 || z == 15 || y == minY || y == maxYInclusive;
					setBlock(world, cx + x, y, cz + z, edge ? shell : air);
				}
	}

	// 11. GRADIENT: Y-gradient through a small palette of natural blocks
	private static void corruptGradient(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		int totalY = maxY - minY;
		// Palette size is 4 to 7.
		int paletteSize = 4 + rand.nextInt(4);
		BlockState[] palette = new BlockState[paletteSize];
		// Build a palette of random natural blocks
		for (int i = 0; i < paletteSize; i++) palette[i] = randNatural(rand);

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++) {
					// Example with paletteSize 5: offset 3 gives t = 0.1875 and idx 0; offset 4
					// gives t = 0.25 and idx 1. This makes bands 3 or 4 rows tall.
					float t = (float)(y - minY) / totalY;
					// t stays below 1, so idx stays below paletteSize and inside the array. Each
					// palette entry gets a band, bottom to top.
					int idx = (int)(t * paletteSize);
					setBlock(world, cx + x, y, cz + z, palette[idx]);
				}
	}

	// 12. VOID WITH FLOOR: mostly air but a layer of natural blocks somewhere
	private static void corruptVoidWithFloor(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		// For a 16-tall slice the floor lands 2 to 13 rows above minY; Math.max keeps the bound at
		// least 1 for slices 4 rows tall or less.
		int floorY = minY + 2 + rand.nextInt(Math.max(1, maxY - minY - 4));
		BlockState floor = randNatural(rand);
		BlockState air   = Blocks.AIR.defaultBlockState();

		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = minY; y < maxY; y++)
					setBlock(world, cx + x, y, cz + z, y == floorY ? floor : air);
	}

	// 13. SEED SWAP: rebuild the whole chunk height with simple seeded terrain —
//           a sine/cosine surface and random natural blocks per column
	private static void corruptSeedSwap(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		// Rebuilds the chunk's full height and ignores the slice bounds.
		int worldMinY = world.getMinY(), worldMaxY = world.getMaxY();

		// Derive a fresh seed from the random we were given
		long newSeed = rand.nextLong();

		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				// Use the new seed to vary each block column
				long colSeed = newSeed ^ (cx + x) * 341873128712L ^ (cz + z) * 132897987541L;
				Random colRand = new Random(colSeed);

				// Simple surface height — noise-free approximation using the seed. Only the seed's
				// remainder by 1000 is the phase, since a whole long would swallow the coordinate term.
				int surfaceY = 60 + (int)((Math.sin((cx + x) * 0.1 + newSeed % 1000)
					+ Math.cos((cz + z) * 0.1 + newSeed % 1000)) * 20)
					+ colRand.nextInt(10);

				// Four picks per column, so neighbouring columns usually end up with different
				// materials.
				BlockState surface = NATURAL_BLOCKS.get(colRand.nextInt(NATURAL_BLOCKS.size())).defaultBlockState();
				BlockState fill    = NATURAL_BLOCKS.get(colRand.nextInt(NATURAL_BLOCKS.size())).defaultBlockState();
				BlockState deep    = NATURAL_BLOCKS.get(colRand.nextInt(NATURAL_BLOCKS.size())).defaultBlockState();
				BlockState base    = NATURAL_BLOCKS.get(colRand.nextInt(NATURAL_BLOCKS.size())).defaultBlockState();

				for (int y = worldMinY; y < worldMaxY; y++) {
					BlockState b;
					// Bottom 4 rows are base, then deep up to surfaceY - 4, then 3 rows of fill,
					// one surface block at surfaceY, and air above.
					if      (y < worldMinY + 4)   b = base;
					else if (y < surfaceY - 3)    b = deep;
					else if (y < surfaceY)        b = fill;
					else if (y == surfaceY)       b = surface;
					else                          b = Blocks.AIR.defaultBlockState();
					setBlock(world, cx + x, y, cz + z, b);
				}
			}
		}
	}

	// 14. DIMENSION SWAP: copy blocks from a different dimension directly
//           into this chunk at the same XZ coordinates
	private static void corruptDimensionSwap(ServerLevel world, LevelChunk chunk, Random rand, int minY, int maxY) {
		int cx = chunk.getPos().getMinBlockX(), cz = chunk.getPos().getMinBlockZ();
		// cx is a multiple of 16, so shifting right by 4 gives back the chunk coordinates.
		int chunkX = cx >> 4, chunkZ = cz >> 4;

		// Find another dimension to borrow from
		List<ServerLevel> otherDimensions = new ArrayList<>();
		for (ServerLevel level : world.getServer().getAllLevels()) {
			if (level != world)
				otherDimensions.add(level);
		}
		// A server with only this dimension leaves the chunk untouched.
		if (otherDimensions.isEmpty()) return;

		ServerLevel otherWorld = otherDimensions.get(rand.nextInt(otherDimensions.size()));
		// Unlike getChunkNow for the target, the true flag here lets the call load or generate the
		// donor chunk at FULL status.
		LevelChunk otherChunk = (LevelChunk) otherWorld.getChunk(
			chunkX, chunkZ, ChunkStatus.FULL, true);
		if (otherChunk == null) return;

		int otherMinY = otherWorld.getMinY(), otherMaxY = otherWorld.getMaxY();

		// Copy the full column height — clamp Y to the donor world's height
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = world.getMinY(); y < world.getMaxY(); y++) {
					// Heights outside the donor's range are clamped to its nearest edge row. For
					// example, if the donor starts at y = 0 and this world at -64, rows -64 to -1
					// all repeat the donor's row 0.
					int otherY = Math.min(Math.max(y, otherMinY), otherMaxY - 1);
					// Same X and Z as the target, with no coordinate scaling between dimensions.
					BlockState state = otherChunk.getBlockState(
						new BlockPos(cx + x, otherY, cz + z));
					setBlock(world, cx + x, y, cz + z, state);
				}
			}
		}
	}

	private static void corruptVoidChunk(ServerLevel world, LevelChunk chunk) {
		// Ignores the slice and clears the chunk's whole height.
		int worldMinY = world.getMinY(), worldMaxY = world.getMaxY();
		BlockState air = Blocks.AIR.defaultBlockState();

		// The writes go through ServerLevel.setBlock like every other style, so clients see them.
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = worldMinY; y < worldMaxY; y++)
					setBlock(world,
						chunk.getPos().getMinBlockX() + x, y,
						chunk.getPos().getMinBlockZ() + z, air);
		// Mark the chunk for saving and queue a light check at its bottom center
		chunk.markUnsaved();
		// setBlock has already updated the light per block; this adds one check at the bottom centre.
		world.getLightEngine().checkBlock(
			new BlockPos(chunk.getPos().getMinBlockX() + 8, worldMinY,
				chunk.getPos().getMinBlockZ() + 8));
	}

	/**
	 * Declared order sets each style's weight index in triggerCorruption, so inserting or moving a
	 * constant shifts every weight after it.
	 */
	public enum CorruptionStyle {
		HEIGHTMAP, FULL_RANDOM, HORIZONTAL_LAYERS, VERTICAL_STRIPES,
		INVERTED, FLOATING_ISLANDS, SWISS_CHEESE, CHECKERBOARD,
		SPIKES, HOLLOW, GRADIENT, VOID_WITH_FLOOR,
		SEED_SWAP, DIMENSION_SWAP, 
		VOID_CHUNK // keep this last so it's the fallback
	}

	/**
	 * MOD_ID only names the logger here.
	 */
	public static final String MOD_ID = "interactioncorrupter";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Shared mutable lists, filled in onInitialize and read by randAny and randNatural on every
	 * trigger.
	 */
	public static final List<BlockState> ALL_BLOCKS     = new ArrayList<>();
	public static final List<Block>      NATURAL_BLOCKS = new ArrayList<>();

}
