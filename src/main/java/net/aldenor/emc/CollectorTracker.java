package net.aldenor.emc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.aldenor.AldeNor;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Server-side tracker that maps player UUIDs to their placed energy collector positions.
 * Live data is cached in ConcurrentHashMaps, persisted to a flat binary file on
 * shutdown (loaded into memory on server start).
 */
public final class CollectorTracker {

    /** Key: player UUID → collector (dimension + position) → count */
    private static final Map<UUID, Map<CollectorKey, Integer>> collectors = new ConcurrentHashMap<>();

    /**
     * The dimension is stored as its identifier string, so keys survive restarts without resolving
     * the level.
     */
    public record CollectorKey(String dimension, BlockPos pos) {}

    private static File dataFile;

    private CollectorTracker() {}

    /** Must be called once on server start. */
    public static void init(MinecraftServer server) {
        // Same directory rule as CollectorDataCache, with a separate file name.
        dataFile = server.getWorldPath(LevelResource.ROOT)
            .resolve("data")
            .resolve("aldenor_collector_positions.dat")
            .toFile();
        load();
    }

    /** Must be called on server stop. */
    public static void shutdown() {
        save();
        // Cleared after save, as CollectorDataCache does, so another world starts from its own file.
        collectors.clear();
    }

    /** Registers a collector placement. */
    public static void add(UUID owner, ResourceKey<Level> dimension, BlockPos pos, int count) {
        // A second add at the same dimension and position replaces the earlier count instead of
        // adding to it.
        collectors.computeIfAbsent(owner, k -> new ConcurrentHashMap<>())
            .put(new CollectorKey(dimension.identifier().toString(), pos), count);
    }

    /** Unregisters a collector removal. */
    public static void remove(UUID owner, ResourceKey<Level> dimension, BlockPos pos) {
        Map<CollectorKey, Integer> map = collectors.get(owner);
        if (map != null) {
            map.remove(new CollectorKey(dimension.identifier().toString(), pos));
            // Drops the owner once their last collector is gone, so the player count in save
            // covers only owners with collectors.
            if (map.isEmpty()) collectors.remove(owner);
        }
    }

    /** Updates the count of an already tracked owner's collector. */
    public static void updateCount(UUID owner, ResourceKey<Level> dimension, BlockPos pos, int count) {
        // Does nothing for owners not yet tracked. Unlike add, it never creates an entry.
        Map<CollectorKey, Integer> map = collectors.get(owner);
        if (map != null) {
            map.put(new CollectorKey(dimension.identifier().toString(), pos), count);
        }
    }

    /** Gets all collectors for a player. Returns an empty map if the player has none. */
    public static Map<CollectorKey, Integer> getCollectors(UUID owner) {
        // The default Map.of() is immutable. A tracked owner gets the live inner map, so callers
        // must not mutate either.
        return collectors.getOrDefault(owner, Map.of());
    }

    // ── File I/O ──────────────────────────────────────────────────────────────

    private static void load() {
        if (dataFile == null || !dataFile.exists()) return;
        try (DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(dataFile)))) {
            // Format: player count, then per player two UUID longs, collector count, and per
            // collector the dimension string, packed BlockPos long and count int.
            int playerCount = dis.readInt();
            for (int i = 0; i < playerCount; i++) {
                UUID uuid = new UUID(dis.readLong(), dis.readLong());
                int collectorCount = dis.readInt();
                Map<CollectorKey, Integer> map = new ConcurrentHashMap<>();
                for (int j = 0; j < collectorCount; j++) {
                    String dim = dis.readUTF();
                    long packed = dis.readLong();
                    int count = dis.readInt();
                    map.put(new CollectorKey(dim, BlockPos.of(packed)), count);
                }
                // Replaces any in-memory entry for this player with the file's version.
                collectors.put(uuid, map);
            }
        } catch (IOException e) {
            AldeNor.LOGGER.warn("Failed to load collector tracker data", e);
        }
    }

    private static void save() {
        if (dataFile == null) return;
        try {
            dataFile.getParentFile().mkdirs();
            try (DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dataFile)))) {
                dos.writeInt(collectors.size());
                for (var entry : collectors.entrySet()) {
                    UUID uuid = entry.getKey();
                    dos.writeLong(uuid.getMostSignificantBits());
                    dos.writeLong(uuid.getLeastSignificantBits());
                    Map<CollectorKey, Integer> map = entry.getValue();
                    dos.writeInt(map.size());
                    for (var e : map.entrySet()) {
                        CollectorKey key = e.getKey();
                        dos.writeUTF(key.dimension());
                        // BlockPos.asLong packs the position into one long, which load reverses
                        // with BlockPos.of.
                        dos.writeLong(key.pos().asLong());
                        dos.writeInt(e.getValue());
                    }
                }
            }
        } catch (IOException e) {
            AldeNor.LOGGER.warn("Failed to save collector tracker data", e);
        }
    }
}
