// Stand-in for Minecraft 1.21's ServerPlayerEntity (intermediary class_3222), not the game's: a
// player online on a server until it disconnects.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private boolean disconnected;

    public class_3222(MinecraftServer server, String name) {
        super(server.overworld, name);
        this.field_13995 = server;
        // Joins the list on creation; in the game the player manager adds players as they connect.
        server.method_3760().players.add(this);
    }

    public void disconnect() {
        disconnected = true;
        field_13995.method_3760().players.remove(this);
    }

    public boolean method_14239() {
        return disconnected;
    }
}
