/*
 * Registers /emc, which shows the calling player's EMC balance in a styled chat line and then
 * calls PlayerEMC.syncFlash for that player. Sources with no player entity get an error and result
 * 0.
 */
package net.aldenor.command;

import net.aldenor.emc.PlayerEMC;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

public class EmcCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                    Commands.literal("emc")
                            .executes(ctx -> execute(ctx.getSource()))
            );
        });
    }

    private static int execute(CommandSourceStack source) {
        if (source.getEntity() instanceof ServerPlayer player) {
            long balance = PlayerEMC.getBalance(player);
            String formatted = String.format("%,d", balance);

            // The empty root carries the purple colour, so the label child inherits it while the
            // number sets its own gold colour.
            MutableComponent msg = Component.literal("")
                    .withStyle(Style.EMPTY.withColor(0xD080FF)) // light purple
                    .append(Component.literal("EMC Balance: ").withStyle(Style.EMPTY.withBold(true)))
                    .append(Component.literal(formatted)
                            .withStyle(Style.EMPTY.withColor(0xFFD700))); // gold

            source.sendSuccess(() -> msg, false);
            PlayerEMC.syncFlash(player);
            // Command results are ints, so balances above Integer.MAX_VALUE are clamped rather
            // than wrapped to a negative value.
            return (int) Math.min(balance, Integer.MAX_VALUE);
        } else {
            source.sendFailure(Component.literal("This command can only be used by players."));
            return 0;
        }
    }
}
