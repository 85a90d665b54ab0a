package net.aldenor.screen;

import net.aldenor.emc.EMCRegistry;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.registry.ModScreenHandlers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Transmutation menu: one input slot beside the screen's item grid, above the player inventory.
 * On the server, an item with EMC put into the input slot is turned into EMC and learned.
 */
public class TransmutationTableScreenHandler extends AbstractContainerMenu {

    /**
     * This x sits to the right of the screen's item grid.
     */
    private static final int INPUT_X = 134;
    private static final int INPUT_Y = 70;

    /**
     * The input slot belongs to this menu rather than to the table, and whatever is left in it
     * goes back to the player on close.
     */
    private final Container input = new SimpleContainer(1);
    private final Player player;

    public TransmutationTableScreenHandler(int syncId, Inventory inventory) {
        super(ModScreenHandlers.TRANSMUTATION_TABLE_HANDLER, syncId);
        this.player = inventory.player;

        // Menu slot 0 is the input. Every change to it, whether by click, drag or shift-click,
        // runs consumeInput.
        this.addSlot(new Slot(this.input, 0, INPUT_X, INPUT_Y) {
            @Override
            public void setChanged() {
                super.setChanged();
                consumeInput();
            }
        });

        // Player inventory below the screen's inventory label at y 128, hotbar last
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(inventory, col, 8 + col * 18, 198));
        }
    }

    /**
     * Used up on the server when it has EMC: its value times the count is added to the balance
     * and the item is learned. An item without EMC stays in the slot.
     */
    private void consumeInput() {
        ItemStack stack = this.input.getItem(0);
        long emc = EMCRegistry.getEMC(stack.getItem());
        // A client player is not a ServerPlayer, so EMC is only ever granted on the server. Empty
        // stacks and items with EMC of 0 or less stay put.
        if (!(this.player instanceof ServerPlayer serverPlayer) || stack.isEmpty() || emc <= 0) return;
        // The whole stack is taken at once: 10 items worth 64 EMC each add 640.
        PlayerEMC.add(serverPlayer, emc * stack.getCount());
        PlayerEMC.learn(serverPlayer, stack.getItem());
        // Clearing through the container, not the slot, does not call the slot's setChanged, so
        // consumeInput does not run again.
        this.input.setItem(0, ItemStack.EMPTY);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // The input slot moves into the inventory; the inventory moves into the input slot.
        boolean moved = index == 0
                ? this.moveItemStackTo(stack, 1, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, 1, false);
        // Returning EMPTY ends the shift-click, for example when an item without EMC already fills
        // the input.
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /** What is left in the input slot goes back to the player. */
    @Override
    public void removed(Player player) {
        super.removed(player);
        // clearContainer hands the input back to the player or drops it.
        this.clearContainer(player, this.input);
    }
}
