/*
 * Shows the transmutation table: a searchable, scrollable 6 by 5 grid of items the player has
 * learned, the client's EMC balance, and a tooltip with per-item costs. The list comes from the
 * learned ids held in ClientEmcState, filtered by the search text and by a positive registered EMC
 * value, then sorted by display name. scrollOffset indexes into that filtered list in steps of
 * whole rows. Clicking a cell sends a TransmutationRequestPayload with the item id and a count of
 * 1 or 64. The screen draws and queries the balance but never changes it.
 */
package net.aldenor.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.aldenor.client.ClientEmcState;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.network.TransmutationRequestPayload;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.lwjgl.glfw.GLFW;

public class TransmutationTableScreen extends AbstractContainerScreen<TransmutationTableScreenHandler> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("aldenor", "textures/gui/transmutation_table.png");

    /**
     * The grid is GRID_COLS by GRID_ROWS cells of CELL pixels each, with its top-left corner at
     * (GRID_X, GRID_Y) relative to the panel.
     */
    private static final int GRID_COLS = 6;
    private static final int GRID_ROWS = 5;
    private static final int CELL = 18;
    private static final int GRID_X = 8;
    private static final int GRID_Y = 34;

    private EditBox searchBox;
    /**
     * Index into filtered of the item in the top-left cell; the scroll handlers keep it a multiple
     * of GRID_COLS.
     */
    private int scrollOffset = 0;

    private List<ItemStack> filtered = new ArrayList<>();

    public TransmutationTableScreen(TransmutationTableScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title, 176, 222);
    }

    @Override
    protected void init() {
        super.init();

        this.titleLabelY = 6;
        this.inventoryLabelY = 128;

        this.searchBox = new EditBox(this.font, this.leftPos + GRID_X + 1, this.topPos + 18, 106, 12, Component.literal("Search"));
        this.searchBox.setMaxLength(50);
        // Changing the query resets the scroll to 0, so a shorter result list cannot leave the
        // offset past its end.
        this.searchBox.setResponder(text -> {
            scrollOffset = 0;
            refreshFiltered();
        });
        addRenderableWidget(this.searchBox);

        refreshFiltered();
    }

    private void refreshFiltered() {
        // The null check covers calls made before init has created the search box.
        String query = this.searchBox == null ? "" : searchBox.getValue().toLowerCase(Locale.ROOT).trim();
        List<ItemStack> result = new ArrayList<>();
        for (Identifier id : ClientEmcState.getLearned()) {
            Item item = BuiltInRegistries.ITEM.getValue(id);
            // Ids that do not resolve to a real item are skipped, so a cell never shows air.
            if (item == null || item == Items.AIR) continue;

            long emc = EMCRegistry.getEMC(id);
            // Items with no positive EMC value cannot be transmuted, so they are left out of the
            // grid.
            if (emc <= 0) continue;

            ItemStack stack = new ItemStack(item);
            if (!query.isEmpty()) {
                String name = stack.getHoverName().getString().toLowerCase(Locale.ROOT);
                // A query matches either the lowercased display name or the full id string, so a
                // namespace such as "minecraft:" also filters.
                if (!name.contains(query) && !id.toString().contains(query)) continue;
            }
            result.add(stack);
        }

        // The sort compares display names as written, so it is case-sensitive.
        result.sort(Comparator.comparing(s -> s.getHoverName().getString()));
        this.filtered = result;
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0.0F, 0.0F, imageWidth, imageHeight, 176, 222);
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);

        // The list is rebuilt every frame, so changes to the learned set or to EMC values appear
        // without reopening the screen.
        refreshFiltered();

        int visible = GRID_COLS * GRID_ROWS;
        int start = scrollOffset;
        // Only one page is drawn; for 47 items and offset 18, indices 18 through 46 fill 29 of the
        // 30 cells.
        int end = Math.min(filtered.size(), start + visible);

        for (int idx = start; idx < end; idx++) {
            int rel = idx - start;
            int col = rel % GRID_COLS;
            int row = rel / GRID_COLS;
            int x = this.leftPos + GRID_X + col * CELL;
            int y = this.topPos + GRID_Y + row * CELL;

            ItemStack stack = filtered.get(idx);
            // The item is inset by one pixel inside its 18-pixel cell.
            guiGraphics.item(stack, x + 1, y + 1);
        }

        String emcText = "EMC: " + formatEMC(ClientEmcState.getBalance());
        int emcWidth = font.width(emcText);
        // Right-aligns the balance text 8 pixels inside the panel's right edge, on the same row as
        // the search box.
        int emcX = this.leftPos + this.imageWidth - 8 - emcWidth;
        guiGraphics.text(font, Component.literal(emcText), emcX, this.topPos + 18, 0xFFFFD700, true);

        int hovered = getHoveredGridSlot(mouseX, mouseY);
        // The bounds check stops a hovered empty cell on the last page from indexing past the
        // list.
        if (hovered >= 0 && hovered + start < filtered.size()) {
            ItemStack stack = filtered.get(hovered + start);

            int col = hovered % GRID_COLS;
            int row = hovered / GRID_COLS;
            int x = this.leftPos + GRID_X + col * CELL;
            int y = this.topPos + GRID_Y + row * CELL;

            guiGraphics.outline(x, y, CELL, CELL, 0xFFFFFFFF);

            long emc = EMCRegistry.getEMC(stack.getItem());
            // The second tooltip line shows the price of a shift-click, which requests 64 items.
            long stackCost = emc * 64;

            List<FormattedCharSequence> tooltipLines = new ArrayList<>();

            // Item name
            tooltipLines.addAll(font.split(stack.getHoverName(), 200));

            tooltipLines.addAll(font.split(Component.literal(String.format("%,d EMC", emc)).withStyle(ChatFormatting.GOLD), 200));

            tooltipLines.addAll(font.split(Component.literal(String.format("%,d EMC (shift-click: 64)", stackCost)).withStyle(ChatFormatting.DARK_GRAY), 200));

            guiGraphics.setTooltipForNextFrame(font, tooltipLines, mouseX, mouseY);
        }
    }

    /**
     * Maps a mouse position to a visible cell index (0 to 29) by integer division, or returns -1
     * outside the grid. For example, relX 40 and relY 20 give column 2 and row 1, which is slot 8.
     */
    private int getHoveredGridSlot(int mouseX, int mouseY) {
        int relX = mouseX - this.leftPos - GRID_X;
        int relY = mouseY - this.topPos - GRID_Y;
        // Checking for negatives first is needed because integer division rounds toward zero, so
        // relX -5 would otherwise give column 0.
        if (relX < 0 || relY < 0) return -1;

        int col = relX / CELL;
        int row = relY / CELL;
        if (col >= GRID_COLS || row >= GRID_ROWS) return -1;

        return row * GRID_COLS + col;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean inside) {
        int hovered = getHoveredGridSlot((int) event.x(), (int) event.y());
        if (hovered >= 0) {
            // Converts the visible cell index into an index into the filtered list.
            int actual = scrollOffset + hovered;
            if (actual < filtered.size()) {
                ItemStack stack = filtered.get(actual);
                int count = event.hasShiftDown() ? 64 : 1;

                Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
                ClientPlayNetworking.send(new TransmutationRequestPayload(itemId.toString(), count));
                // Returning true consumes the click, so the inherited slot handling does not also
                // act on it.
                return true;
            }
        }
        return super.mouseClicked(event, inside);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int relX = (int) mouseX - this.leftPos - GRID_X;
        int relY = (int) mouseY - this.topPos - GRID_Y;

        // Scrolling is handled only while the pointer is over the grid; elsewhere it falls through
        // to the superclass.
        if (relX >= 0 && relY >= 0 && relX < GRID_COLS * CELL && relY < GRID_ROWS * CELL) {
            if (verticalAmount > 0) {
                scrollOffset = Math.max(0, scrollOffset - GRID_COLS);
            } else if (verticalAmount < 0) {
                // The last offset shows the final row at the bottom. For 47 items there are
                // ceil(47/6) = 8 rows, so (8 - 5) * 6 = 18; with 30 items or fewer the result is
                // 0.
                int maxOffset = Math.max(0, (((filtered.size() + GRID_COLS - 1) / GRID_COLS) - GRID_ROWS) * GRID_COLS);
                scrollOffset = Math.min(maxOffset, scrollOffset + GRID_COLS);
            }
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // While the search box has focus, every key is consumed, so keys like the inventory key do
        // not reach the screen's own handling and close it.
        if (searchBox != null && searchBox.isFocused()) {
            if (searchBox.keyPressed(event)) return true;
            // Escape removes focus from the search box instead of closing the screen.
            if (event.key() == GLFW.GLFW_KEY_ESCAPE) {
                searchBox.setFocused(false);
                return true;
            }
            return true;
        }
        return super.keyPressed(event);
    }

    /**
     * Shortens large balances: 12,345 becomes "12.3K" and 2,500,000 becomes "2.50M", while
     * anything below 10,000 keeps full digits with grouping, such as "9,999".
     */
    private String formatEMC(long emc) {
        if (emc >= 1_000_000_000) return String.format("%.2fB", emc / 1_000_000_000.0);
        if (emc >= 1_000_000) return String.format("%.2fM", emc / 1_000_000.0);
        if (emc >= 10_000) return String.format("%.1fK", emc / 1_000.0);
        return String.format("%,d", emc);
    }

    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
        guiGraphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }
}
