/*
 * Loads fixed default EMC amounts into EMCRegistry, keyed by vanilla Item constants or, for the
 * watersgems namespace, by Identifiers parsed from strings. registerDefaults is the only public
 * entry point: it runs twelve private group methods in a fixed order, and each is a straight list
 * of EMCRegistry.register calls. Four helpers turn one call into several registrations: weathered
 * and waxed copper variants, every color of a ColorCollection, and the gem and pocket forms of a
 * watersgems mineral. The class keeps no state of its own; everything it does lands in
 * EMCRegistry. Some items appear in more than one group with different amounts, so the order of
 * the group calls decides which amount is passed last.
 */
package net.aldenor.emc;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.ColorCollection;
import net.minecraft.world.level.block.WeatheringCopperCollection;

/**
 * No fields and only static methods, so nothing here needs an instance; callers go through
 * registerDefaults.
 */
public class EMCValues {

    /**
     * Group order matters because later groups repeat items. MYCELIUM gets 1 in the natural group
     * and 16 in the expansion group. AMETHYST_BLOCK gets 576 in the ore group and 256 in the
     * expansion group. NETHER_SPROUTS, WARPED_FUNGUS and CRIMSON_FUNGUS get 16 in the food group
     * and 8 in the expansion group. What ends up stored depends on how EMCRegistry.register treats
     * a repeated key. Reordering these calls changes which amount reaches it last.
     */
    public static void registerDefaults() {
        // Runs first, so its MYCELIUM 1 and its leaf values are passed before the expansion group
        // registers those items again.
        registerNaturalBlocks();
        registerCraftedBlocks();
        registerFarmingItems();
        registerCombatItems();
        registerMiningItems();
        registerNetherItems();
        registerEnderItems();
        // Passes AMETHYST_BLOCK at 576 before the expansion group passes it at 256.
        registerOreBlocks();
        // Passes NETHER_SPROUTS and both nether fungi at 16, ahead of the expansion group's 8 for
        // the same items.
        registerFoodItems();
        registerTools();
        registerMusicDiscs();
        // Runs last, so any item it shares with an earlier group is the final register call for
        // that item.
        registerExpansionItems();
    }

    // --- Natural Blocks (~1 EMC) ---

    private static void registerNaturalBlocks() {
        // 1 is the smallest amount used in this class and serves as the floor for bulk terrain.
        // Stairs, slabs and walls in this list also get 1 rather than a fraction of their full
        // block.
        EMCRegistry.register(Items.COBBLESTONE, 1);
        EMCRegistry.register(Items.COBBLED_DEEPSLATE, 1);
        EMCRegistry.register(Items.DIRT, 1);
        EMCRegistry.register(Items.STONE, 1);
        EMCRegistry.register(Items.GRASS_BLOCK, 1);
        EMCRegistry.register(Items.SAND, 1);
        EMCRegistry.register(Items.RED_SAND, 1);
        EMCRegistry.register(Items.GRAVEL, 1);
        EMCRegistry.register(Items.GLASS, 1);
        EMCRegistry.register(Items.ICE, 1);
        EMCRegistry.register(Items.SNOW_BLOCK, 1);
        EMCRegistry.register(Items.NETHERRACK, 1);
        EMCRegistry.register(Items.END_STONE, 1);
        // These three leaf types get 1 again in the expansion group's leaves list, so the repeat
        // passes an identical amount.
        EMCRegistry.register(Items.OAK_LEAVES, 1);
        EMCRegistry.register(Items.BIRCH_LEAVES, 1);
        EMCRegistry.register(Items.SPRUCE_LEAVES, 1);
        EMCRegistry.register(Items.DEAD_BUSH, 1);
        EMCRegistry.register(Items.FERN, 1);
        EMCRegistry.register(Items.SHORT_GRASS, 1);
        EMCRegistry.register(Items.TALL_GRASS, 1);
        // Registered again later at 16 in the expansion group, so the two calls disagree and call
        // order matters for this item.
        EMCRegistry.register(Items.MYCELIUM, 1);
        EMCRegistry.register(Items.STONE_BRICKS, 1);
        EMCRegistry.register(Items.STONE_BRICK_STAIRS, 1);
        EMCRegistry.register(Items.STONE_SLAB, 1);
        EMCRegistry.register(Items.STONE_STAIRS, 1);
        EMCRegistry.register(Items.COBBLESTONE_SLAB, 1);
        EMCRegistry.register(Items.COBBLESTONE_STAIRS, 1);
        EMCRegistry.register(Items.COBBLESTONE_WALL, 1);
    }

    // --- Crafted Blocks ---

    private static void registerCraftedBlocks() {
        // Wood follows a 4/6/8/32 scale. A slab is 4, stairs 6, a plank 8 and a log 32, so one log
        // equals four planks (4 × 8 = 32) and a slab is half a plank.
        EMCRegistry.register(Items.STICK, 4);
        EMCRegistry.register(Items.FLINT, 4);
        EMCRegistry.register(Items.NETHER_BRICK, 4);
        EMCRegistry.register(Items.SANDSTONE, 4);
        EMCRegistry.register(Items.RED_SANDSTONE, 4);
        EMCRegistry.register(Items.BASALT, 4);
        EMCRegistry.register(Items.OAK_PLANKS, 8);
        EMCRegistry.register(Items.BIRCH_PLANKS, 8);
        EMCRegistry.register(Items.SPRUCE_PLANKS, 8);
        EMCRegistry.register(Items.JUNGLE_PLANKS, 8);
        EMCRegistry.register(Items.ACACIA_PLANKS, 8);
        EMCRegistry.register(Items.DARK_OAK_PLANKS, 8);
        EMCRegistry.register(Items.MANGROVE_PLANKS, 8);
        EMCRegistry.register(Items.CHERRY_PLANKS, 8);
        EMCRegistry.register(Items.OAK_SLAB, 4);
        EMCRegistry.register(Items.OAK_STAIRS, 6);
        EMCRegistry.register(Items.OAK_FENCE, 8);
        EMCRegistry.register(Items.OAK_FENCE_GATE, 8);
        EMCRegistry.register(Items.CACTUS, 8);
        EMCRegistry.register(Items.VINE, 8);
        EMCRegistry.register(Items.SUGAR_CANE, 8);
        EMCRegistry.register(Items.LADDER, 8);
        EMCRegistry.register(Items.CRAFTING_TABLE, 8);
        EMCRegistry.register(Items.FURNACE, 8);
        // Every log listed here gets 32, four times the 8 given to each plank type above.
        EMCRegistry.register(Items.OAK_LOG, 32);
        EMCRegistry.register(Items.BIRCH_LOG, 32);
        EMCRegistry.register(Items.SPRUCE_LOG, 32);
        EMCRegistry.register(Items.JUNGLE_LOG, 32);
        EMCRegistry.register(Items.ACACIA_LOG, 32);
        EMCRegistry.register(Items.DARK_OAK_LOG, 32);
        EMCRegistry.register(Items.MANGROVE_LOG, 32);
        EMCRegistry.register(Items.CHERRY_LOG, 32);
    }

