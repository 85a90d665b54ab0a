/*
 * Client entry point. It maps both menu types to their screens and registers the packet receiver,
 * the EMC HUD and the shadow arrow renderer. On disconnect it clears ClientEmcState so one
 * server's balance and learned items don't carry into the next connection. It also appends a gold
 * EMC line to the tooltip of every item with a positive EMC value.
 */
package net.aldenor.client;

import net.aldenor.client.renderer.entity.ShadowArrowRenderer;
import net.aldenor.client.screen.AlchemicalBagScreen;
import net.aldenor.client.screen.TransmutationTableScreen;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.network.ModNetworking;
import net.aldenor.registry.ModEntities;
import net.aldenor.registry.ModScreenHandlers;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.Component;

public class AldeNorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register screen handler to screen mappings
        MenuScreens.register(ModScreenHandlers.TRANSMUTATION_TABLE_HANDLER, TransmutationTableScreen::new);
        MenuScreens.register(ModScreenHandlers.ALCHEMICAL_BAG_HANDLER, AlchemicalBagScreen::new);

        // Register client-side packet receiver and HUD renderer
        ModNetworking.registerClientReceiver();
        EmcHud.register();

        // Register entity renderers
        EntityRenderers.register(ModEntities.SHADOW_ARROW, ShadowArrowRenderer::new);

        // Reset also restores firstSync, so the first sync on the next server does not flash the
        // HUD.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientEmcState.reset());

        // Show EMC value in item tooltips
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) -> {
            // Items with an EMC value of 0 get no line. Example: 1234567 shows as "EMC:
            // 1,234,567", with grouping following the default locale.
            long emc = EMCRegistry.getEMC(stack.getItem());
            if (emc > 0) {
                lines.add(Component.literal("EMC: " + String.format("%,d", emc))
                        .withStyle(ChatFormatting.GOLD));
            }
        });
    }
}
