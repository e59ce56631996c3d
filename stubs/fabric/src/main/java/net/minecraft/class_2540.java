// Stand-in for Minecraft 1.21's PacketByteBuf (intermediary class_2540), not the game's: ints,
// longs and enum constants (by ordinal) written and read in order over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_2540 writeLong(long value) {
        buf.writeLong(value);
        return this;
    }

    public long readLong() {
        return buf.readLong();
    }

    public class_2540 method_10817(Enum<?> value) {
        // Four-byte ordinal here; the game writes a VarInt.
        return method_53002(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[readInt()];
    }
}
