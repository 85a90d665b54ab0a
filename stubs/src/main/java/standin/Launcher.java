// The stand-in host's start: loads the mods as Fabric Loader would, starts a server in the world
// folder given, joins the players named (the first is the local client), then runs each line of
// standard input as "NAME /command ..." for that player, or "/command ..." for the console, and
// prints every message sent back. At the end of input the players leave and the server stops.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Launcher {

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: Launcher WORLD_FOLDER [PLAYER ...]");
            System.exit(2);
        }
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        FabricLoaderImpl.INSTANCE.load();
        MinecraftServer server = new MinecraftServer(Path.of(args[0]), List.of());
        server.start();
        for (int i = 1; i < args.length; i++) server.getPlayerList().placeNewPlayer(args[i], i == 1);
        step(server);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
            } else {
                String[] parts = line.split(" ", 2);
                ServerPlayer player = server.getPlayerList().getPlayerByName(parts[0]);
                if (player == null) System.out.println("No player named " + parts[0] + " is online.");
                else server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), parts.length > 1 ? parts[1] : "");
            }
            step(server);
        }
        server.stopServer();
        print(server);
    }

    /** One server tick, then every message sent since the last step. */
    private static void step(MinecraftServer server) {
        server.tickServer();
        print(server);
    }

    private static void print(MinecraftServer server) {
        for (Component message : server.consoleMessages) System.out.println("[console] " + message.getString());
        server.consoleMessages.clear();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            for (Component message : player.messages) System.out.println("[" + player.getName().getString() + "] " + message.getString());
            player.messages.clear();
        }
    }
}
