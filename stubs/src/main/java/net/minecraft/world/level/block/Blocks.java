// Stand-in for Minecraft's blocks: air and the blocks that the mod names.
package net.minecraft.world.level.block;

public final class Blocks {
	/**
	 * Anonymous blocks with no id or properties, registered in field order as the class loads;
	 * Minecraft registers each under its name with its own properties.
	 */
	public static final Block
		AIR = new Block(), STONE = new Block(), GRANITE = new Block(), DIORITE = new Block(),
		ANDESITE = new Block(), DEEPSLATE = new Block(), TUFF = new Block(), CALCITE = new Block(),
		DIRT = new Block(), GRASS_BLOCK = new Block(), PODZOL = new Block(), MYCELIUM = new Block(),
		COARSE_DIRT = new Block(), ROOTED_DIRT = new Block(), SANDSTONE = new Block(),
		RED_SANDSTONE = new Block(), CLAY = new Block(), MUD = new Block(), COAL_ORE = new Block(),
		IRON_ORE = new Block(), COPPER_ORE = new Block(), GOLD_ORE = new Block(),
		REDSTONE_ORE = new Block(), EMERALD_ORE = new Block(), LAPIS_ORE = new Block(),
		DIAMOND_ORE = new Block(), DEEPSLATE_COAL_ORE = new Block(), DEEPSLATE_IRON_ORE = new Block(),
		DEEPSLATE_COPPER_ORE = new Block(), DEEPSLATE_GOLD_ORE = new Block(),
		DEEPSLATE_REDSTONE_ORE = new Block(), DEEPSLATE_EMERALD_ORE = new Block(),
		DEEPSLATE_LAPIS_ORE = new Block(), DEEPSLATE_DIAMOND_ORE = new Block(),
		NETHER_QUARTZ_ORE = new Block(), NETHER_GOLD_ORE = new Block(), ANCIENT_DEBRIS = new Block(),
		OAK_LOG = new Block(), SPRUCE_LOG = new Block(), BIRCH_LOG = new Block(),
		JUNGLE_LOG = new Block(), ACACIA_LOG = new Block(), DARK_OAK_LOG = new Block(),
		MANGROVE_LOG = new Block(), CHERRY_LOG = new Block(), PALE_OAK_LOG = new Block(),
		HAY_BLOCK = new Block(), SNOW_BLOCK = new Block(), ICE = new Block(), PACKED_ICE = new Block(),
		BLUE_ICE = new Block(), NETHERRACK = new Block(), SOUL_SAND = new Block(),
		SOUL_SOIL = new Block(), BASALT = new Block(), BLACKSTONE = new Block(),
		MAGMA_BLOCK = new Block(), NETHER_WART_BLOCK = new Block(), WARPED_WART_BLOCK = new Block(),
		CRIMSON_STEM = new Block(), WARPED_STEM = new Block(), END_STONE = new Block(),
		OBSIDIAN = new Block(), MOSS_BLOCK = new Block(), DRIPSTONE_BLOCK = new Block(),
		AMETHYST_BLOCK = new Block(), BUDDING_AMETHYST = new Block(), TERRACOTTA = new Block(),
		WHITE_TERRACOTTA = new Block(), ORANGE_TERRACOTTA = new Block(),
		MAGENTA_TERRACOTTA = new Block(), LIGHT_BLUE_TERRACOTTA = new Block(),
		YELLOW_TERRACOTTA = new Block(), LIME_TERRACOTTA = new Block(), PINK_TERRACOTTA = new Block(),
		GRAY_TERRACOTTA = new Block(), LIGHT_GRAY_TERRACOTTA = new Block(),
		CYAN_TERRACOTTA = new Block(), PURPLE_TERRACOTTA = new Block(), BLUE_TERRACOTTA = new Block(),
		BROWN_TERRACOTTA = new Block(), GREEN_TERRACOTTA = new Block(), RED_TERRACOTTA = new Block(),
		BLACK_TERRACOTTA = new Block(), MUSHROOM_STEM = new Block(), RED_MUSHROOM_BLOCK = new Block(),
		BROWN_MUSHROOM_BLOCK = new Block();

	/** Makes and so registers every block above, once. */
	public static void bootstrap() {
	}
}
