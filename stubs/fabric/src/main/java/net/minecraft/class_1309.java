// Stand-in for Minecraft 1.21's LivingEntity (intermediary class_1309), not the game's.
package net.minecraft;

import java.util.UUID;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, UUID uuid) {
        super(world, uuid);
    }
}
