// Stand-in for Minecraft's server: one overworld, its players, commands, recipes and a task
// queue, started, ticked and stopped by the host (the launcher or a test).
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {

    /** Every message sent to the console, in order. */
    public final List<Component> consoleMessages = new ArrayList<>();
    private final Path serverDirectory;
    private final RecipeManager recipeManager;
    private final Registry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT, null);
    private final RegistryAccess registryAccess;
    private final Level overworld;
    private final PlayerList playerList;
    private final Commands commands = new Commands();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Path serverDirectory, Collection<RecipeHolder<?>> recipes) {
        this.serverDirectory = serverDirectory;
        this.recipeManager = new RecipeManager(recipes);
        Registry.register(enchantments, Enchantments.POWER, new Enchantment(Component.literal("Power")));
        Registry.register(enchantments, Enchantments.FLAME, new Enchantment(Component.literal("Flame")));
        this.registryAccess = new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                if (key.equals(Registries.ENCHANTMENT)) return (Registry<E>) enchantments;
                // Only the enchantment registry exists here; Minecraft's RegistryAccess holds
                // every dynamic registry.
                throw new IllegalStateException("Missing registry: " + key);
            }
        };
        this.overworld = new Level(this, Level.OVERWORLD, false);
        this.playerList = new PlayerList(this);
    }

    /** The resource's path in this server's one world, kept in the folder "world". */
    public Path getWorldPath(LevelResource resource) {
        return serverDirectory.resolve("world").resolve(resource.getId()).normalize();
    }

    public RecipeManager getRecipeManager() { return recipeManager; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public Level overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null, consoleMessages::add);
    }

    /** Queues the task for the next tick, on the server thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Registers the commands, sets back the kept blocks, then fires SERVER_STARTED. */
    public void start() {
        try {
            overworld.load(blocksFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommandBuildContext buildContext = new CommandBuildContext() {};
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), buildContext, Commands.CommandSelection.INTEGRATED);
        // SERVER_STARTING and SERVER_STOPPED never fire in this stub, unlike Fabric on a real
        // server.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One tick: the level (block entities, entities and their cooldowns), queued tasks, then END_SERVER_TICK. */
    public void tickServer() {
        overworld.tick();
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
        // START_SERVER_TICK never fires in this stub; Fabric fires it at the start of each tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Disconnects every player, fires SERVER_STOPPING, then keeps the blocks. */
    public void stopServer() {
        playerList.removeAll();
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        try {
            overworld.save(blocksFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Where the overworld's blocks are kept, in place of chunk storage. */
    private Path blocksFile() {
        return getWorldPath(LevelResource.ROOT).resolve("blocks.json");
    }
}
