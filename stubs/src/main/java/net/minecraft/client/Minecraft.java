// Stand-in for Minecraft's client: the one local client, its player, level, open screen, font
// and HUD. Its player is the server's player for the local client, so menus are shared.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {

    /** The GUI-scaled size of the default 854×480 window at scale 2. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public Level level;
    public Screen screen;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    public static Minecraft getInstance() { return INSTANCE; }

    /** Runs the task now: the stand-in's client work happens on the calling thread. */
    public void execute(Runnable task) {
        task.run();
    }

    public void setScreen(Screen newScreen) {
        this.screen = newScreen;
        if (newScreen != null) newScreen.init(GUI_WIDTH, GUI_HEIGHT);
    }
}
