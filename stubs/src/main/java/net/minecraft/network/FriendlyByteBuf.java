// Stand-in for Minecraft's FriendlyByteBuf: the ByteBuf that payload codecs write to.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.SwappedByteBuf;
import java.nio.ByteOrder;

/** Netty's WrappedByteBuf is package-private: swapping a little-endian view of the source back
 *  gives its big-endian bytes, and reads and writes move the source's own indices. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {

    public FriendlyByteBuf(ByteBuf source) {
        super(source.order(ByteOrder.LITTLE_ENDIAN));
    }
}
