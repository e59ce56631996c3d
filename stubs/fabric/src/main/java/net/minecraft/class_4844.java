// Stand-in for Minecraft 1.21's Uuids (intermediary class_4844), not the game's: a UUID as two longs.
package net.minecraft;

import java.util.UUID;

public class class_4844 {
    public static final class_9139<class_2540, UUID> field_48453 = class_9139.method_56437(
            (buf, uuid) -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));
}
