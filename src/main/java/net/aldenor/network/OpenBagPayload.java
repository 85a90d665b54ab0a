package net.aldenor.network;

import net.aldenor.AldeNor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.DyeColor;

/**
 * C→S packet sent when a player right-clicks an Alchemical Bag.
 * The server opens the bag's inventory screen for that player.
 *
 * @param color the dye colour of the bag being opened
 */
public record OpenBagPayload(DyeColor color) implements CustomPacketPayload {

    public static final Type<OpenBagPayload> TYPE =
            new Type<>(AldeNor.id("open_bag"));

    /**
     * Encoded with the vanilla dye codec. The server opens the bag of exactly this colour.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenBagPayload> CODEC =
            StreamCodec.composite(
                    DyeColor.STREAM_CODEC,
                    OpenBagPayload::color,
                    OpenBagPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
