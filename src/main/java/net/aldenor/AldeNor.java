/*
 * Bootstraps the mod on the common side. It sets up the EMC registry and player balances,
 * registers content, networking and commands, then hooks server tick, lifecycle and connection
 * events. On server start the collector cache and tracker are initialized and recipe EMC is
 * computed; on server stop the cache and tracker are shut down. On join, a player's cached
 * per-second collector production is multiplied by the seconds since their last logout, capped at
 * one day, and credited as passive EMC. On disconnect the logout time, balance and name are
 * written back to the cache, which the next join reads.
 */
package net.aldenor;

import net.aldenor.command.BalancesCommand;
import net.aldenor.command.CollectorsCommand;
import net.aldenor.command.EmcCommand;
import net.aldenor.command.EnergyShareCommand;
import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.CollectorTracker;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.item.ShadowCasterBowItem;
import net.aldenor.network.ModNetworking;
import net.aldenor.registry.ModBlockEntities;
import net.aldenor.registry.ModBlocks;
import net.aldenor.registry.ModEntities;
import net.aldenor.registry.ModItems;
import net.aldenor.registry.ModScreenHandlers;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AldeNor implements ModInitializer {

    public static final String MOD_ID = "aldenor";
    public static final Logger LOGGER = LoggerFactory.getLogger("Modern Alchemy");

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Modern Alchemy...");

        // Initialize EMC system
        EMCRegistry.init();
        PlayerEMC.init();

        // Register all content
        ModBlocks.register();
        ModItems.register();
        ModEntities.register();
        ModBlockEntities.register();
        ModScreenHandlers.register();

        // Register networking and commands
        ModNetworking.register();
        EnergyShareCommand.register();
        CollectorsCommand.register();
        BalancesCommand.register();
        EmcCommand.register();

        // Tick Shadow Caster bow usage for every online player
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs at the end of each server tick and calls the bow tick for every online player,
            // whether or not they are holding the bow.
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                ShadowCasterBowItem.tickUsingBow(player);
            }
        });

        // Initialize data cache and tracker on server start, compute recipe EMC
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // The cache and tracker take the running server instance, so they are set up here
            // rather than in onInitialize; recipe EMC reads that server's recipe manager.
            CollectorDataCache.init(server);
            CollectorTracker.init(server);
            EMCRegistry.computeRecipeEMC(server.getRecipeManager());
            LOGGER.info("Modern Alchemy: Recipe-based EMC values computed.");
        });

        // Shut down data cache and tracker on server stop
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Mirrors the start hook: everything initialized with the server is shut down before
            // it stops.
            CollectorDataCache.shutdown();
            CollectorTracker.shutdown();
        });

        // Apply offline passive EMC on login
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // The work is queued with server.execute, so it runs as a later server task rather
            // than inside the join callback itself.
            server.execute(() -> {
                // Production is the per-second rate kept in the cache; zero or a negative value
                // skips the offline gain and goes straight to the cache refresh below.
                long production = CollectorDataCache.getProduction(player.getUUID());
                if (production > 0) {
                    long lastOnline = CollectorDataCache.getLastOnline(player.getUUID());
                    long now = System.currentTimeMillis() / 1000;
                    // A lastOnline of 0 means no logout was recorded, so a first join is not
                    // credited for time since the epoch.
                    if (lastOnline > 0) {
                        long elapsedSeconds = now - lastOnline;
                        // Cap offline accumulation at 24 hours (86400 seconds)
                        long cappedSeconds = Math.min(elapsedSeconds, 86400L);
                        if (cappedSeconds > 0) {
                            long balanceBefore = PlayerEMC.getBalance(player);
                            // Example: a production of 5 over 3600 s gives a rawGain of 18000.
                            long rawGain = production * cappedSeconds;
                            PlayerEMC.addPassive(player, rawGain);
                            // The message reports the measured change in balance rather than
                            // rawGain, so it shows what was actually credited, whatever addPassive
                            // did with the amount.
                            long actualGain = PlayerEMC.getBalance(player) - balanceBefore;
                            player.sendSystemMessage(Component.literal(
                                    String.format("Offline collectors generated %s EMC over %s.",
                                            String.format("%,d", actualGain),
                                            formatDuration(cappedSeconds))));
                        }
                    }
                }
                // Update cache with current state
                CollectorDataCache.updateName(player.getUUID(), player.getName().getString());
                CollectorDataCache.updateBalance(player.getUUID(), PlayerEMC.getBalance(player));
            });
        });

        // Save player state on disconnect
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            // Stored in epoch seconds, the same unit as `now` in the join handler, which subtracts
            // it.
            CollectorDataCache.setLastOnline(player.getUUID(), System.currentTimeMillis() / 1000);
            CollectorDataCache.updateBalance(player.getUUID(), PlayerEMC.getBalance(player));
            CollectorDataCache.updateName(player.getUUID(), player.getName().getString());
        });

        // Add items to creative tabs
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(entries -> {
            entries.accept(ModItems.TRANSMUTATION_TABLE_ITEM);
            entries.accept(ModItems.ENERGY_COLLECTOR_ITEM);
        });

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> {
            entries.accept(ModItems.TRANSMUTATION_TABLET);
            entries.accept(ModItems.SHADOW_CASTER);
            for (var bag : ModItems.ALCHEMICAL_BAGS.values()) entries.accept(bag);
        });

        LOGGER.info("Modern Alchemy initialized!");
    }

    /**
     * Builds an identifier in this mod's namespace, e.g. id("emc_hud") gives
     * aldenor:emc_hud.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Example: 90061 s gives 1 day, 1 h and 1 min, so the result is "1d 1h 1m"; 3661 gives "1h
     * 1m"; 45 gives "45s". Leftover seconds are dropped once the duration reaches one minute.
     */
    private static String formatDuration(long seconds) {
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long mins = (seconds % 3600) / 60;
        if (days > 0) return days + "d " + hours + "h " + mins + "m";
        if (hours > 0) return hours + "h " + mins + "m";
        if (mins > 0) return mins + "m";
        return seconds + "s";
    }
}
