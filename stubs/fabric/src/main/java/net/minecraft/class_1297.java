// Stand-in for Minecraft 1.21's Entity (intermediary class_1297), not the game's: no physics; the
// game code sets the position, look and flags, and reads the velocity the mod gives.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid;
    public class_243 pos = new class_243(0, 0, 0);
    /** look yaw in degrees */
    public float yaw;
    public class_243 velocity = new class_243(0, 0, 0);
    /** set when the velocity must be sent to the client */
    public boolean field_6037;
    public boolean sneaking;
    public boolean alive = true;

    public class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public UUID method_5667() {
        return uuid;
    }

    public float method_36454() {
        return yaw;
    }

    public boolean method_18276() {
        return sneaking;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_5805() {
        return alive;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public MinecraftServer method_5682() {
        return world.server;
    }
}
