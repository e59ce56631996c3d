// Stand-in for Minecraft 1.21's MinecraftServer, not the game's: one world and its players, tasks
// run at once on the calling thread, and a tick is only the end-of-tick event.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_1937 overworld = new class_1937(false, this);
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Runs the task at once on any thread; the game queues tasks sent from other threads for the
     * server thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
