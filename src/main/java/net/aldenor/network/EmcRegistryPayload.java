/*
 * Record packet holding a list of item-id and EMC-value pairs. Its codec writes the list through a
 * collection codec built from the per-entry codec, and decoding rebuilds the list as an
 * `ArrayList`.
 */
package net.aldenor.network;

import java.util.ArrayList;
import java.util.List;

import net.aldenor.AldeNor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * S→C packet carrying the EMC registry entries with a positive value.
 * Sent on player join.
 */
public record EmcRegistryPayload(List<Entry> entries) implements CustomPacketPayload {

    public record Entry(String itemId, long emc) {
        /**
         * Each entry is written as a UTF-8 id followed by a long value, and read back in that same
         * order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC =
                StreamCodec.composite(
                        ByteBufCodecs.STRING_UTF8,
                        Entry::itemId,
                        ByteBufCodecs.LONG,
                        Entry::emc,
                        Entry::new
                );
    }

    public static final Type<EmcRegistryPayload> TYPE =
            new Type<>(AldeNor.id("emc_registry"));

    /**
     * The collection codec writes the element count before the entries, so an empty list still
     * encodes as a count of zero.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EmcRegistryPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.<RegistryFriendlyByteBuf, Entry, List<Entry>>collection(
                            ArrayList::new,
                            Entry.STREAM_CODEC
                    ),
                    EmcRegistryPayload::entries,
                    EmcRegistryPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
