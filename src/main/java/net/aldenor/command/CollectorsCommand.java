/*
 * Registers /collectors, which lists the calling player's EMC collectors as tracked by
 * CollectorTracker, one line per location, followed by a total. Each tracked value is a count per
 * location, shown as count * 60 EMC per minute. Lines are sorted by dimension and then by
 * position, and the command returns the number of locations listed.
 */
package net.aldenor.command;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.aldenor.emc.CollectorTracker;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CollectorsCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                Commands.literal("collectors")
                    .executes(CollectorsCommand::executeList)
            );
        });
    }

    private static int executeList(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        
        // The owner is the calling player, so a source with no player entity, such as the console,
        // is refused.
        if (!(source.getEntity() instanceof ServerPlayer player)) {
            source.sendFailure(Component.literal("This command can only be used by players."));
            return 0;
        }

        UUID owner = player.getUUID();
        Map<CollectorTracker.CollectorKey, Integer> tracked = CollectorTracker.getCollectors(owner);
        
        if (tracked.isEmpty()) {
            source.sendSuccess(() -> Component.literal("No EMC collectors found."), false);
            return 0;
        }

        // Build sorted list
        List<Entry> collectors = new ArrayList<>();
        long totalPerMinute = 0;
        
        for (Map.Entry<CollectorTracker.CollectorKey, Integer> e : tracked.entrySet()) {
            CollectorTracker.CollectorKey key = e.getKey();
            int count = e.getValue();
            // Multiplies as a long, so a large count cannot overflow int; a count of 3 gives 180
            // EMC/min.
            long perMinute = count * 60L;
            totalPerMinute += perMinute;
            collectors.add(new Entry(key.dimension(), key.pos(), count, perMinute));
        }
        
        // Sort by dimension, then position
        collectors.sort(Comparator.comparing(e -> e.dimension + " " + e.pos.toShortString()));
        
        // Display
        for (Entry e : collectors) {
            source.sendSuccess(() -> Component.literal(String.format(
                "[%s] %d, %d, %d - x%d (%,d EMC/min)",
                e.dimension, e.pos.getX(), e.pos.getY(), e.pos.getZ(),
                e.count, e.perMinute
            )), false);
        }
        
        // The running total is copied into a final local because the lambda below can only capture
        // effectively final variables.
        long finalTotal = totalPerMinute;
        source.sendSuccess(() -> Component.literal(String.format(
            "Total: %d collectors, %,d EMC/min", collectors.size(), finalTotal
        )), false);
        
        return collectors.size();
    }
    
    private record Entry(String dimension, BlockPos pos, int count, long perMinute) {}
}
