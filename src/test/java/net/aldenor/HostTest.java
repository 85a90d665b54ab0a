package net.aldenor;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the tests: the mod started once through the stand-in's loader, and a server in a fresh
 * folder for each test, stopped after it.
 */
abstract class HostTest {

    static {
        // Runs once for every test class built on this base, before any test starts a server.
        FabricLoaderImpl.INSTANCE.load();
    }

    /**
     * JUnit gives each test its own empty folder and deletes it afterwards, so no test sees
     * another's server files.
     */
    @TempDir
    Path dir;
    MinecraftServer server;

    MinecraftServer start(RecipeHolder<?>... recipes) {
        server = new MinecraftServer(dir, List.of(recipes));
        server.start();
        return server;
    }

    /** Joins the player (the local client when asked) and runs the join's queued work. */
    ServerPlayer join(String name, boolean localClient) {
        ServerPlayer player = server.getPlayerList().placeNewPlayer(name, localClient);
        server.tickServer();
        return player;
    }

    /** Runs the command line for the player and returns the messages it got back. */
    List<String> run(ServerPlayer player, String command) {
        // Cleared first so only the replies to this one command are returned.
        player.messages.clear();
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
        return text(player.messages);
    }

    void tick(int count) {
        for (int i = 0; i < count; i++) server.tickServer();
    }

    static List<String> text(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }

    @AfterEach
    void stopServer() {
        // Tests that never called start have no server to stop.
        if (server != null) server.stopServer();
    }
}
