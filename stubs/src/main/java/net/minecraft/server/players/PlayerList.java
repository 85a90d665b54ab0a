// Stand-in for Minecraft's PlayerList: the online players, their joining and leaving. A player
// who leaves and comes back to the same server is the same player, attachments and all.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.Level;

public class PlayerList {

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, ServerPlayer> known = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : players) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) if (player.getName().getString().equalsIgnoreCase(name)) return player;
        return null;
    }

    /** Joins a player; the local client's player becomes the client's own. Fires JOIN. */
    public ServerPlayer placeNewPlayer(String name, boolean localClient) {
        // The name alone picks the player here, where the game makes a fresh ServerPlayer for each
        // login.
        ServerPlayer player = known.computeIfAbsent(name, n -> new ServerPlayer(server, server.overworld(), n));
        players.add(player);
        server.overworld().addFreshEntity(player);
        if (localClient) {
            Minecraft.getInstance().player = player;
            Minecraft.getInstance().level = new Level(server, Level.OVERWORLD, true);
        }
        PacketSender sender = payload -> ServerPlayNetworking.send(player, payload);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), sender, server);
        return player;
    }

    /** The player leaves: its menu closes, DISCONNECT fires, and for the local client the client's too. */
    public void remove(ServerPlayer player) {
        if (player.containerMenu != player.inventoryMenu) player.closeContainer();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ServerGamePacketListenerImpl(player), server);
        players.remove(player);
        server.overworld().removeEntity(player);
        if (player.isLocalClient()) {
            Minecraft client = Minecraft.getInstance();
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ClientPacketListener(), client);
            client.player = null;
            client.level = null;
            client.screen = null;
        }
    }

    public void removeAll() {
        for (ServerPlayer player : new ArrayList<>(players)) remove(player);
    }
}
