/*
 * Block entity for a stackable collector that credits passive EMC to its owning player while that
 * player is online. Its count, from 1 to 100, is the EMC added per payout and is raised by
 * upgrade. Every 20 ticks it checks that the 13 blocks in its facing direction are air before
 * paying out. When the block is really removed, its count is subtracted from the owner's
 * production in CollectorDataCache and its position is dropped from CollectorTracker. Owner and
 * count persist through save and load.
 */
package net.aldenor.blockentity;

import java.util.UUID;

import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.CollectorTracker;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class EnergyCollectorBlockEntity extends BlockEntity {

    public static final int MAX_STACK = 100;
    private static final int TICKS_PER_SECOND = 20;

    private UUID owner = null;
    /**
     * EMC credited per payout; it starts at 1 for a freshly placed collector.
     */
    private int count = 1;
    /**
     * Not saved, so the partial second restarts at 0 after a reload.
     */
    private int tickCounter = 0;

    public EnergyCollectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ENERGY_COLLECTOR_ENTITY, pos, state);
    }

    public UUID getOwner() {
        return this.owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
        this.setChanged();
    }

    public int getCount() {
        return this.count;
    }

    public boolean canUpgrade() {
        return this.count < MAX_STACK;
    }

    /**
     * At the cap this returns false and changes nothing, e.g. a count of 100 stays 100.
     */
    public boolean upgrade() {
        if (this.count >= MAX_STACK) return false;
        this.count++;
        this.setChanged();
        return true;
    }

    // Checks all 13 blocks in front of the collector's facing direction are air
    private boolean hasClearSky(Level level, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(BlockStateProperties.FACING);
        for (int i = 1; i <= 13; i++) {
            if (!level.getBlockState(pos.relative(facing, i)).isAir()) return false;
        }
        return true;
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Client-side and unowned collectors return before the counter advances.
        if (level.isClientSide() || this.owner == null) return;

        this.tickCounter++;
        // The payout fires on the 20th tick, once per second at the normal tick rate; a count of 5
        // gives 5 EMC per second.
        if (this.tickCounter >= TICKS_PER_SECOND) {
            this.tickCounter = 0;

            // Require a clear 13-block sightline in front of the collector
            if (!hasClearSky(level, pos, state)) return;

            MinecraftServer server = level.getServer();
            if (server != null) {
                ServerPlayer player = server.getPlayerList().getPlayer(this.owner);
                // Offline owners gain nothing here; their offline gain comes from the cached
                // production applied at login.
                if (player != null) {
                    PlayerEMC.addPassive(player, this.count);
                }
            }
        }
    }

    @Override
    public void setRemoved() {
        if (!this.level.isClientSide()) {
            if (this.owner != null) {
                // Only decrement if the block is actually being removed (not swapped)
                BlockState currentState = this.level.getBlockState(this.worldPosition);
                // If the same block is still at this position, the entity is being replaced rather
                // than the collector removed, so production and tracking stay unchanged.
                if (currentState.getBlock() != this.getBlockState().getBlock()) {
                    CollectorDataCache.addProduction(this.owner, -this.count);
                    CollectorTracker.remove(this.owner, this.level.dimension(), this.worldPosition);
                }
            }
        }
        super.setRemoved();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("Count", this.count);
        if (this.owner != null) output.putString("Owner", this.owner.toString());
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clamped into 1..MAX_STACK: a saved 250 loads as 100, and a saved 0 or a missing key
        // loads as 1.
        this.count = Math.max(1, Math.min(MAX_STACK, input.getIntOr("Count", 1)));
        // Owner is null when the key is absent; skip parsing in that case
        String ownerStr = input.getStringOr("Owner", null);
        if (ownerStr != null) {
            try {
                this.owner = UUID.fromString(ownerStr);
            } catch (IllegalArgumentException ignored) {
                this.owner = null;
            }
        }
    }
}
