/*
 * Places an owned, directional collector whose block entity ticks only on the server. When a
 * player places one, it records that player as owner and registers the collector's count twice: as
 * the owner's production total in CollectorDataCache and as a per-position entry in
 * CollectorTracker. Using another Energy Collector item on a placed collector asks the block
 * entity to upgrade. Only when that succeeds is one item taken and both records updated, so the
 * two stores stay in step with the block entity's count.
 */
package net.aldenor.block;

import java.util.UUID;

import com.mojang.serialization.MapCodec;

import net.aldenor.blockentity.EnergyCollectorBlockEntity;
import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.CollectorTracker;
import net.aldenor.registry.ModBlockEntities;
import net.aldenor.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Energy Collector: owned by the player who places it, facing the clicked face, and upgraded by
 * one with each Energy Collector item used on it.
 */
public class EnergyCollectorBlock extends BaseEntityBlock {

    /**
     * Built from the one-argument constructor and handed back by codec(), so the block can be
     * rebuilt from its Properties alone.
     */
    public static final MapCodec<EnergyCollectorBlock> CODEC = simpleCodec(EnergyCollectorBlock::new);

    public EnergyCollectorBlock(Properties properties) {
        super(properties);
        // FACING can be set here because createBlockStateDefinition has already run inside the
        // Block constructor; UP is only the fallback until getStateForPlacement picks the clicked
        // face.
        registerDefaultState(defaultBlockState().setValue(BlockStateProperties.FACING, Direction.UP));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this property every setValue(FACING, ...) in this class would throw, since a
        // state can only hold properties declared here.
        builder.add(BlockStateProperties.FACING);
    }

    /**
     * Faces the clicked face, so a collector set on the ground faces the sky.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(BlockStateProperties.FACING, context.getClickedFace());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EnergyCollectorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // With no ticker on the client, production and every change it makes happen on the server
        // alone.
        if (level.isClientSide()) return null;
        // createTickerHelper returns null unless the type is the collector's own block entity
        // type, and only then lets the lambda call tick on it.
        return createTickerHelper(type, ModBlockEntities.ENERGY_COLLECTOR_ENTITY,
                (tickLevel, pos, tickState, blockEntity) -> blockEntity.tick(tickLevel, pos, tickState));
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Owner and production are recorded only on the server, and only when a player places the
        // block; a collector set by any other means keeps no owner and adds nothing to the cache
        // or tracker.
        if (!level.isClientSide() && placer instanceof Player player
                && level.getBlockEntity(pos) instanceof EnergyCollectorBlockEntity collector) {
            UUID owner = player.getUUID();
            collector.setOwner(owner);
            // The new block entity's starting count is what gets added; with one collector placed
            // and no upgrades, /collectors lists a count of 1 at 60 EMC/min.
            CollectorDataCache.addProduction(owner, collector.getCount());
            CollectorTracker.add(owner, level.dimension(), pos, collector.getCount());
        }
        // Removal is undone by EnergyCollectorBlockEntity.setRemoved.
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Any other item falls through, so the game can go on to its empty-hand use or the item's
        // own use.
        if (!stack.is(ModItems.ENERGY_COLLECTOR_ITEM)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // At the cap the item stays in hand and is not placed beside the collector either.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof EnergyCollectorBlockEntity collector
                && collector.upgrade()) {
            // The stack shrinks only after upgrade() reports success; on the client this branch is
            // skipped, but SUCCESS is still returned, so no collector is placed beside it.
            stack.shrink(1);
            UUID owner = collector.getOwner();
            // Production takes a delta of one, matching the single step of the upgrade, while the
            // tracker below takes the new total: a collector at 2 becomes 3, production rises by 1
            // and the tracker stores 3.
            CollectorDataCache.addProduction(owner, 1);
            CollectorTracker.updateCount(owner, level.dimension(), pos, collector.getCount());
        }
        return InteractionResult.SUCCESS;
    }
}
