// Stand-in for Minecraft's Gui: the HUD, drawing the elements added through HudElementRegistry.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;

public class Gui {

    public Gui(Minecraft minecraft) {}

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        for (HudElement element : HudElementRegistry.getElements()) element.extractRenderState(graphics, deltaTracker);
    }
}
