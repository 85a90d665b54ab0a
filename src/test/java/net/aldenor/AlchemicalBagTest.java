/*
 * Drives a started game with a joined player to check Alchemical Bags end to end. A bag is opened
 * by using it and ticking once, then slots are clicked and the bag reopened to see what was kept.
 * In the bag menu, slots 0 to 71 are the bag; slot 72 onward is the player's main inventory
 * starting at inventory index 9, and the hotbar comes last. One test also checks that every
 * colour's item is registered and carries its dye.
 */
package net.aldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.aldenor.client.screen.AlchemicalBagScreen;
import net.aldenor.emc.AlchemicalBagData;
import net.aldenor.registry.ModItems;
import net.aldenor.screen.AlchemicalBagScreenHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

/** J12 Alchemical Bags: opened from the client, one 72-slot store per colour, shift-clicks, tooltip. */
class AlchemicalBagTest extends HostTest {

    /**
     * Set by setUp, which each test calls before anything else.
     */
    private ServerPlayer player;

    private static ItemStack bag(DyeColor color) {
        // The stack carries the colour given at registration, as its DYE component.
        return new ItemStack(ModItems.ALCHEMICAL_BAGS.get(color));
    }

    /** Uses the bag in the main hand on the client, then ticks so the server opens the menu. */
    private AbstractContainerMenu open(ItemStack bag) {
        player.getInventory().setItem(0, bag);
        player.gameMode.useItem(player, Minecraft.getInstance().level, bag, InteractionHand.MAIN_HAND);
        // A single tick lets the server act on the use and open the menu before containerMenu is
        // read.
        tick(1);
        return player.containerMenu;
    }

    private void click(AbstractContainerMenu menu, ClickType type, int... slots) {
        // Button 0 with PICKUP is a left click, so two slots in a row pick a stack up and put it
        // down in the second.
        for (int slot : slots) menu.clicked(slot, 0, type, player);
    }

    private void setUp(String name) {
        start();
        player = join(name, true);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(item, stack.getItem());
        assertEquals(count, stack.getCount());
    }

    @Test
    void usingABagOpensItsColourAndKeepsWhatIsPutIn() {
        for (DyeColor c : DyeColor.values()) {
            Item item = BuiltInRegistries.ITEM.getValue(AldeNor.id(c.getName() + "_alchemical_bag"));
            assertEquals(ModItems.ALCHEMICAL_BAGS.get(c), item);
            assertEquals(c, new ItemStack(item).get(DataComponents.DYE));
        }
        setUp("BagUser");
        player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 10));
        AbstractContainerMenu menu = open(bag(DyeColor.LIGHT_BLUE));
        assertInstanceOf(AlchemicalBagScreenHandler.class, menu);
        assertEquals(72 + 36, menu.slots.size());
        assertInstanceOf(AlchemicalBagScreen.class, Minecraft.getInstance().screen);
        assertEquals("Alchemical Bag (light_blue)", Minecraft.getInstance().screen.getTitle().getString());
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.extractRenderState(g, 0, 0, 0);
        assertTrue(g.texts.stream().anyMatch(d -> d.text().equals("Alchemical Bag (light_blue)")));
        // Slot 72 is inventory index 9, so the 10 diamonds go from there into bag slot 5.
        click(menu, ClickType.PICKUP, 72, 5);
        // Closing the menu is what writes the bag's contents back to the player.
        player.closeContainer();

        menu = open(bag(DyeColor.LIGHT_BLUE));
        assertStack(Items.DIAMOND, 10, menu.getSlot(5).getItem());
        assertTrue(player.getInventory().getItem(9).isEmpty());
        List<String> lines = text(bag(DyeColor.LIGHT_BLUE).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL));
        assertEquals(List.of("Color: light_blue", "72-slot inventory"), lines.subList(1, 3));
    }

    @Test
    void coloursAreKeptApartAndAnUndyedBagIsBrown() {
        setUp("BagSorter");
        // Writes straight into the stored blue bag, so the test relies on getBag handing back the
        // live list.
        AlchemicalBagData.getBag(player, DyeColor.BLUE).set(2, new ItemStack(Items.DIRT));
        player.getInventory().setItem(9, new ItemStack(Items.DIAMOND, 3));
        player.getInventory().setItem(10, new ItemStack(Items.DIRT, 4));
        click(open(bag(DyeColor.RED)), ClickType.PICKUP, 72, 0);
        // Menu slot 73 is inventory index 10, so the 4 dirt go into the brown bag's slot 1.
        click(open(bag(DyeColor.BROWN)), ClickType.PICKUP, 73, 1);
        // Blue's slot 0 stays empty even though red's slot 0 was just filled, so colours do not
        // share slots.
        assertTrue(open(bag(DyeColor.BLUE)).getSlot(0).getItem().isEmpty());
        assertStack(Items.DIRT, 1, open(bag(DyeColor.BLUE)).getSlot(2).getItem());

        ItemStack undyed = bag(DyeColor.RED);
        // With the DYE component removed, the bag opens as brown and shows the dirt stored in the
        // brown bag.
        undyed.set(DataComponents.DYE, null);
        AbstractContainerMenu menu = open(undyed);
        assertEquals("Alchemical Bag (brown)", Minecraft.getInstance().screen.getTitle().getString());
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertStack(Items.DIRT, 4, menu.getSlot(1).getItem());
        assertStack(Items.DIAMOND, 3, open(bag(DyeColor.RED)).getSlot(0).getItem());
        assertEquals("Color: brown", text(undyed.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).get(1));
    }

    @Test
    void shiftClickMovesBetweenInventoryAndBagBothWays() {
        setUp("BagShifter");
        player.getInventory().setItem(9, new ItemStack(Items.COBBLESTONE, 64));
        AbstractContainerMenu menu = open(bag(DyeColor.GREEN));
        // From the inventory, a shift-click fills the bag from slot 0 upward.
        click(menu, ClickType.QUICK_MOVE, 72);
        assertStack(Items.COBBLESTONE, 64, menu.getSlot(0).getItem());
        assertTrue(player.getInventory().getItem(9).isEmpty());
        // From the bag, a shift-click fills the inventory from the last menu slot backward; that
        // slot is hotbar index 8, so the 64 cobblestone end up there.
        click(menu, ClickType.QUICK_MOVE, 0);
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        assertStack(Items.COBBLESTONE, 64, player.getInventory().getItem(8));
    }

    @Test
    void shiftClickIntoAFullBagLeavesTheStack() {
        setUp("BagFiller");
        AbstractContainerMenu menu = open(bag(DyeColor.BLACK));
        // With all 72 bag slots holding full stacks there is no room, so quickMoveStack returns
        // empty and the dirt stays where it was.
        for (int i = 0; i < 72; i++) menu.getSlot(i).set(new ItemStack(Items.COBBLESTONE, 64));
        player.getInventory().setItem(9, new ItemStack(Items.DIRT, 5));
        click(menu, ClickType.QUICK_MOVE, 72);
        assertStack(Items.DIRT, 5, player.getInventory().getItem(9));
        assertStack(Items.COBBLESTONE, 64, menu.getSlot(71).getItem());
    }
}
