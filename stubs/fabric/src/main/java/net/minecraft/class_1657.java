// Stand-in for Minecraft 1.21's PlayerEntity (intermediary class_1657), not the game's: a named
// player with its offline-mode UUID and its main arm.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final String name;
    public class_1306 mainArm = class_1306.field_6183;

    public class_1657(class_1937 world, String name) {
        super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    public class_1306 method_6068() {
        return mainArm;
    }

    @Override
    public String toString() {
        return name;
    }
}
