/*
 * Registers /energyshare <player>, a two-step handshake that pairs two online players' EMC pools.
 * The first player's call records a pending request on the sender. When the other player runs the
 * command back, each player's partner is set to the other and the sender's balance is set to the
 * sum of both balances. A sender who already has a different partner loses that partnership first,
 * before the request or acceptance goes ahead.
 */
package net.aldenor.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.aldenor.emc.PlayerEMC;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class EnergyShareCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                Commands.literal("energyshare")
                    .then(Commands.argument("player", StringArgumentType.word())
                        .executes(EnergyShareCommand::executeShare)
                    )
            );
        });
    }

    private static int executeShare(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // A source with no player entity throws here, and the command system reports that as a
        // command error.
        ServerPlayer sender = source.getPlayerOrException();
        String targetName = StringArgumentType.getString(context, "player");
        
        // Find target player by name
        MinecraftServer server = source.getServer();
        // The lookup only finds online players, so both sides of the handshake must be connected.
        ServerPlayer target = server.getPlayerList().getPlayerByName(targetName);
        
        if (target == null) {
            source.sendFailure(Component.literal("Player '" + targetName + "' is not online."));
            return 0;
        }
        
        if (target.getUUID().equals(sender.getUUID())) {
            source.sendFailure(Component.literal("You cannot share EMC with yourself."));
            return 0;
        }
        
        UUID senderId = sender.getUUID();
        UUID targetId = target.getUUID();
        
        // Check if already sharing with this player
        UUID existingPartner = PlayerEMC.getSharePartner(sender);
        // Re-running the command against the current partner is refused before anything changes.
        if (existingPartner != null && existingPartner.equals(targetId)) {
            source.sendFailure(Component.literal("You are already sharing EMC with " + targetName + "."));
            return 0;
        }
        
        // Remove any existing share partnership
        if (existingPartner != null) {
            // The old partnership is removed before a new request is sent, even if the target
            // never accepts.
            PlayerEMC.unsetSharePartner(sender);
            source.sendSuccess(() -> Component.literal("Removed previous EMC share partner."), false);
        }
        
        // Check if target has already requested to share with us
        UUID targetPending = PlayerEMC.getPendingShare(target);
        // Acceptance happens only when the target's pending request names this sender, which makes
        // the second matching call complete the handshake.
        if (targetPending != null && targetPending.equals(senderId)) {
            // Accept the share!
            PlayerEMC.setSharePartner(sender, targetId);
            PlayerEMC.setSharePartner(target, senderId);
            
            // Combine balances
            long combined = PlayerEMC.getBalance(sender) + PlayerEMC.getBalance(target);
            PlayerEMC.setBalance(sender, combined);
            
            source.sendSuccess(() -> Component.literal("EMC share established with " + targetName + "! Combined pool: " + combined + " EMC."), false);
            target.sendSystemMessage(Component.literal("EMC share established with " + sender.getName().getString() + "! Combined pool: " + combined + " EMC."));
            return 1;
        } else {
            // Send request to target
            PlayerEMC.setPendingShare(sender, targetId);
            source.sendSuccess(() -> Component.literal("Sent EMC share request to " + targetName + ". They must run /energyshare " + sender.getName().getString() + " to confirm."), false);
            target.sendSystemMessage(Component.literal(sender.getName().getString() + " wants to share EMC pools. Run /energyshare " + sender.getName().getString() + " to accept."));
            return 1;
        }
    }
}
