/*
 * Shows the alchemical bag container: a 176 by 248 pixel panel that draws one background texture
 * centred on screen, with the container's title and the player inventory label on top. The screen
 * handler supplies the slots; this class only sets the panel size, places the labels and draws the
 * background before the inherited slot rendering.
 */
package net.aldenor.client.screen;

import net.aldenor.screen.AlchemicalBagScreenHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class AlchemicalBagScreen extends AbstractContainerScreen<AlchemicalBagScreenHandler> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("aldenor", "textures/gui/alchemical_bag.png");

    public AlchemicalBagScreen(AlchemicalBagScreenHandler handler, Inventory inventory, Component title) {
        // The last two arguments set imageWidth and imageHeight, and they match the texture size
        // passed to blit below.
        super(handler, inventory, title, 176, 248);
    }

    @Override
    protected void init() {
        super.init();
        // These label positions are set after super.init() and come from the background layout;
        // 166 places the inventory label near the bottom of the 248-pixel panel.
        this.titleLabelY = 6;
        this.inventoryLabelY = 166;
    }

    @Override
    public void extractContents(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Centres the panel; for example, a 480-wide screen gives x = (480 - 176) / 2 = 152.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0.0F, 0.0F, imageWidth, imageHeight, 176, 248);
        super.extractContents(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
        guiGraphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }
}
