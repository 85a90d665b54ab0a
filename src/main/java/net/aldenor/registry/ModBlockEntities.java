/*
 * Registers the two block entity types in static field initialisers, so they exist once the class
 * loads; the empty register() is there only to force that load. Each type is tied to exactly one
 * block taken from ModBlocks, which reading those fields loads and registers first.
 */
package net.aldenor.registry;

import java.util.Set;

import net.aldenor.AldeNor;
import net.aldenor.blockentity.EnergyCollectorBlockEntity;
import net.aldenor.blockentity.TransmutationTableBlockEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registers the block entity types of the Transmutation Table and the Energy Collector.
 */
public final class ModBlockEntities {

    /**
     * Reading ModBlocks.TRANSMUTATION_TABLE here loads ModBlocks, so the block is registered
     * before its entity type is built.
     */
    public static final BlockEntityType<TransmutationTableBlockEntity> TRANSMUTATION_TABLE_ENTITY =
            register("transmutation_table", TransmutationTableBlockEntity::new, ModBlocks.TRANSMUTATION_TABLE);
    public static final BlockEntityType<EnergyCollectorBlockEntity> ENERGY_COLLECTOR_ENTITY =
            register("energy_collector", EnergyCollectorBlockEntity::new, ModBlocks.ENERGY_COLLECTOR);

    private ModBlockEntities() {}

    /** No-op; calling it triggers class loading and block entity type registration. */
    public static void register() {}

    private static <T extends BlockEntity> BlockEntityType<T> register(String name, BlockEntityType.BlockEntitySupplier<T> factory, Block block) {
        // Set.of(block) makes the type valid for that one block only; the id comes from AldeNor.id
        // with the same name as the block.
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, AldeNor.id(name), new BlockEntityType<>(factory, Set.of(block)));
    }
}
