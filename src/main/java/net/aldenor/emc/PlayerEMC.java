package net.aldenor.emc;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.aldenor.AldeNor;
import net.aldenor.network.EmcSyncPayload;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Tracks EMC balance and learned items on each player entity
 * via the Fabric Attachment API so it persists across sessions; clients are synced by payload.
 */
public final class PlayerEMC {

    /**
     * copyOnDeath keeps the balance through respawn.
     */
    public static final AttachmentType<Long> BALANCE =
        AttachmentRegistry.<Long>builder()
            .initializer(() -> 0L)
            .persistent(Codec.LONG)
            .copyOnDeath()
            .buildAndRegister(AldeNor.id("emc_balance"));

    public static final AttachmentType<List<String>> LEARNED =
        AttachmentRegistry.<List<String>>builder()
            .initializer(ArrayList::new)
            .persistent(Codec.STRING.listOf())
            .copyOnDeath()
            .buildAndRegister(AldeNor.id("learned_items"));

    /**
     * Initializes to null, meaning no partner. Stored as a string and parsed on read.
     */
    public static final AttachmentType<String> SHARE_PARTNER =
        AttachmentRegistry.<String>builder()
            .initializer(() -> null)
            .persistent(Codec.STRING)
            .copyOnDeath()
            .buildAndRegister(AldeNor.id("share_partner"));

    public static final AttachmentType<String> PENDING_SHARE =
        AttachmentRegistry.<String>builder()
            .initializer(() -> null)
            .persistent(Codec.STRING)
            .copyOnDeath()
            .buildAndRegister(AldeNor.id("pending_share"));

    private PlayerEMC() {}

    /** No-op; calling it triggers class loading and attachment registration. */
    public static void init() {}

    // ── EMC balance ───────────────────────────────────────────────────────────

    public static long getBalance(Player player) {
        return player.getAttachedOrElse(BALANCE, 0L);
    }

    public static void setBalance(ServerPlayer player, long value) {
        // Negative values clamp to 0, both in the attachment and the cache.
        player.setAttached(BALANCE, Math.max(0L, value));
        CollectorDataCache.updateBalance(player.getUUID(), Math.max(0L, value));
        CollectorDataCache.updateName(player.getUUID(), player.getName().getString());
        sync(player);
        // Live balance sync: update the share partner's balance too
        UUID partnerId = getSharePartner(player);
        if (partnerId != null) {
            MinecraftServer server = player.level().getServer();
            ServerPlayer partner = server.getPlayerList().getPlayer(partnerId);
            if (partner != null) {
                // The partner is overwritten with this player's balance rather than adjusted by a
                // difference, so the two balances stay equal. An offline partner is not updated
                // now.
                partner.setAttached(BALANCE, Math.max(0L, value));
                CollectorDataCache.updateBalance(partner.getUUID(), Math.max(0L, value));
                sync(partner);
            }
        }
    }

    public static void add(ServerPlayer player, long amount) {
        // Zero or negative amounts are ignored. Deductions go through consume.
        if (amount <= 0) return;
        setBalance(player, getBalance(player) + amount);
    }

    /**
     * Like {@link #add} but loses a portion of collected EMC based on how much the
     * player currently holds.
     * <ul>
     *   <li>&lt; 100K EMC  → keep 100%</li>
     *   <li>&lt; 500K EMC  → keep 90%</li>
     *   <li>&lt; 1M EMC    → keep 85%</li>
     *   <li>&lt; 20M EMC   → keep 70%</li>
     *   <li>&lt; 100M EMC  → keep 50%</li>
     *   <li>&ge; 100M EMC  → keep 10%</li>
     * </ul>
     */
    public static void addPassive(ServerPlayer player, long amount) {
        if (amount <= 0) return;
        long balance = getBalance(player);
        double keepRate;
        if (balance < 100_000L) keepRate = 1.0;
        else if (balance < 500_000L) keepRate = 0.9;
        else if (balance < 1_000_000L) keepRate = 0.85;
        else if (balance < 20_000_000L) keepRate = 0.7;
        else if (balance < 100_000_000L) keepRate = 0.5;
        else keepRate = 0.1;
        // Rounds up, so any positive amount gains at least 1. For example, 3 at 0.9 keeps 2.7,
        // which rounds to 3.
        long gained = (long) Math.ceil(amount * keepRate);
        if (gained > 0) setBalance(player, balance + gained);
    }

    public static boolean consume(ServerPlayer player, long amount) {
        long balance = getBalance(player);
        // A negative amount passes this check and raises the balance.
        if (balance < amount) return false;
        setBalance(player, balance - amount);
        return true;
    }

    // ── Learned items ─────────────────────────────────────────────────────────

    public static List<String> getLearned(Player player) {
        // Without an attachment, this returns an immutable empty list. learn copies it before
        // adding.
        return player.getAttachedOrElse(LEARNED, List.of());
    }

    public static boolean hasLearned(Player player, Identifier id) {
        return getLearned(player).contains(id.toString());
    }

    public static void learn(ServerPlayer player, Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        // Only items with a positive EMC value can be learned.
        if (!EMCRegistry.hasEMC(id)) return;
        List<String> learned = new ArrayList<>(getLearned(player));
        String key = id.toString();
        if (!learned.contains(key)) {
            learned.add(key);
            player.setAttached(LEARNED, learned);
            sync(player);
        }
    }

    // ── Client sync ───────────────────────────────────────────────────────────

    /** Send current balance and learned set to this client, without the flash flag. */
    public static void sync(ServerPlayer player) {
        ServerPlayNetworking.send(player, new EmcSyncPayload(getBalance(player), new ArrayList<>(getLearned(player)), false));
    }

    public static void syncFlash(ServerPlayer player) {
        ServerPlayNetworking.send(player, new EmcSyncPayload(getBalance(player), new ArrayList<>(getLearned(player)), true));
    }

    // ── Share partnership ─────────────────────────────────────────────────────

    /**
     * Returns the UUID of this player's current share partner, or null if unpaired.
     */
    public static UUID getSharePartner(ServerPlayer player) {
        // A stored string that is not a valid UUID reads as unpaired rather than throwing.
        String s = player.getAttachedOrElse(SHARE_PARTNER, null);
        if (s == null) return null;
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Sets this player's share partner to the given UUID. The partner relationship is mutual,
     * so the partner's attachment must also be updated by the caller.
     */
    public static void setSharePartner(ServerPlayer player, UUID partnerId) {
        player.setAttached(SHARE_PARTNER, partnerId.toString());
    }

    /**
     * Clears this player's share partner, and the partner's link back if they are online.
     */
    public static void unsetSharePartner(ServerPlayer player) {
        // Clear partner's attachment first if they're online
        UUID old = getSharePartner(player);
        if (old != null) {
            MinecraftServer server = player.level().getServer();
            ServerPlayer oldPartner = server.getPlayerList().getPlayer(old);
            if (oldPartner != null) {
                // An offline partner keeps its link to this player until cleared elsewhere.
                oldPartner.setAttached(SHARE_PARTNER, null);
            }
        }
        player.setAttached(SHARE_PARTNER, null);
    }

    /**
     * Sets the pending share request: the target UUID who must accept this player's request.
     */
    public static void setPendingShare(ServerPlayer player, UUID targetId) {
        player.setAttached(PENDING_SHARE, targetId.toString());
    }

    /**
     * Returns the UUID of the player this player is waiting on for a share request, or null.
     */
    public static UUID getPendingShare(ServerPlayer player) {
        String s = player.getAttachedOrElse(PENDING_SHARE, null);
        if (s == null) return null;
        try {
            return UUID.fromString(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
