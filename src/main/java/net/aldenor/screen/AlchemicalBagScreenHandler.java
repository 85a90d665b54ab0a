package net.aldenor.screen;

import java.util.ArrayList;
import java.util.List;

import net.aldenor.emc.AlchemicalBagData;
import net.aldenor.registry.ModScreenHandlers;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

/**
 * Alchemical Bag menu: the 72 slots of one colour's bag above the player inventory. The bag is
 * read from the player when the menu opens and written back when it closes.
 */
public class AlchemicalBagScreenHandler extends AbstractContainerMenu {

    /**
     * This is a working copy. The player's stored bag changes only in removed().
     */
    private final Container bag;
    /**
     * Null on the client, whose slots come from the server.
     */
    private final DyeColor color;

    /** Client side: an empty bag, filled by the server's slot contents. */
    public AlchemicalBagScreenHandler(int syncId, Inventory inventory) {
        this(syncId, inventory, new SimpleContainer(AlchemicalBagData.BAG_SIZE), null);
    }

    public AlchemicalBagScreenHandler(int syncId, Inventory inventory, DyeColor color) {
        // On the server, the bag contents are copied out of the player's stored data for this
        // colour.
        this(syncId, inventory, load(inventory.player, color), color);
    }

    private AlchemicalBagScreenHandler(int syncId, Inventory inventory, Container bag, DyeColor color) {
        super(ModScreenHandlers.ALCHEMICAL_BAG_HANDLER, syncId);
        this.bag = bag;
        this.color = color;

        // Bag slots fill menu indices 0 to BAG_SIZE-1, ahead of the inventory. quickMoveStack
        // depends on this order.
        for (int row = 0; row < AlchemicalBagData.BAG_ROWS; row++) {
            for (int col = 0; col < AlchemicalBagData.BAG_COLS; col++) {
                this.addSlot(new Slot(bag, col + row * AlchemicalBagData.BAG_COLS, 8 + col * 18, 18 + row * 18));
            }
        }
        // Player inventory below the screen's inventory label at y 166, hotbar last
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index 9 is menu slot BAG_SIZE, so with 72 bag slots, menu slot 72 is
                // inventory slot 9.
                this.addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 176 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar slots are added last, so they are the final menu slots.
            this.addSlot(new Slot(inventory, col, 8 + col * 18, 232));
        }
    }

    private static Container load(Player player, DyeColor color) {
        List<ItemStack> items = AlchemicalBagData.getBag(player, color);
        SimpleContainer container = new SimpleContainer(AlchemicalBagData.BAG_SIZE);
        for (int i = 0; i < AlchemicalBagData.BAG_SIZE; i++) {
            // Copies keep edits made in the menu out of the stored list until the bag is written
            // back. getBag must return at least BAG_SIZE entries.
            container.setItem(i, items.get(i).copy());
        }
        return container;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        // moveItemStackTo shrinks stack in place, so the copy keeps what was there for the return
        // value.
        ItemStack original = stack.copy();
        // Bag slots move into the inventory, inventory slots into the bag.
        boolean moved = index < AlchemicalBagData.BAG_SIZE
                ? this.moveItemStackTo(stack, AlchemicalBagData.BAG_SIZE, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, AlchemicalBagData.BAG_SIZE, false);
        // Returning EMPTY ends the shift-click, for example when the target side is full and
        // nothing moves.
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The client menu has no colour and must never write a bag.
        if (this.color == null) return;
        List<ItemStack> items = new ArrayList<>(AlchemicalBagData.BAG_SIZE);
        for (int i = 0; i < AlchemicalBagData.BAG_SIZE; i++) {
            // The container's own stacks are handed to setBag as they are.
            items.add(this.bag.getItem(i));
        }
        AlchemicalBagData.setBag(player, this.color, items);
    }
}