    // --- Farming Items ---

    private static void registerFarmingItems() {
        // Every entry in this group uses the same amount, 16.
        EMCRegistry.register(Items.PAPER, 16);
        EMCRegistry.register(Items.SUGAR, 16);
        EMCRegistry.register(Items.WHEAT, 16);
        EMCRegistry.register(Items.WHEAT_SEEDS, 16);
        EMCRegistry.register(Items.BONE_MEAL, 16);
        EMCRegistry.register(Items.EGG, 16);
    }

    // --- Combat Items ---

    private static void registerCombatItems() {
        EMCRegistry.register(Items.STRING, 12);
        EMCRegistry.register(Items.FEATHER, 16);
        // WOOL is a ColorCollection, and only its white member is picked here, so no other wool
        // color gets an amount from this call.
        EMCRegistry.register(Items.WOOL.white(), 16);
        EMCRegistry.register(Items.ARROW, 14);
        EMCRegistry.register(Items.LEATHER, 64);

        // Crafted components
        EMCRegistry.register(Items.BRICK, 16);
        // BRICKS is four times BRICK (4 × 16 = 64), and CLAY is four times CLAY_BALL in the same
        // way.
        EMCRegistry.register(Items.BRICKS, 64);
        EMCRegistry.register(Items.CLAY_BALL, 16);
        EMCRegistry.register(Items.CLAY, 64);
        EMCRegistry.register(Items.BONE, 32);
        EMCRegistry.register(Items.BOOK, 32);
        EMCRegistry.register(Items.BREAD, 72);

        // Loot items
        EMCRegistry.register(Items.CHEST, 64);
        EMCRegistry.register(Items.TRIPWIRE_HOOK, 32);
        EMCRegistry.register(Items.IRON_BARS, 32);

        // Redstone & fuels
        EMCRegistry.register(Items.RAIL, 32);
        EMCRegistry.register(Items.REDSTONE, 64);
        // Equals REDSTONE plus STICK: 64 + 4 = 68.
        EMCRegistry.register(Items.REDSTONE_TORCH, 68);
        EMCRegistry.register(Items.PORKCHOP, 64);
        EMCRegistry.register(Items.BEEF, 64);
        EMCRegistry.register(Items.CHICKEN, 64);
        EMCRegistry.register(Items.FISHING_ROD, 16);

        // Bartering
        EMCRegistry.register(Items.OBSIDIAN, 64);
        EMCRegistry.register(Items.SOUL_SAND, 64);
    }

    // --- Mining Items ---

    private static void registerMiningItems() {
        // These ingot amounts are the bases that the nugget, storage block and tool amounts
        // elsewhere in this class are multiples or fractions of.
        EMCRegistry.register(Items.IRON_INGOT, 256);
        // 256 / 9 ≈ 28.44, rounded down to 28; GOLD_NUGGET and COPPER_NUGGET below follow the same
        // divide-by-nine rule.
        EMCRegistry.register(Items.IRON_NUGGET, 28);
        EMCRegistry.register(Items.COPPER_INGOT, 128);
        EMCRegistry.register(Items.GOLD_INGOT, 2048);
        // 2048 / 9 ≈ 227.56, rounded down to 227.
        EMCRegistry.register(Items.GOLD_NUGGET, 227);
        // NETHERITE_INGOT is six diamonds' worth (6 × 8192 = 49152), and NETHERITE_SCRAP is five
        // gold ingots' worth (5 × 2048 = 10240).
        EMCRegistry.register(Items.NETHERITE_INGOT, 49152);
        EMCRegistry.register(Items.NETHERITE_SCRAP, 10240);
        EMCRegistry.register(Items.QUARTZ, 64);
        EMCRegistry.register(Items.AMETHYST_SHARD, 64);
        EMCRegistry.register(Items.LAPIS_LAZULI, 64);
        // Coal and charcoal are given the same 128.
        EMCRegistry.register(Items.COAL, 128);
        EMCRegistry.register(Items.CHARCOAL, 128);
        EMCRegistry.register(Items.GUNPOWDER, 192);
        EMCRegistry.register(Items.SULFUR, 202);
    }

    // --- Nether Items ---

    private static void registerNetherItems() {
        // BLAZE_ROD is registered again in the food group with the same 1536.
        EMCRegistry.register(Items.BLAZE_ROD, 1536);
        EMCRegistry.register(Items.ENDER_PEARL, 1024);
        EMCRegistry.register(Items.SLIME_BALL, 32);
        EMCRegistry.register(Items.SPIDER_EYE, 128);
        // 139264 is 17 × 8192, i.e. seventeen times the DIAMOND amount.
        EMCRegistry.register(Items.NETHER_STAR, 139264);
        EMCRegistry.register(Items.ENDER_EYE, 1536);
    }

    // --- Ender Items ---

    private static void registerEnderItems() {
        // EMERALD is set to twice DIAMOND (2 × 8192 = 16384).
        EMCRegistry.register(Items.DIAMOND, 8192);
        EMCRegistry.register(Items.EMERALD, 16384);
        EMCRegistry.register(Items.PRISMARINE_SHARD, 64);
        EMCRegistry.register(Items.PRISMARINE_CRYSTALS, 128);
        EMCRegistry.register(Items.NAUTILUS_SHELL, 1024);
        EMCRegistry.register(Items.HEART_OF_THE_SEA, 32768);
        EMCRegistry.register(Items.SHULKER_SHELL, 2048);
        EMCRegistry.register(Items.TOTEM_OF_UNDYING, 65536);
        EMCRegistry.register(Items.TRIDENT, 32768);
        // Each storage block here is nine times its item. For example IRON_BLOCK = 9 × 256 = 2304,
        // GOLD_BLOCK = 9 × 2048 = 18432, DIAMOND_BLOCK = 9 × 8192 = 73728 and LAPIS_BLOCK = 9 × 64
        // = 576.
        EMCRegistry.register(Items.IRON_BLOCK, 2304);
        EMCRegistry.register(Items.GOLD_BLOCK, 18432);
        EMCRegistry.register(Items.DIAMOND_BLOCK, 73728);
        EMCRegistry.register(Items.EMERALD_BLOCK, 147456);
        EMCRegistry.register(Items.LAPIS_BLOCK, 576);
        EMCRegistry.register(Items.COAL_BLOCK, 1152);
        EMCRegistry.register(Items.REDSTONE_BLOCK, 576);
        // Same nine-times rule on NETHERITE_INGOT: 9 × 49152 = 442368.
        EMCRegistry.register(Items.NETHERITE_BLOCK, 442368);
    }

