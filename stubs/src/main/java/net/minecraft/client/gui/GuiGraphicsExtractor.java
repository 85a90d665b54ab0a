// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn, in screen coordinates,
// so tests can read it back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {

    public record DrawnText(String text, int x, int y) {}
    public record DrawnItem(ItemStack stack, int x, int y) {}
    public record DrawnBlit(Identifier texture, int x, int y) {}
    public record DrawnOutline(int x, int y, int width, int height) {}

    public final List<DrawnText> texts = new ArrayList<>();
    public final List<DrawnItem> items = new ArrayList<>();
    public final List<DrawnBlit> blits = new ArrayList<>();
    public final List<DrawnOutline> outlines = new ArrayList<>();
    /** The last tooltip's lines, or null when none was set. */
    public List<String> tooltip;
    private int offsetX, offsetY;

    /** Moves the origin of later drawing, as the real pose translation does. */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    /** The colour is ARGB: text with a zero alpha is not drawn, as in the game. */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) != 0) texts.add(new DrawnText(text.getString(), x + offsetX, y + offsetY));
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) items.add(new DrawnItem(stack, x + offsetX, y + offsetY));
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new DrawnBlit(texture, x + offsetX, y + offsetY));
    }

    public void outline(int x, int y, int width, int height, int color) {
        outlines.add(new DrawnOutline(x + offsetX, y + offsetY, width, height));
    }

    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        tooltip = lines.stream().map(FormattedCharSequence::text).toList();
    }
}
