/*
 * Registers the Transmutation Table and Energy Collector blocks through static field initialisers,
 * in field order, when the class loads. Each block is built from bare default Properties that
 * already carry its registry key.
 */
package net.aldenor.registry;

import java.util.function.Function;

import net.aldenor.AldeNor;
import net.aldenor.block.EnergyCollectorBlock;
import net.aldenor.block.TransmutationTableBlock;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers the mod's blocks: the Transmutation Table and the Energy Collector.
 */
public final class ModBlocks {

    /**
     * Registration follows field order: the table first, then the collector.
     */
    public static final Block TRANSMUTATION_TABLE = register("transmutation_table", TransmutationTableBlock::new);
    public static final Block ENERGY_COLLECTOR = register("energy_collector", EnergyCollectorBlock::new);

    private ModBlocks() {}

    /** No-op; calling it triggers class loading and block registration. */
    public static void register() {}

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        // The key is made first because Properties.setId must hold it before the factory builds
        // the block.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, AldeNor.id(name));
        // Apart from the id, each block gets plain Properties.of() settings.
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
    }
}
