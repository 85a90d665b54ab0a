/*
 * Adds a HUD element, registered last, that shows "EMC: " with an abbreviated balance in the
 * top-left corner. It draws only for one second after ClientEmcState stamps a balance change, and
 * only when a player exists.
 */
package net.aldenor.client;

import net.aldenor.AldeNor;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class EmcHud {

    private EmcHud() {}

    public static void register() {
        HudElementRegistry.addLast(
                AldeNor.id("emc_hud"),
                (graphics, deltaTracker) -> {
                    if (!ClientEmcState.shouldShowHud()) return;
                    Minecraft client = Minecraft.getInstance();
                    if (client.player == null) return;

                    String text = "EMC: " + formatEMC(ClientEmcState.getBalance());
                    // Top-left corner, text with shadow
                    graphics.text(client.font, Component.literal(text), 4, 4, 0xFFD080FF, true);
                }
        );
    }

    /**
     * Examples: 9999 gives "9999", 12345 gives "12.3K", 2500000 gives "2.50M" and 3000000000 gives
     * "3.00B". Values below 10,000 are never abbreviated, and the decimal separator follows the
     * default locale.
     */
    private static String formatEMC(long emc) {
        if (emc >= 1_000_000_000) return String.format("%.2fB", emc / 1_000_000_000.0);
        if (emc >= 1_000_000)     return String.format("%.2fM", emc / 1_000_000.0);
        if (emc >= 10_000)        return String.format("%.1fK", emc / 1000.0);
        return String.valueOf(emc);
    }
}