    // --- Ore Blocks ---

    private static void registerOreBlocks() {
        // QUARTZ_BLOCK is 4 × QUARTZ (4 × 64 = 256). AMETHYST_BLOCK here is 9 × 64 = 576, but the
        // expansion group later passes 256 for it.
        EMCRegistry.register(Items.QUARTZ_BLOCK, 256);
        EMCRegistry.register(Items.AMETHYST_BLOCK, 576);
    }

    // --- Food Items ---

    private static void registerFoodItems() {
        // Despite the name, this group also covers mob drops, dyes, nether and end blocks,
        // buckets, redstone parts, flowers and workstations.
        EMCRegistry.register(Items.ROTTEN_FLESH, 16);
        EMCRegistry.register(Items.PHANTOM_MEMBRANE, 256);
        EMCRegistry.register(Items.GHAST_TEAR, 4096);
        EMCRegistry.register(Items.MAGMA_CREAM, 160);
        // Half of BLAZE_ROD: 1536 / 2 = 768.
        EMCRegistry.register(Items.BLAZE_POWDER, 768);
        // Dyes (colored)
        EMCRegistry.register(Items.DYE.red(), 16);
        EMCRegistry.register(Items.DYE.orange(), 16);
        EMCRegistry.register(Items.DYE.yellow(), 16);
        EMCRegistry.register(Items.DYE.lime(), 16);
        EMCRegistry.register(Items.DYE.green(), 16);
        EMCRegistry.register(Items.DYE.cyan(), 16);
        EMCRegistry.register(Items.DYE.lightBlue(), 16);
        EMCRegistry.register(Items.DYE.blue(), 16);
        EMCRegistry.register(Items.DYE.purple(), 16);
        EMCRegistry.register(Items.DYE.magenta(), 16);
        EMCRegistry.register(Items.DYE.pink(), 16);
        EMCRegistry.register(Items.DYE.white(), 16);
        EMCRegistry.register(Items.DYE.lightGray(), 16);
        EMCRegistry.register(Items.DYE.gray(), 16);
        EMCRegistry.register(Items.DYE.black(), 16);
        EMCRegistry.register(Items.DYE.brown(), 16);

        EMCRegistry.register(Items.APPLE, 128);
        EMCRegistry.register(Items.CARROT, 16);
        EMCRegistry.register(Items.POTATO, 16);
        // Cooked forms here are double their raw form. BAKED_POTATO is 2 × 16 = 32, and the cooked
        // meats and fish below are 128 against 64 for the raw items.
        EMCRegistry.register(Items.BAKED_POTATO, 32);
        EMCRegistry.register(Items.BEETROOT, 16);
        EMCRegistry.register(Items.MELON_SLICE, 8);
        EMCRegistry.register(Items.PUMPKIN, 64);
        // Twice PUMPKIN: 2 × 64 = 128.
        EMCRegistry.register(Items.JACK_O_LANTERN, 128);

        EMCRegistry.register(Items.COOKED_BEEF, 128);
        EMCRegistry.register(Items.COOKED_PORKCHOP, 128);
        EMCRegistry.register(Items.COOKED_CHICKEN, 128);
        EMCRegistry.register(Items.COOKED_MUTTON, 128);
        EMCRegistry.register(Items.COOKED_COD, 128);
        EMCRegistry.register(Items.COD, 64);
        EMCRegistry.register(Items.SALMON, 64);

        // Bartering loot
        EMCRegistry.register(Items.BLAZE_ROD, 1536);
        EMCRegistry.register(Items.NETHER_WART, 16);
        EMCRegistry.register(Items.GLOWSTONE_DUST, 64);
        // GLOWSTONE is four times GLOWSTONE_DUST: 4 × 64 = 256.
        EMCRegistry.register(Items.GLOWSTONE, 256);
        EMCRegistry.register(Items.MAGMA_BLOCK, 160);
        EMCRegistry.register(Items.TERRACOTTA, 64);
        EMCRegistry.register(Items.NETHER_BRICKS, 16);

        // End items
        EMCRegistry.register(Items.END_STONE, 1);
        EMCRegistry.register(Items.PURPUR_BLOCK, 256);
        EMCRegistry.register(Items.PURPUR_PILLAR, 256);
        EMCRegistry.register(Items.CHORUS_FRUIT, 64);
        // Popping doubles the amount: 2 × 64 = 128.
        EMCRegistry.register(Items.POPPED_CHORUS_FRUIT, 128);
        EMCRegistry.register(Items.SHULKER_BOX, 2048);
        EMCRegistry.register(Items.ELYTRA, 32768);

        // Buckets
    EMCRegistry.register(Items.BUCKET, 768);
        EMCRegistry.register(Items.WATER_BUCKET, 768);
        EMCRegistry.register(Items.LAVA_BUCKET, 832);
        EMCRegistry.register(Items.MILK_BUCKET, 832);

        // Compound items
        EMCRegistry.register(Items.REPEATER, 192);
        EMCRegistry.register(Items.COMPARATOR, 192);
        EMCRegistry.register(Items.PISTON, 320);
        // 64 more than PISTON: 320 + 64 = 384.
        EMCRegistry.register(Items.STICKY_PISTON, 384);
        EMCRegistry.register(Items.OBSERVER, 320);
        EMCRegistry.register(Items.HOPPER, 320);
        EMCRegistry.register(Items.DISPENSER, 128);
    EMCRegistry.register(Items.DROPPER, 128);
        EMCRegistry.register(Items.NOTE_BLOCK, 128);
        EMCRegistry.register(Items.JUKEBOX, 832);
        EMCRegistry.register(Items.SCAFFOLDING, 8);
        // Flowers
        EMCRegistry.register(Items.POPPY, 16);
        EMCRegistry.register(Items.DANDELION, 16);
        EMCRegistry.register(Items.BLUE_ORCHID, 16);
        EMCRegistry.register(Items.ALLIUM, 16);
        EMCRegistry.register(Items.AZURE_BLUET, 16);
        EMCRegistry.register(Items.RED_TULIP, 16);
        EMCRegistry.register(Items.ORANGE_TULIP, 16);
        EMCRegistry.register(Items.WHITE_TULIP, 16);
        EMCRegistry.register(Items.PINK_TULIP, 16);
        EMCRegistry.register(Items.OXEYE_DAISY, 16);
        EMCRegistry.register(Items.CORNFLOWER, 16);
        EMCRegistry.register(Items.LILY_OF_THE_VALLEY, 16);
        EMCRegistry.register(Items.LILY_PAD, 16);
        EMCRegistry.register(Items.SUNFLOWER, 16);
        EMCRegistry.register(Items.ROSE_BUSH, 16);
        EMCRegistry.register(Items.PEONY, 16);
        // Saplings
        EMCRegistry.register(Items.OAK_SAPLING, 16);
        EMCRegistry.register(Items.BIRCH_SAPLING, 16);
        EMCRegistry.register(Items.SPRUCE_SAPLING, 16);
        EMCRegistry.register(Items.JUNGLE_SAPLING, 16);
        EMCRegistry.register(Items.ACACIA_SAPLING, 16);
        EMCRegistry.register(Items.DARK_OAK_SAPLING, 16);
        EMCRegistry.register(Items.CHERRY_SAPLING, 16);
        EMCRegistry.register(Items.MANGROVE_PROPAGULE, 16);
        // Mushrooms
        EMCRegistry.register(Items.RED_MUSHROOM, 16);
        EMCRegistry.register(Items.BROWN_MUSHROOM, 16);
        // CRIMSON_FUNGUS, WARPED_FUNGUS and NETHER_SPROUTS get 16 here and 8 in the expansion
        // group.
        EMCRegistry.register(Items.CRIMSON_FUNGUS, 16);
        EMCRegistry.register(Items.WARPED_FUNGUS, 16);
        EMCRegistry.register(Items.NETHER_SPROUTS, 16);
        // Decorative
        EMCRegistry.register(Items.SADDLE, 256);
        EMCRegistry.register(Items.NAME_TAG, 128);
        EMCRegistry.register(Items.LEAD, 32);
        // Snowball uses the terrain floor of 1.
        EMCRegistry.register(Items.SNOWBALL, 1);
        EMCRegistry.register(Items.PAINTING, 80);
        EMCRegistry.register(Items.ITEM_FRAME, 32);
        EMCRegistry.register(Items.FLOWER_POT, 16);
        // Only the white bed from the BED ColorCollection gets an amount here.
        EMCRegistry.register(Items.BED.white(), 128);
        EMCRegistry.register(Items.BREWING_STAND, 256);
        EMCRegistry.register(Items.CAULDRON, 256);
        EMCRegistry.register(Items.ANVIL, 768);
        EMCRegistry.register(Items.ENCHANTING_TABLE, 1024);
        EMCRegistry.register(Items.BEACON, 8192);
        // Equals HEART_OF_THE_SEA plus 128: 32768 + 128 = 32896.
        EMCRegistry.register(Items.CONDUIT, 32896);
        EMCRegistry.register(Items.GRINDSTONE, 320);
        EMCRegistry.register(Items.STONECUTTER, 128);
        EMCRegistry.register(Items.LOOM, 128);
        EMCRegistry.register(Items.SMITHING_TABLE, 128);
        EMCRegistry.register(Items.CARTOGRAPHY_TABLE, 128);
        EMCRegistry.register(Items.FLETCHING_TABLE, 128);
        // Both are FURNACE plus 128: 8 + 128 = 136.
        EMCRegistry.register(Items.BLAST_FURNACE, 136);
        EMCRegistry.register(Items.SMOKER, 136);
    }

