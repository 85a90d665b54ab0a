/*
 * Registers /balances, which lists players ranked by EMC balance in pages of 10, with at most
 * three pages. Online players are read live from PlayerEMC and also written back into
 * CollectorDataCache. Cached offline players are then added from the cache maps, the list is
 * sorted by balance, highest first, and the requested page is sent as chat lines. A clickable
 * footer reruns the command for the other pages.
 */
package net.aldenor.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.PlayerEMC;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class BalancesCommand {
    private static final int ENTRIES_PER_PAGE = 10;
    private static final int MAX_PAGES = 3;

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                Commands.literal("balances")
                    .executes(ctx -> executePage(ctx.getSource(), 1))
                    .then(Commands.argument("page", IntegerArgumentType.integer(1, MAX_PAGES))
                        .executes(ctx -> executePage(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "page")))
                    )
            );
        });
    }

    private static int executePage(CommandSourceStack source, int page) {
        MinecraftServer server = source.getServer();
        
        // Collect all players (online + cached offline)
        List<BalanceEntry> entries = new ArrayList<>();
        
        // Add all currently online players (always accurate)
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            long balance = PlayerEMC.getBalance(player);
            long production = CollectorDataCache.getProduction(player.getUUID());
            entries.add(new BalanceEntry(player.getName().getString(), balance, production));
            // Keep cache updated
            CollectorDataCache.updateBalance(player.getUUID(), balance);
            CollectorDataCache.updateName(player.getUUID(), player.getName().getString());
        }
        
        // Add cached offline players (only if not already in online list)
        Map<UUID, Long> cachedBalances = CollectorDataCache.getAllBalances();
        Map<UUID, String> cachedNames = CollectorDataCache.getAllNames();
        Map<UUID, Long> cachedProduction = CollectorDataCache.getAllProduction();
        
        for (var e : cachedBalances.entrySet()) {
            UUID id = e.getKey();
            // An offline entry is matched against the list by cached name, not by UUID, so a
            // cached player whose name equals an already listed name is skipped. A player with no
            // cached name gets "Unknown".
            boolean alreadyListed = entries.stream().anyMatch(en -> en.name.equals(cachedNames.get(id)));
            if (!alreadyListed) {
                entries.add(new BalanceEntry(
                    cachedNames.getOrDefault(id, "Unknown"),
                    e.getValue(),
                    cachedProduction.getOrDefault(id, 0L)
                ));
            }
        }
        
        // Sort by balance descending
        entries.sort((a, b) -> Long.compare(b.balance, a.balance));
        
        // Limit to 30 max (3 pages of 10)
        int total = Math.min(entries.size(), ENTRIES_PER_PAGE * MAX_PAGES);
        int start = (page - 1) * ENTRIES_PER_PAGE;
        int end = Math.min(start + ENTRIES_PER_PAGE, total);
        // For example, 25 entries give totalPages 3, and page 3 covers indices 20 to 24.
        final int totalPages = (total + ENTRIES_PER_PAGE - 1) / ENTRIES_PER_PAGE;
        
        if (entries.isEmpty()) {
            source.sendSuccess(() -> Component.literal("No player data available."), false);
            return 0;
        }
        // A page beyond the data is rejected; with 8 entries, page 2 gives start 10 >= 8 and
        // reports range 1-1.
        if (start >= total) {
            source.sendFailure(Component.literal(String.format("Page %d is out of range (1-%d).",
                page, totalPages)));
            return 0;
        }
        
        // Header
        source.sendSuccess(() -> Component.literal(
            String.format("=== Top Balances (Page %d/%d) ===", page, totalPages)
        ), false);
        
        // Entries
        for (int i = start; i < end; i++) {
            BalanceEntry e = entries.get(i);
            // Ranks are 1-based positions in the sorted list, so they stay the same across pages.
            int rank = i + 1;
            source.sendSuccess(() -> Component.literal(
                String.format("#%d %s - %s EMC (%,d EMC/s)", rank, e.name, String.format("%,d", e.balance), e.production)
            ), false);
        }
        
        // Pagination footer with clickable numbers
        if (totalPages > 1) {
            source.sendSuccess(() -> buildPagination(page, totalPages), false);
        }
        
        // The command result is the uncapped number of entries found, not the number shown.
        return entries.size();
    }
    
    /**
     * The current page is shown in bold; each other page number is underlined and, when clicked,
     * runs /balances with that page.
     */
    private static Component buildPagination(int currentPage, int totalPages) {
        MutableComponent component = Component.literal("Pages: ");
        
        for (int p = 1; p <= totalPages; p++) {
            if (p == currentPage) {
                component.append(Component.literal(" [" + p + "] ")
                    .withStyle(Style.EMPTY.withBold(true)));
            } else {
                component.append(Component.literal(" [" + p + "] ")
                    .withStyle(Style.EMPTY
                        .withClickEvent(new ClickEvent.RunCommand("/balances " + p))
                        .withUnderlined(true)));
            }
        }
        
        return component;
    }
    
    private record BalanceEntry(String name, long balance, long production) {}
}
