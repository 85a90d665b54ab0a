/*
 * Stateless block entity for the transmutation table, with an empty tick method. It serves as the
 * MenuProvider that opens a TransmutationTableScreenHandler titled with the table's translated
 * name.
 */
package net.aldenor.blockentity;

import net.aldenor.registry.ModBlockEntities;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TransmutationTableBlockEntity extends BlockEntity implements MenuProvider {

    public TransmutationTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRANSMUTATION_TABLE_ENTITY, pos, state);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Transmutation table has no per-tick logic
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.aldenor.transmutation_table");
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        // The menu is built only from the sync id and the player's inventory; nothing from this
        // block entity is passed in.
        return new TransmutationTableScreenHandler(syncId, playerInventory);
    }
}
