package net.aldenor.network;

import net.aldenor.AldeNor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * C→S packet asking the server to open the Transmutation Tablet screen
 * for the sending player.
 */
public record OpenTabletPayload() implements CustomPacketPayload {

    public static final Type<OpenTabletPayload> TYPE =
            new Type<>(AldeNor.id("open_tablet"));

    /**
     * The unit codec writes no bytes. Decoding always yields this single instance, since the
     * packet carries no data.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenTabletPayload> CODEC =
            StreamCodec.unit(new OpenTabletPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
