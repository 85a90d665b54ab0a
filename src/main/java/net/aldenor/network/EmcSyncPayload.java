package net.aldenor.network;

import java.util.ArrayList;
import java.util.List;

import net.aldenor.AldeNor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * S→C packet that keeps the client's EMC state in sync with the server.
 *
 * @param balance        current EMC balance
 * @param learnedItems   item IDs (e.g. "minecraft:stone") the player has learned
 * @param forceFlash     flag passed on to the client EMC state
 */
public record EmcSyncPayload(long balance, List<String> learnedItems, boolean forceFlash) implements CustomPacketPayload {

    /**
     * The client must register the same id for this packet to be decoded.
     */
    public static final Type<EmcSyncPayload> TYPE =
            new Type<>(AldeNor.id("emc_sync"));

    /**
     * Fields are written and read in this order: balance, learned ids, flag. Reordering them
     * changes the wire format for both sides.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EmcSyncPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.LONG,
                    EmcSyncPayload::balance,
                    ByteBufCodecs.<RegistryFriendlyByteBuf, String, List<String>>collection(
                            ArrayList::new,
                            ByteBufCodecs.STRING_UTF8
                    ),
                    EmcSyncPayload::learnedItems,
                    ByteBufCodecs.BOOL,
                    EmcSyncPayload::forceFlash,
                    EmcSyncPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
