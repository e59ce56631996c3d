// Stand-in for Minecraft 1.21's RegistryByteBuf (intermediary class_9129), not the game's: the
// buffer play payloads are written to.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuf buf) {
        super(buf);
    }
}
