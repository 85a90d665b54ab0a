package net.aldenor.emc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.aldenor.AldeNor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Server-side persistence for collector data.
 * Stores per-player collector production and last-online timestamp.
 * Also maintains per-player name and last-known EMC balance so
 * offline players' data stays available.
 * Saved as a flat binary file in the world's data directory.
 */
public final class CollectorDataCache {

    // Player UUID → total production across all collectors
    private static final Map<UUID, Long> productionMap = new ConcurrentHashMap<>();
    // Player UUID → epoch seconds last recorded as online
    private static final Map<UUID, Long> lastOnlineMap = new ConcurrentHashMap<>();
    // Player UUID → last-known EMC balance (stored when their EMC changes)
    private static final Map<UUID, Long> lastKnownBalance = new ConcurrentHashMap<>();
    // Player UUID → display name
    private static final Map<UUID, String> nameMap = new ConcurrentHashMap<>();

    /**
     * Stored on init, but nothing in this class reads it.
     */
    private static MinecraftServer server;
    private static File dataFile;

    private CollectorDataCache() {}

    /** Must be called once on server start. */
    public static void init(MinecraftServer server) {
        CollectorDataCache.server = server;
        // The world's own "data" folder, whatever the level folder is named.
        dataFile = server.getWorldPath(LevelResource.ROOT)
            .resolve("data")
            .resolve("aldenor_collector_data.dat")
            .toFile();
        // Loading adds to the in-memory maps without clearing them. Repeated init calls without
        // shutdown keep stale entries, which the file then overwrites.
        load();
    }

    /** Must be called on server stop. */
    public static void shutdown() {
        save();
        // Cleared only after save, so the file sees the final state. A later init starts from the
        // file alone.
        productionMap.clear();
        lastOnlineMap.clear();
        lastKnownBalance.clear();
        nameMap.clear();
    }

    // ── Production ────────────────────────────────────────────────────────────

    public static void addProduction(UUID player, long amount) {
        // A merge that brings the total to zero or below deletes the entry, so getProduction
        // reports 0.
        productionMap.merge(player, amount, Long::sum);
        if (productionMap.get(player) <= 0) productionMap.remove(player);
    }

    public static long getProduction(UUID player) {
        return productionMap.getOrDefault(player, 0L);
    }

    // ── Last online ───────────────────────────────────────────────────────────

    public static void setLastOnline(UUID player, long epochSeconds) {
        lastOnlineMap.put(player, epochSeconds);
    }

    public static long getLastOnline(UUID player) {
        return lastOnlineMap.getOrDefault(player, 0L);
    }

    // ── EMC balance tracking ──────────────────────────────────────────────────

    public static void updateBalance(UUID player, long balance) {
        lastKnownBalance.put(player, balance);
    }

    public static long getBalance(UUID player) {
        return lastKnownBalance.getOrDefault(player, 0L);
    }

    public static void updateName(UUID player, String name) {
        nameMap.put(player, name);
    }

    public static String getName(UUID player) {
        // Absent names read as "Unknown", which is also what save writes for such players.
        return nameMap.getOrDefault(player, "Unknown");
    }

    /** Returns a copy of all known player balances. */
    public static Map<UUID, Long> getAllBalances() {
        return new HashMap<>(lastKnownBalance);
    }

    /** Returns a copy of all known player names. */
    public static Map<UUID, String> getAllNames() {
        return new HashMap<>(nameMap);
    }

    /** Returns a copy of all production data. */
    public static Map<UUID, Long> getAllProduction() {
        return new HashMap<>(productionMap);
    }

    // ── File I/O ──────────────────────────────────────────────────────────────

    private static void load() {
        if (dataFile == null || !dataFile.exists()) return;
        try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(dataFile)))) {
            // Each record is two UUID longs, production, last-online, balance, then a modified-UTF
            // name. This order must match save exactly.
            int count = dis.readInt();
            for (int i = 0; i < count; i++) {
                UUID uuid = new UUID(dis.readLong(), dis.readLong());
                long production = dis.readLong();
                long lastOnline = dis.readLong();
                long balance = dis.readLong();
                String name = dis.readUTF();
                productionMap.put(uuid, production);
                lastOnlineMap.put(uuid, lastOnline);
                lastKnownBalance.put(uuid, balance);
                nameMap.put(uuid, name);
            }
        } catch (IOException e) {
            // A truncated file keeps every record read before the failure.
            AldeNor.LOGGER.warn("Failed to load collector data cache", e);
        }
    }

    private static void save() {
        if (dataFile == null) return;
        try {
            dataFile.getParentFile().mkdirs();
            // The file is truncated when opened. A failure partway through leaves a partial file
            // that load reads only up to the break.
            try (DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dataFile)))) {
                // Every known player is written, with or without production.
                Set<UUID> players = new HashSet<>(productionMap.keySet());
                players.addAll(lastOnlineMap.keySet());
                players.addAll(lastKnownBalance.keySet());
                players.addAll(nameMap.keySet());
                dos.writeInt(players.size());
                for (UUID uuid : players) {
                    dos.writeLong(uuid.getMostSignificantBits());
                    dos.writeLong(uuid.getLeastSignificantBits());
                    dos.writeLong(productionMap.getOrDefault(uuid, 0L));
                    dos.writeLong(lastOnlineMap.getOrDefault(uuid, 0L));
                    dos.writeLong(lastKnownBalance.getOrDefault(uuid, 0L));
                    dos.writeUTF(nameMap.getOrDefault(uuid, "Unknown"));
                }
            }
        } catch (IOException e) {
            AldeNor.LOGGER.warn("Failed to save collector data cache", e);
        }
    }
}