    // --- Tool, Weapon & Armor Items (compound) ---

    private static void registerTools() {
        // Iron tools & armor
        EMCRegistry.register(Items.IRON_HELMET, 1280);
        // Iron pieces are multiples of IRON_INGOT 256: helmet 5× (1280), chestplate 6× (1536),
        // leggings 5.5× (1408), boots 4.5× (1152), sword 2× (512), pickaxe and axe 1.5× (384),
        // shovel and hoe 1.125× (288). The gold and diamond lines use the same factors.
        EMCRegistry.register(Items.IRON_CHESTPLATE, 1536);
        EMCRegistry.register(Items.IRON_LEGGINGS, 1408);
        EMCRegistry.register(Items.IRON_BOOTS, 1152);
        EMCRegistry.register(Items.IRON_SWORD, 512);
        EMCRegistry.register(Items.IRON_PICKAXE, 384);
        EMCRegistry.register(Items.IRON_AXE, 384);
        EMCRegistry.register(Items.IRON_SHOVEL, 288);
        EMCRegistry.register(Items.IRON_HOE, 288);
        // Gold tools
        EMCRegistry.register(Items.GOLDEN_HELMET, 10240);
        // Same factors on GOLD_INGOT 2048, e.g. helmet 5 × 2048 = 10240 and shovel 1.125 × 2048 =
        // 2304.
        EMCRegistry.register(Items.GOLDEN_CHESTPLATE, 12288);
        EMCRegistry.register(Items.GOLDEN_LEGGINGS, 11264);
        EMCRegistry.register(Items.GOLDEN_BOOTS, 9216);
        EMCRegistry.register(Items.GOLDEN_SWORD, 4096);
        EMCRegistry.register(Items.GOLDEN_PICKAXE, 3072);
        EMCRegistry.register(Items.GOLDEN_AXE, 3072);
        EMCRegistry.register(Items.GOLDEN_SHOVEL, 2304);
        EMCRegistry.register(Items.GOLDEN_HOE, 2304);
        // Diamond tools
        EMCRegistry.register(Items.DIAMOND_HELMET, 40960);
        // Same factors on DIAMOND 8192, e.g. chestplate 6 × 8192 = 49152 and boots 4.5 × 8192 =
        // 36864.
        EMCRegistry.register(Items.DIAMOND_CHESTPLATE, 49152);
        EMCRegistry.register(Items.DIAMOND_LEGGINGS, 45056);
        EMCRegistry.register(Items.DIAMOND_BOOTS, 36864);
        EMCRegistry.register(Items.DIAMOND_SWORD, 16384);
        EMCRegistry.register(Items.DIAMOND_PICKAXE, 12288);
        EMCRegistry.register(Items.DIAMOND_AXE, 12288);
        EMCRegistry.register(Items.DIAMOND_SHOVEL, 9216);
        EMCRegistry.register(Items.DIAMOND_HOE, 9216);
        // Netherite tools
        EMCRegistry.register(Items.NETHERITE_HELMET, 163840);
        // Helmet and chestplate equal the diamond piece plus 122880 (2.5 × 49152), e.g. 49152 +
        // 122880 = 172032. The sword, pickaxe, axe, shovel and hoe equal the diamond tool plus
        // 24576 (half an ingot), e.g. 16384 + 24576 = 40960.
        EMCRegistry.register(Items.NETHERITE_CHESTPLATE, 172032);
        EMCRegistry.register(Items.NETHERITE_LEGGINGS, 168096);
        EMCRegistry.register(Items.NETHERITE_BOOTS, 159872);
        EMCRegistry.register(Items.NETHERITE_SWORD, 40960);
        EMCRegistry.register(Items.NETHERITE_PICKAXE, 36864);
        EMCRegistry.register(Items.NETHERITE_AXE, 36864);
        EMCRegistry.register(Items.NETHERITE_SHOVEL, 33792);
        EMCRegistry.register(Items.NETHERITE_HOE, 33792);
    }

