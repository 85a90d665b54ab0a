// Stand-in for DataFixerUpper's MapCodec, which a block names as its codec. Nothing is serialized here.
package com.mojang.serialization;

public interface MapCodec<A> {
}
