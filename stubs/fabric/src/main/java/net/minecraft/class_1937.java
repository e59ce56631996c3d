// Stand-in for Minecraft 1.21's World (intermediary class_1937), not the game's: knows its side
// and its server; a sound played in it is printed.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final boolean client;
    /** null on the client */
    final MinecraftServer server;

    public class_1937(boolean client, MinecraftServer server) {
        this.client = client;
        this.server = server;
    }

    public boolean method_8608() {
        return client;
    }

    /**
     * Only prints; the game plays the sound to nearby players other than the excepted one.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound + " (" + category + ") at " + pos);
    }
}
