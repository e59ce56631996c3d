// Stand-in for Minecraft 1.21's PacketCodec (intermediary class_9139), not the game's: writes a
// value to a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buf, V value);

    V decode(B buf);

    /** a codec of a value held in one field, written with the given codec */
    static <B, V, T> class_9139<B, V> method_56434(class_9139<? super B, T> codec, Function<V, T> getter, Function<T, V> constructor) {
        return method_56437((buf, value) -> codec.encode(buf, getter.apply(value)), buf -> constructor.apply(codec.decode(buf)));
    }

    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }

            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }
        };
    }
}