    // --- Music Discs ---

    private static void registerMusicDiscs() {
        // Every music disc listed gets the same 1024.
        EMCRegistry.register(Items.MUSIC_DISC_13, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_CAT, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_BLOCKS, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_CHIRP, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_FAR, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_MALL, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_MELLOHI, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_STAL, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_STRAD, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_WARD, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_11, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_WAIT, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_OTHERSIDE, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_5, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_PIGSTEP, 1024);
        EMCRegistry.register(Items.MUSIC_DISC_RELIC, 1024);
    }

    // --- Expansion Items ---

    private static void registerExpansionItems() {
        // Dripstone
        EMCRegistry.register(Items.DRIPSTONE_BLOCK, 1);
        // Both dripstone forms use the terrain floor value 1.
        EMCRegistry.register(Items.POINTED_DRIPSTONE, 1);

        // Pale Oak
        EMCRegistry.register(Items.PALE_OAK_LOG, 32);
        // Pale oak copies the oak scale from registerCraftedBlocks: log and wood 32, planks 8,
        // slab 4, stairs 6.
        EMCRegistry.register(Items.STRIPPED_PALE_OAK_LOG, 32);
        EMCRegistry.register(Items.PALE_OAK_WOOD, 32);
        EMCRegistry.register(Items.STRIPPED_PALE_OAK_WOOD, 32);
        EMCRegistry.register(Items.PALE_OAK_PLANKS, 8);
        // PALE_OAK_LEAVES is passed again at 1 in the leaves list further down.
        EMCRegistry.register(Items.PALE_OAK_LEAVES, 1);
        EMCRegistry.register(Items.PALE_OAK_SAPLING, 16);
        EMCRegistry.register(Items.PALE_OAK_SLAB, 4);
        EMCRegistry.register(Items.PALE_OAK_STAIRS, 6);
        EMCRegistry.register(Items.PALE_OAK_FENCE, 8);
        EMCRegistry.register(Items.PALE_OAK_FENCE_GATE, 8);
        EMCRegistry.register(Items.PALE_OAK_DOOR, 8);
        EMCRegistry.register(Items.PALE_OAK_TRAPDOOR, 8);
        EMCRegistry.register(Items.PALE_OAK_BUTTON, 4);
        EMCRegistry.register(Items.PALE_OAK_PRESSURE_PLATE, 8);
        EMCRegistry.register(Items.PALE_OAK_SIGN, 16);
        EMCRegistry.register(Items.PALE_OAK_HANGING_SIGN, 16);
        EMCRegistry.register(Items.PALE_OAK_BOAT, 8);
        EMCRegistry.register(Items.PALE_OAK_CHEST_BOAT, 8);
        EMCRegistry.register(Items.PALE_OAK_SHELF, 8);

        // Nether
        EMCRegistry.register(Items.SHROOMLIGHT, 64);
        // Nine times NETHER_WART: 9 × 16 = 144.
        EMCRegistry.register(Items.WARPED_WART_BLOCK, 144);
        EMCRegistry.register(Items.NETHER_WART_BLOCK, 144);

        // Ocean & Nether items
        EMCRegistry.register(Items.KELP, 8);
        EMCRegistry.register(Items.DRIED_KELP, 8);
        // Nine times DRIED_KELP: 9 × 8 = 72.
        EMCRegistry.register(Items.DRIED_KELP_BLOCK, 72);
        EMCRegistry.register(Items.SEA_PICKLE, 8);
        // Live corals, coral blocks and fans get 16; the dead forms below get half that, 8.
        EMCRegistry.register(Items.TUBE_CORAL, 16);
        EMCRegistry.register(Items.BRAIN_CORAL, 16);
        EMCRegistry.register(Items.BUBBLE_CORAL, 16);
        EMCRegistry.register(Items.FIRE_CORAL, 16);
        EMCRegistry.register(Items.HORN_CORAL, 16);
        EMCRegistry.register(Items.TUBE_CORAL_BLOCK, 16);
        EMCRegistry.register(Items.BRAIN_CORAL_BLOCK, 16);
        EMCRegistry.register(Items.BUBBLE_CORAL_BLOCK, 16);
        EMCRegistry.register(Items.FIRE_CORAL_BLOCK, 16);
        EMCRegistry.register(Items.HORN_CORAL_BLOCK, 16);
        EMCRegistry.register(Items.TUBE_CORAL_FAN, 16);
        EMCRegistry.register(Items.BRAIN_CORAL_FAN, 16);
        EMCRegistry.register(Items.BUBBLE_CORAL_FAN, 16);
        EMCRegistry.register(Items.FIRE_CORAL_FAN, 16);
        EMCRegistry.register(Items.HORN_CORAL_FAN, 16);
        EMCRegistry.register(Items.DEAD_TUBE_CORAL, 8);
        EMCRegistry.register(Items.DEAD_BRAIN_CORAL, 8);
        EMCRegistry.register(Items.DEAD_BUBBLE_CORAL, 8);
        EMCRegistry.register(Items.DEAD_FIRE_CORAL, 8);
        EMCRegistry.register(Items.DEAD_HORN_CORAL, 8);
        EMCRegistry.register(Items.DEAD_TUBE_CORAL_BLOCK, 8);
        EMCRegistry.register(Items.DEAD_BRAIN_CORAL_BLOCK, 8);
        EMCRegistry.register(Items.DEAD_BUBBLE_CORAL_BLOCK, 8);
        EMCRegistry.register(Items.DEAD_FIRE_CORAL_BLOCK, 8);
        EMCRegistry.register(Items.DEAD_HORN_CORAL_BLOCK, 8);
        EMCRegistry.register(Items.DEAD_TUBE_CORAL_FAN, 8);
        EMCRegistry.register(Items.DEAD_BRAIN_CORAL_FAN, 8);
        EMCRegistry.register(Items.DEAD_BUBBLE_CORAL_FAN, 8);
        EMCRegistry.register(Items.DEAD_FIRE_CORAL_FAN, 8);
        EMCRegistry.register(Items.DEAD_HORN_CORAL_FAN, 8);
        EMCRegistry.register(Items.CARVED_PUMPKIN, 64);
        EMCRegistry.register(Items.PUMPKIN_SEEDS, 16);
        EMCRegistry.register(Items.PUMPKIN_PIE, 128);
        EMCRegistry.register(Items.MELON, 64);
        EMCRegistry.register(Items.MELON_SEEDS, 16);
    EMCRegistry.register(Items.GOLDEN_APPLE, 1280);
    EMCRegistry.register(Items.ENCHANTED_GOLDEN_APPLE, 1280);
        EMCRegistry.register(Items.COOKIE, 16);
        EMCRegistry.register(Items.CAKE, 128);
        EMCRegistry.register(Items.MUSHROOM_STEW, 64);
        EMCRegistry.register(Items.RABBIT, 64);
        EMCRegistry.register(Items.COOKED_RABBIT, 128);
        EMCRegistry.register(Items.RABBIT_STEW, 128);
        EMCRegistry.register(Items.SUSPICIOUS_STEW, 64);
        EMCRegistry.register(Items.BEETROOT_SOUP, 64);
        EMCRegistry.register(Items.TROPICAL_FISH, 64);
        EMCRegistry.register(Items.PUFFERFISH, 64);
        EMCRegistry.register(Items.GOLDEN_CARROT, 256);
        EMCRegistry.register(Items.POISONOUS_POTATO, 16);
        EMCRegistry.register(Items.HONEYCOMB, 64);
        EMCRegistry.register(Items.HONEY_BOTTLE, 64);
        // HONEYCOMB_BLOCK is nine times HONEYCOMB (9 × 64 = 576), while HONEY_BLOCK is set equal
        // to a single HONEY_BOTTLE.
        EMCRegistry.register(Items.HONEYCOMB_BLOCK, 576);
        EMCRegistry.register(Items.HONEY_BLOCK, 64);
        EMCRegistry.register(Items.BLUE_EGG, 16);
        EMCRegistry.register(Items.BROWN_EGG, 16);
        EMCRegistry.register(Items.SNIFFER_EGG, 1024);
        EMCRegistry.register(Items.TURTLE_EGG, 1024);
        EMCRegistry.register(Items.GLISTERING_MELON_SLICE, 256);

        // Deep Dark items
        EMCRegistry.register(Items.SCULK, 1);
        EMCRegistry.register(Items.SCULK_VEIN, 1);
        EMCRegistry.register(Items.SCULK_CATALYST, 32);
        EMCRegistry.register(Items.SCULK_SHRIEKER, 32);
        EMCRegistry.register(Items.SCULK_SENSOR, 32);
        EMCRegistry.register(Items.CALIBRATED_SCULK_SENSOR, 32);

        // Copper items
        EMCRegistry.register(Items.COPPER_NUGGET, 14);

        // Raw ores (naturally mined)
        EMCRegistry.register(Items.RAW_COPPER, 32);
        // Nine times RAW_COPPER: 9 × 32 = 288.
        EMCRegistry.register(Items.RAW_COPPER_BLOCK, 288);

        // Copper ores
        EMCRegistry.register(Items.COPPER_ORE, 32);
        // Both copper ores are set equal to RAW_COPPER, 32.
        EMCRegistry.register(Items.DEEPSLATE_COPPER_ORE, 32);

        // Copper block collections (every weathering stage and waxed variant)
        registerCopperCollection(Items.COPPER_BLOCK, 1152);
        registerCopperCollection(Items.CHISELED_COPPER, 1152);
        registerCopperCollection(Items.CUT_COPPER, 1152);
        registerCopperCollection(Items.CUT_COPPER_STAIRS, 1152);
        // Slabs get half the 1152 given to full blocks: 576.
        registerCopperCollection(Items.CUT_COPPER_SLAB, 576);
        registerCopperCollection(Items.COPPER_BARS, 1152);
        registerCopperCollection(Items.COPPER_CHAIN, 1152);
        registerCopperCollection(Items.COPPER_DOOR, 1152);
        registerCopperCollection(Items.COPPER_TRAPDOOR, 1152);
        registerCopperCollection(Items.COPPER_LANTERN, 1152);
        registerCopperCollection(Items.COPPER_GRATE, 1152);
        registerCopperCollection(Items.COPPER_BULB, 1152);
        registerCopperCollection(Items.COPPER_CHEST, 1152);
        registerCopperCollection(Items.COPPER_GOLEM_STATUE, 1152);
        // 128 above the other copper families: 1152 + 128 = 1280.
        registerCopperCollection(Items.LIGHTNING_ROD, 1280);

        // Copper tools & equipment
        EMCRegistry.register(Items.COPPER_TORCH, 136);
        // The copper tools reuse the iron tool amounts exactly. The copper armor uses the iron
        // armor factors on COPPER_INGOT 128, e.g. helmet 5 × 128 = 640.
        EMCRegistry.register(Items.COPPER_SWORD, 512);
        EMCRegistry.register(Items.COPPER_PICKAXE, 384);
        EMCRegistry.register(Items.COPPER_AXE, 384);
        EMCRegistry.register(Items.COPPER_SHOVEL, 288);
        EMCRegistry.register(Items.COPPER_HOE, 288);
        EMCRegistry.register(Items.COPPER_HELMET, 640);
        EMCRegistry.register(Items.COPPER_CHESTPLATE, 768);
        EMCRegistry.register(Items.COPPER_LEGGINGS, 704);
        EMCRegistry.register(Items.COPPER_BOOTS, 576);
        EMCRegistry.register(Items.COPPER_HORSE_ARMOR, 768);
        EMCRegistry.register(Items.COPPER_SPEAR, 384);

        // --- Concrete & Concrete Powder ---
        registerColorCollection(Items.CONCRETE, 16);
        registerColorCollection(Items.CONCRETE_POWDER, 8);

        // --- Tuff blocks ---
        EMCRegistry.register(Items.TUFF, 1);
        EMCRegistry.register(Items.TUFF_SLAB, 1);
        EMCRegistry.register(Items.TUFF_STAIRS, 1);
        EMCRegistry.register(Items.TUFF_WALL, 1);
        EMCRegistry.register(Items.CHISELED_TUFF, 1);
        EMCRegistry.register(Items.POLISHED_TUFF, 1);
        EMCRegistry.register(Items.POLISHED_TUFF_SLAB, 1);
        EMCRegistry.register(Items.POLISHED_TUFF_STAIRS, 1);
        EMCRegistry.register(Items.POLISHED_TUFF_WALL, 1);
        EMCRegistry.register(Items.TUFF_BRICKS, 1);
        EMCRegistry.register(Items.TUFF_BRICK_SLAB, 1);
        EMCRegistry.register(Items.TUFF_BRICK_STAIRS, 1);
        EMCRegistry.register(Items.TUFF_BRICK_WALL, 1);
        EMCRegistry.register(Items.CHISELED_TUFF_BRICKS, 1);

        // --- Resin ---
        EMCRegistry.register(Items.RESIN_CLUMP, 32);
        EMCRegistry.register(Items.RESIN_BLOCK, 32);
        // RESIN_BRICKS is four times RESIN_BRICK (4 × 16 = 64), and its slab is half of that at
        // 32.
        EMCRegistry.register(Items.RESIN_BRICK, 16);
        EMCRegistry.register(Items.RESIN_BRICKS, 64);
        EMCRegistry.register(Items.RESIN_BRICK_STAIRS, 64);
        EMCRegistry.register(Items.RESIN_BRICK_SLAB, 32);
        EMCRegistry.register(Items.RESIN_BRICK_WALL, 64);
        EMCRegistry.register(Items.CHISELED_RESIN_BRICKS, 64);
        // Pale oak wood types defined above already

        // --- Waters Gems mod ---
        registerWatersGem("clear_quartz", 64);
        registerWatersGem("smoky_quartz", 64);
        registerWatersGem("rose_quartz", 64);
        registerWatersGem("flower_agate", 64);
        registerWatersGem("garden_quartz", 64);
        registerWatersGem("citrine", 128);
        registerWatersGem("carnelian", 128);
        registerWatersGem("blue_lace_agate", 128);
        registerWatersGem("fluorite", 128);
        registerWatersGem("selenite", 128);
        registerWatersGem("malachite", 128);
        registerWatersGem("labradorite", 128);
        registerWatersGem("ocean_jasper", 128);
        registerWatersGem("aquamarine", 256);
        registerWatersGem("moonstone", 256);
        registerWatersGem("black_tourmaline", 256);
        registerWatersGem("blue_jennamite", 256);
        registerWatersGem("green_jennamite", 256);
        registerWatersGem("kunzite", 256);
        registerWatersGem("fire_quartz", 512);
        registerWatersGem("golden_healer_quartz", 512);

        // Pocket versions
        registerWatersPocket("clear_quartz", 64);
        registerWatersPocket("smoky_quartz", 64);
        registerWatersPocket("rose_quartz", 64);
        registerWatersPocket("citrine", 128);
        registerWatersPocket("blue_jennamite", 256);
        registerWatersPocket("green_jennamite", 256);
        registerWatersPocket("fire_quartz", 512);
        registerWatersPocket("golden_healer_quartz", 512);

        // --- Bamboo family ---
        EMCRegistry.register(Items.BAMBOO, 8);
        EMCRegistry.register(Items.BAMBOO_BLOCK, 32);
        EMCRegistry.register(Items.STRIPPED_BAMBOO_BLOCK, 32);
        EMCRegistry.register(Items.BAMBOO_PLANKS, 8);
        EMCRegistry.register(Items.BAMBOO_MOSAIC, 8);
        EMCRegistry.register(Items.BAMBOO_SLAB, 4);
        EMCRegistry.register(Items.BAMBOO_MOSAIC_SLAB, 4);
        EMCRegistry.register(Items.BAMBOO_STAIRS, 6);
        EMCRegistry.register(Items.BAMBOO_MOSAIC_STAIRS, 6);
        EMCRegistry.register(Items.BAMBOO_FENCE, 8);
        EMCRegistry.register(Items.BAMBOO_FENCE_GATE, 8);
        EMCRegistry.register(Items.BAMBOO_DOOR, 8);
        EMCRegistry.register(Items.BAMBOO_TRAPDOOR, 8);
        EMCRegistry.register(Items.BAMBOO_BUTTON, 4);
        EMCRegistry.register(Items.BAMBOO_PRESSURE_PLATE, 8);
        EMCRegistry.register(Items.BAMBOO_SIGN, 16);
        EMCRegistry.register(Items.BAMBOO_HANGING_SIGN, 16);
        EMCRegistry.register(Items.BAMBOO_RAFT, 8);
        EMCRegistry.register(Items.BAMBOO_CHEST_RAFT, 8);
        EMCRegistry.register(Items.BAMBOO_SHELF, 8);

        // --- Warped/Crimson family ---
        EMCRegistry.register(Items.WARPED_STEM, 32);            // stem equivalent of log
        EMCRegistry.register(Items.STRIPPED_WARPED_STEM, 32);
        EMCRegistry.register(Items.WARPED_HYPHAE, 32);          // wood equivalent
        EMCRegistry.register(Items.STRIPPED_WARPED_HYPHAE, 32);
        EMCRegistry.register(Items.WARPED_PLANKS, 8);
        EMCRegistry.register(Items.WARPED_SLAB, 4);
        EMCRegistry.register(Items.WARPED_STAIRS, 6);
        EMCRegistry.register(Items.WARPED_FENCE, 8);
        EMCRegistry.register(Items.WARPED_FENCE_GATE, 8);
        EMCRegistry.register(Items.WARPED_DOOR, 8);
        EMCRegistry.register(Items.WARPED_TRAPDOOR, 8);
        EMCRegistry.register(Items.WARPED_BUTTON, 4);
        EMCRegistry.register(Items.WARPED_PRESSURE_PLATE, 8);
        EMCRegistry.register(Items.WARPED_SIGN, 16);
        EMCRegistry.register(Items.WARPED_HANGING_SIGN, 16);
        EMCRegistry.register(Items.WARPED_SHELF, 8);
        // Registered at 16 in the food group; this call passes 8 for the same item.
        EMCRegistry.register(Items.WARPED_FUNGUS, 8);
        EMCRegistry.register(Items.WARPED_ROOTS, 8);
        EMCRegistry.register(Items.WARPED_NYLIUM, 8);
        // Equals FISHING_ROD plus WARPED_FUNGUS: 16 + 8 = 24.
        EMCRegistry.register(Items.WARPED_FUNGUS_ON_A_STICK, 24);

        EMCRegistry.register(Items.CRIMSON_STEM, 32);
        EMCRegistry.register(Items.STRIPPED_CRIMSON_STEM, 32);
        EMCRegistry.register(Items.CRIMSON_HYPHAE, 32);
        EMCRegistry.register(Items.STRIPPED_CRIMSON_HYPHAE, 32);
        EMCRegistry.register(Items.CRIMSON_PLANKS, 8);
        EMCRegistry.register(Items.CRIMSON_SLAB, 4);
        EMCRegistry.register(Items.CRIMSON_STAIRS, 6);
        EMCRegistry.register(Items.CRIMSON_FENCE, 8);
        EMCRegistry.register(Items.CRIMSON_FENCE_GATE, 8);
        EMCRegistry.register(Items.CRIMSON_DOOR, 8);
        EMCRegistry.register(Items.CRIMSON_TRAPDOOR, 8);
        EMCRegistry.register(Items.CRIMSON_BUTTON, 4);
        EMCRegistry.register(Items.CRIMSON_PRESSURE_PLATE, 8);
        EMCRegistry.register(Items.CRIMSON_SIGN, 16);
        EMCRegistry.register(Items.CRIMSON_HANGING_SIGN, 16);
        EMCRegistry.register(Items.CRIMSON_SHELF, 8);
        // Also registered at 16 in the food group; this call passes 8.
        EMCRegistry.register(Items.CRIMSON_FUNGUS, 8);
        EMCRegistry.register(Items.CRIMSON_ROOTS, 8);
        EMCRegistry.register(Items.CRIMSON_NYLIUM, 8);

        // --- Blackstone family ---
        EMCRegistry.register(Items.BLACKSTONE, 1);
        EMCRegistry.register(Items.BLACKSTONE_SLAB, 1);
        EMCRegistry.register(Items.BLACKSTONE_STAIRS, 1);
        EMCRegistry.register(Items.BLACKSTONE_WALL, 1);
        EMCRegistry.register(Items.GILDED_BLACKSTONE, 16);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_SLAB, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_STAIRS, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_WALL, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_BUTTON, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_PRESSURE_PLATE, 1);
        EMCRegistry.register(Items.CHISELED_POLISHED_BLACKSTONE, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_BRICKS, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_BRICK_SLAB, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_BRICK_STAIRS, 1);
        EMCRegistry.register(Items.POLISHED_BLACKSTONE_BRICK_WALL, 1);
        EMCRegistry.register(Items.CRACKED_POLISHED_BLACKSTONE_BRICKS, 1);

