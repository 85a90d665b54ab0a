// Stand-in for Minecraft's Screen: a titled screen holding widgets, with focus, keys and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {

    protected final Component title;
    public int width, height;
    protected Minecraft minecraft = Minecraft.getInstance();
    protected Font font = minecraft.font;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** The widgets added since the last init, in order. */
    public List<? extends AbstractWidget> children() { return widgets; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        boolean hit = false;
        for (AbstractWidget widget : widgets) {
            boolean over = !hit && widget.isMouseOver(event.x(), event.y());
            widget.setFocused(over);
            hit |= over;
        }
        return hit;
    }

    /**
     * Scrolling never reaches a widget here, while Minecraft passes it to the widget under the
     * pointer.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean keyPressed(KeyEvent event) {
        // Escape always closes the screen here; Minecraft first checks shouldCloseOnEsc, and also
        // moves focus with Tab and the arrow keys.
        if (event.key() == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        AbstractWidget focused = getFocused();
        return focused != null && focused.keyPressed(event);
    }

    public boolean charTyped(CharacterEvent event) {
        AbstractWidget focused = getFocused();
        return focused != null && focused.charTyped(event);
    }

    private AbstractWidget getFocused() {
        for (AbstractWidget widget : widgets) if (widget.isFocused()) return widget;
        return null;
    }

    public void onClose() { minecraft.setScreen(null); }
}
