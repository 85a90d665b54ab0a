// Stand-in for Fabric API's CommandRegistrationCallback: called when the server registers commands.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public interface CommandRegistrationCallback {

    Event<CommandRegistrationCallback> EVENT = new Event<>(list -> (dispatcher, access, env) -> list.forEach(l -> l.register(dispatcher, access, env)));

    void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment);
}
