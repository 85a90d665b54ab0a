// Stand-in for Minecraft's BlockEntity: per-block data at a position in a level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class BlockEntity {

    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public boolean isRemoved() { return remove; }

    /**
     * Does nothing; the game marks the chunk for saving and updates comparator output around the
     * block.
     */
    public void setChanged() {}

    public void setRemoved() { this.remove = true; }

    protected void saveAdditional(ValueOutput output) {}

    protected void loadAdditional(ValueInput input) {}

    /** What the world keeps of this entity: the values saveAdditional writes. */
    public final void saveCustomOnly(ValueOutput output) { saveAdditional(output); }

    /** Hands this entity its kept values through loadAdditional. */
    public final void loadWithComponents(ValueInput input) { loadAdditional(input); }
}
