/*
 * Covers recipe-derived EMC values, the Transmutation Table and the Transmutation Tablet, through
 * both the server menu and the client screen in one process. Static helpers build recipes to pass
 * into start, read tooltips, and drive the open TransmutationTableScreen by drawing it, scrolling
 * and clicking. openTable starts a server, joins a local-client player and opens the table by
 * using a placed block. Purchases come from the screen or from ask as a request payload, and a
 * tick lets the server carry them out before the inventory and balance are checked.
 */
package net.aldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.aldenor.client.ClientEmcState;
import net.aldenor.client.screen.TransmutationTableScreen;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.network.TransmutationRequestPayload;
import net.aldenor.registry.ModBlocks;
import net.aldenor.registry.ModItems;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J2 recipe EMC values, J10 the Transmutation Table and J11 the Transmutation Tablet. */
class TransmutationTest extends HostTest {

    /**
     * Every holder gets the same key, test:x; only the recipe inside it differs.
     */
    static RecipeHolder<?> r(Recipe<?> recipe) {
        return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.parse("test:x")), recipe);
    }

    /**
     * Lays the ingredients out as a single row, one column per ingredient, with count copies of
     * out as the result.
     */
    static RecipeHolder<?> shaped(Item out, int count, Ingredient... in) {
        return r(new ShapedRecipe(in.length, 1, Stream.of(in).map(Optional::of).toList(), new ItemStack(out, count)));
    }

    static RecipeHolder<?> smelt(Item in, Item out) {
        return r(new SmeltingRecipe(Ingredient.of(in), new ItemStack(out)));
    }

    /**
     * Built without a player; returns the tooltip lines as strings, name first.
     */
    static List<String> tip(Item item) {
        return text(new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL));
    }

    ServerPlayer openTable(String name) {
        start();
        ServerPlayer p = join(name, true);
        BlockPos pos = new BlockPos(2, 64, 2);
        // Flag 3 updates and notifies. The hit result then targets the placed block, so using it
        // with an empty hand opens the table's menu and screen.
        server.overworld().setBlock(pos, ModBlocks.TRANSMUTATION_TABLE.defaultBlockState(), 3);
        p.gameMode.useItemOn(p, server.overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
        return p;
    }

    static TransmutationTableScreen screen() {
        return (TransmutationTableScreen) Minecraft.getInstance().screen;
    }

    /**
     * Renders the screen with the mouse at x, y; the result holds the items, texts and tooltip
     * that were drawn.
     */
    static GuiGraphicsExtractor draw(int x, int y) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen().extractRenderState(g, x, y, 0);
        return g;
    }

    static List<Item> grid() {
        // Only items drawn left of x 240 and above y 140 count as grid cells, which leaves out
        // items drawn elsewhere on the screen.
        return draw(0, 0).items.stream().filter(d -> d.x() < 240 && d.y() < 140).map(d -> d.stack().getItem()).toList();
    }

    static void scroll(int times, int dir) {
        // Wheel steps over (142, 52), the first grid cell; a negative dir moves the grid on to
        // later items.
        for (int i = 0; i < times; i++) screen().mouseScrolled(142, 52, 0, dir);
    }

    void ask(String id, int count) {
        // Sent from the client; the tick lets the server handle the request before a test reads
        // the result.
        ClientPlayNetworking.send(new TransmutationRequestPayload(id, count));
        tick(1);
    }

    static String slot(ServerPlayer p, int i) {
        return p.getInventory().getItem(i).toString();
    }

    @Test
    void recipesPriceOutputsAtStartShownInTooltips() {
        // The recipe makes 3 cyan beds from one ingredient that is diamond or cobblestone plus one
        // diamond. The cheaper choice, cobblestone at 1, plus the diamond at 8,192 gives 8,193,
        // and 8,193 / 3 = 2,731. The lime bed has no recipe, so its tooltip has no EMC line.
        start(shaped(Items.BED.cyan(), 3, Ingredient.of(Items.DIAMOND, Items.COBBLESTONE), Ingredient.of(Items.DIAMOND)));
        assertEquals(List.of("item.minecraft.cyan_bed", "EMC: 2,731"), tip(Items.BED.cyan()));
        assertEquals(List.of("item.minecraft.lime_bed"), tip(Items.BED.lime()));
    }

    @Test
    void pricingChainsKeepsCuratedAndNeedsEveryInputPriced() {
        // Purple comes from the shaped recipe at 8,192 / 2 = 4,096, and brown smelts from purple
        // at the same 4,096 even though its recipe is listed first. Nether star keeps its set
        // value of 139,264 rather than the value of the cobblestone it smelts from, and pink gets
        // 0 because lime bed, one of its inputs, has no value.
        start(smelt(Items.BED.purple(), Items.BED.brown()), shaped(Items.BED.purple(), 2, Ingredient.of(Items.DIAMOND)),
                smelt(Items.COBBLESTONE, Items.NETHER_STAR),
                shaped(Items.BED.pink(), 1, Ingredient.of(Items.BED.lime()), Ingredient.of(Items.DIAMOND)));
        assertEquals(4096, EMCRegistry.getEMC(Items.BED.brown()));
        assertEquals(139264, EMCRegistry.getEMC(Items.NETHER_STAR));
        assertEquals(0, EMCRegistry.getEMC(Items.BED.pink()));
    }

    @Test
    void tableTurnsItemsIntoEmcAndBuysThemBack() {
        ServerPlayer p = openTable("TableUser");
        AbstractContainerMenu menu = assertInstanceOf(TransmutationTableScreenHandler.class, p.containerMenu);
        // Dropping 10 cobblestone, at 1 EMC each, into input slot 0 consumes the stack and teaches
        // the item. Through the sync, the client balance reads 10 and cobblestone appears in the
        // grid.
        menu.setCarried(new ItemStack(Items.COBBLESTONE, 10));
        menu.clicked(0, 0, ClickType.PICKUP, p);
        assertEquals("0 minecraft:air", menu.getSlot(0).getItem().toString());
        assertEquals(List.of("minecraft:cobblestone"), PlayerEMC.getLearned(p));
        assertEquals(10, ClientEmcState.getBalance());
        assertEquals(List.of(Items.COBBLESTONE), grid());
        // A plain left-click on the first cell buys one, which lands in inventory slot 0 and costs
        // 1 EMC.
        screen().mouseClicked(new MouseButtonEvent(142, 52, 0, 0), false);
        tick(1);
        assertEquals("1 minecraft:cobblestone", slot(p, 0));
        assertEquals(9, PlayerEMC.getBalance(p));
    }

    @Test
    void tabletOpensTheSameMenuAndScreen() {
        start();
        ServerPlayer p = join("TabletUser", true);
        ItemStack tablet = new ItemStack(ModItems.TRANSMUTATION_TABLET);
        p.getInventory().setItem(0, tablet);
        // Opened from the hand instead of from a block, yet it leads to the same menu and screen
        // classes; the title drawn names the tablet.
        p.gameMode.useItem(p, Minecraft.getInstance().level, tablet, InteractionHand.MAIN_HAND);
        tick(1);
        assertInstanceOf(TransmutationTableScreenHandler.class, p.containerMenu);
        assertInstanceOf(TransmutationTableScreen.class, Minecraft.getInstance().screen);
        assertTrue(draw(0, 0).texts.stream().anyMatch(d -> d.text().equals("Transmutation Tablet")));
    }

    @Test
    void shiftMovedStacksAreConsumedAndItemsWithoutEmcGoBack() {
        ServerPlayer p = openTable("Mover");
        AbstractContainerMenu menu = p.containerMenu;
        p.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 2));
        // Menu slot 28 holds the two diamonds put in inventory slot 0; quick-moving them consumes
        // both for 2 × 8,192 = 16,384.
        menu.clicked(28, 0, ClickType.QUICK_MOVE, p);
        assertEquals(16384, PlayerEMC.getBalance(p));
        // A lime bed has no value, so it stays unconsumed in input slot 0 and is not learned;
        // closing the menu returns it to inventory slot 0.
        menu.setCarried(new ItemStack(Items.BED.lime()));
        menu.clicked(0, 0, ClickType.PICKUP, p);
        assertEquals("1 minecraft:lime_bed", menu.getSlot(0).getItem().toString());
        assertEquals(List.of("minecraft:diamond"), PlayerEMC.getLearned(p));
        p.closeContainer();
        assertEquals("1 minecraft:lime_bed", slot(p, 0));
    }

    @Test
    void requestsAreClampedToBalanceAndOverflowDrops() {
        ServerPlayer p = openTable("Buyer");
        PlayerEMC.learn(p, Items.COBBLESTONE);
        PlayerEMC.setBalance(p, 2000);
        // A request for 1,000 gives one full stack of 64, costing 64 of the 2,000.
        ask("minecraft:cobblestone", 1000);
        assertEquals("64 minecraft:cobblestone", slot(p, 0));
        PlayerEMC.setBalance(p, 36);
        // A count of 0 still gives one item. It goes into slot 1 because slot 0 is full, and 35
        // EMC remain.
        ask("minecraft:cobblestone", 0);
        assertEquals("1 minecraft:cobblestone", slot(p, 1));
        draw(0, 0);
        // A shift-click on the first cell buys as many as the balance covers, here 35, so slot 1
        // reaches 36 and the balance 0.
        screen().mouseClicked(new MouseButtonEvent(142, 52, 0, GLFW.GLFW_MOD_SHIFT), false);
        tick(1);
        assertEquals("36 minecraft:cobblestone", slot(p, 1));
        assertEquals(0, PlayerEMC.getBalance(p));

        // Fills every other main inventory slot, so only 4 of the 10 cobblestone bought fit,
        // topping slot 0 up to 64. The other 6 drop as an item entity inside the 9-block cube
        // around the player.
        for (int i = 1; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Items.DIRT, 64));
        p.getInventory().setItem(0, new ItemStack(Items.COBBLESTONE, 60));
        PlayerEMC.setBalance(p, 10);
        ask("minecraft:cobblestone", 10);
        assertEquals("64 minecraft:cobblestone", slot(p, 0));
        List<ItemEntity> drops = server.overworld().getEntitiesOfClass(ItemEntity.class, AABB.ofSize(p.position(), 9, 9, 9), e -> true);
        assertEquals("6 minecraft:cobblestone", drops.get(0).getItem().toString());
    }

    @Test
    void unlearnedOrUnaffordableRequestsGiveNothing() {
        ServerPlayer p = openTable("Pauper");
        PlayerEMC.learn(p, Items.DIAMOND);
        // One below the diamond's 8,192. The learned diamond is unaffordable and dirt was never
        // learned, so neither request gives an item or takes EMC.
        PlayerEMC.setBalance(p, 8191);
        ask("minecraft:diamond", 1);
        ask("minecraft:dirt", 1);
        assertEquals(8191, PlayerEMC.getBalance(p));
        assertEquals("0 minecraft:air", slot(p, 0));
    }

    @Test
    void screenSortsSearchesScrollsAndShowsCosts() {
        ServerPlayer p = openTable("Searcher");
        List<Item> all = new ArrayList<>();
        // All dyes, concretes and concrete powders, less the first dye removed below, are learned
        // and then sorted by description id, the order the grid shows them in.
        Items.DYE.forEach(all::add);
        Items.CONCRETE.forEach(all::add);
        Items.CONCRETE_POWDER.forEach(all::add);
        all.remove(0);
        all.forEach(i -> PlayerEMC.learn(p, i));
        all.sort(Comparator.comparing(Item::getDescriptionId));
        // The first view holds 30 items. Four steps down reach the end, which starts at item 18
        // and holds the remaining 29, and no tooltip is drawn at (232, 124) in that view.
        assertEquals(all.subList(0, 30), grid());
        scroll(4, -1);
        assertEquals(all.subList(18, 47), grid());
        assertNull(draw(232, 124).tooltip);
        scroll(4, 1);
        assertEquals(all.subList(0, 30), grid());
        // Left one step down, so the search below must bring its single match back to the first
        // cell.
        scroll(1, -1);

        // After the click at (140, 30), typed characters filter the grid. The match ignores case,
        // and this query fits the id minecraft:red_dye.
        screen().mouseClicked(new MouseButtonEvent(140, 30, 0, 0), false);
        for (char c : ":RED_D".toCharArray()) screen().charTyped(new CharacterEvent(c, 0));
        assertEquals(List.of(Items.DYE.red()), grid());
        // The tooltip gives the name, the cost of one at 16 EMC, and the cost of a shift-click
        // stack, 16 × 64 = 1,024.
        assertEquals(List.of("item.minecraft.red_dye", "16 EMC", "1,024 EMC (shift-click: 64)"), draw(142, 52).tooltip);
        // Six backspaces clear the six characters typed. .red_concrete_ then matches only the red
        // powder's description id, since plain red concrete's id ends at concrete.
        for (int i = 0; i < 6; i++) screen().keyPressed(new KeyEvent(GLFW.GLFW_KEY_BACKSPACE, 0, 0));
        for (char c : ".red_concrete_".toCharArray()) screen().charTyped(new CharacterEvent(c, 0));
        assertEquals(List.of(Items.CONCRETE_POWDER.red()), grid());
        // With text in the search, Escape does not close the screen.
        screen().keyPressed(new KeyEvent(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        assertInstanceOf(TransmutationTableScreen.class, Minecraft.getInstance().screen);
    }
}
