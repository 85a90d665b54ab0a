// Stand-in for DataFixerUpper's Codec. Attachments live in memory here, so a codec is never asked
// to encode or decode; it only has to exist for the calls the mod makes.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {

    Codec<Long> LONG = new Codec<>() {};
    Codec<String> STRING = new Codec<>() {};

    default Codec<List<A>> listOf() {
        return new Codec<>() {};
    }

    default Codec<List<A>> listOf(int minSize, int maxSize) {
        return new Codec<>() {};
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() {};
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {};
    }
}
