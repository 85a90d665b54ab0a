/*
 * Makes a block with its own block entity that ticks on both client and server and opens that
 * block entity as a menu when used with an empty hand. All transmutation logic lives in the block
 * entity and its menu; the block only creates the entity, wires its tick and routes the
 * interaction.
 */
package net.aldenor.block;

import com.mojang.serialization.MapCodec;

import net.aldenor.blockentity.TransmutationTableBlockEntity;
import net.aldenor.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Transmutation Table: using it opens the transmutation menu of its block entity.
 */
public class TransmutationTableBlock extends BaseEntityBlock {

    /**
     * Lets the block be rebuilt from its Properties through the one-argument constructor.
     */
    public static final MapCodec<TransmutationTableBlock> CODEC = simpleCodec(TransmutationTableBlock::new);

    public TransmutationTableBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed table gets its own block entity, which is also the menu provider opened on
        // use.
        return new TransmutationTableBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Unlike the collector, this block has no client-side check, so the block entity ticks on
        // both sides; createTickerHelper gives null for any other block entity type.
        return createTickerHelper(type, ModBlockEntities.TRANSMUTATION_TABLE_ENTITY,
                (tickLevel, pos, tickState, blockEntity) -> blockEntity.tick(tickLevel, pos, tickState));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is opened on the server, which syncs it to the client.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TransmutationTableBlockEntity blockEntity) {
            // openMenu takes the block entity as the provider of the menu to show.
            player.openMenu(blockEntity);
        }
        // SUCCESS is returned on both sides, even when no block entity is found at the position.
        return InteractionResult.SUCCESS;
    }
}
