// Stand-in for Minecraft 1.21's MinecraftClient (intermediary class_310), not the game's: the one
// client, whose local player the game code sets; tasks run at once on the calling thread.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1657 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
