package net.aldenor.network;

import net.aldenor.AldeNor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * C→S packet sent when a player requests to transmute EMC into an item
 * via the Transmutation Tablet.
 *
 * @param itemId  the item identifier string of the item to create
 * @param count   number of items to create; the server clamps it to 1–64
 */
public record TransmutationRequestPayload(String itemId, int count) implements CustomPacketPayload {

    public static final Type<TransmutationRequestPayload> TYPE =
            new Type<>(AldeNor.id("transmutation_request"));

    /**
     * The count travels as a full int, so any value, negative included, reaches the server. The
     * item id is an arbitrary string that the server parses and validates.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TransmutationRequestPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8,
                    TransmutationRequestPayload::itemId,
                    ByteBufCodecs.INT,
                    TransmutationRequestPayload::count,
                    TransmutationRequestPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