        // --- Nether plants ---
        EMCRegistry.register(Items.NETHER_SPROUTS, 8);
        EMCRegistry.register(Items.WEEPING_VINES, 8);
        EMCRegistry.register(Items.TWISTING_VINES, 8);

        // --- End / Misc blocks ---
        EMCRegistry.register(Items.CRYING_OBSIDIAN, 150);
        EMCRegistry.register(Items.MOSS_BLOCK, 50);
        // Passes 256 (4 × QUARTZ-level 64) after registerOreBlocks passed 576 for this same item.
        EMCRegistry.register(Items.AMETHYST_BLOCK, 256);
        EMCRegistry.register(Items.BUDDING_AMETHYST, 512);
        EMCRegistry.register(Items.AMETHYST_CLUSTER, 120);

        // --- Misc lower-tier ---
        EMCRegistry.register(Items.MYCELIUM, 16);

        // --- Leaves (very low EMC) ---
        EMCRegistry.register(Items.OAK_LEAVES, 1);
        // Oak, birch, spruce and pale oak leaves were registered earlier at the same 1, so only
        // the new leaf types add entries.
        EMCRegistry.register(Items.DARK_OAK_LEAVES, 1);
        EMCRegistry.register(Items.BIRCH_LEAVES, 1);
        EMCRegistry.register(Items.SPRUCE_LEAVES, 1);
        EMCRegistry.register(Items.JUNGLE_LEAVES, 1);
        EMCRegistry.register(Items.ACACIA_LEAVES, 1);
        EMCRegistry.register(Items.CHERRY_LEAVES, 1);
        EMCRegistry.register(Items.AZALEA_LEAVES, 1);
        EMCRegistry.register(Items.FLOWERING_AZALEA_LEAVES, 1);
        EMCRegistry.register(Items.MANGROVE_LEAVES, 1);
        EMCRegistry.register(Items.PALE_OAK_LEAVES, 1);

        // --- Misc plants ---
        EMCRegistry.register(Items.LILAC, 16);

        // --- Sponge ---
        EMCRegistry.register(Items.SPONGE, 64);
        // The wet sponge is given the same amount as the dry one.
        EMCRegistry.register(Items.WET_SPONGE, 64);

        // --- Froglights ---
        EMCRegistry.register(Items.OCHRE_FROGLIGHT, 256);
        EMCRegistry.register(Items.VERDANT_FROGLIGHT, 256);
        EMCRegistry.register(Items.PEARLESCENT_FROGLIGHT, 256);
    }

    /**
     * Register every copper weathering stage and every waxed variant for a copper block family.
     * All variants share the same base EMC value.
     */
    private static void registerCopperCollection(
            WeatheringCopperCollection<Item> collection,
            long emc) {
        // Register all weathering stages (unwaxed)
        collection.weathering().forEach(item -> EMCRegistry.register(item, emc));
        // Register all waxed variants (same EMC)
        collection.waxed().forEach(item -> EMCRegistry.register(item, emc));
    }

    /**
     * Register all color variants of a color-collection item (concrete, concrete powder, etc.)
     * All variants share the same base EMC value.
     */
    private static void registerColorCollection(
            ColorCollection<Item> collection,
            long emc) {
        // Walks the ColorCollection and registers each member at the same emc. For example, the
        // CONCRETE call at 555 gives every color 16.
        collection.forEach(item -> EMCRegistry.register(item, emc));
    }

    /**
     * Register a Waters Gem family: specimen (item), mineral (item form), and gem block.
     *
     * @param name           the mineral name (e.g. "clear_quartz")
     * @param specimenEmc    EMC for the specimen item form
     */
    private static void registerWatersGem(String name, long specimenEmc) {
        // Specimen item form
        EMCRegistry.register(Identifier.parse("watersgems:" + name + "_specimen"), specimenEmc);
        // Gem item form
        EMCRegistry.register(Identifier.parse("watersgems:" + name), specimenEmc);
        // Gem block: four times the specimen EMC
        EMCRegistry.register(Identifier.parse("watersgems:" + name + "_block"), specimenEmc * 4);
    }

    /**
     * Register a Waters Gem pocket-form variant at half the specimen EMC.
     */
    private static void registerWatersPocket(String name, long specimenEmc) {
        // Builds watersgems:pocket_<name> and halves the amount with long division, so 512 gives
        // 256, and an odd amount such as 65 would round down to 32. All amounts passed from 609
        // onward are even.
        EMCRegistry.register(Identifier.parse("watersgems:pocket_" + name), specimenEmc / 2);
    }
}
