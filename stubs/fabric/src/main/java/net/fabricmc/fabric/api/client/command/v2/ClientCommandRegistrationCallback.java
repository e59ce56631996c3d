// Stand-in for Fabric API's ClientCommandRegistrationCallback, not the real one: fired with the
// client's command dispatcher, for mods to add their client commands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess) -> {
        for (ClientCommandRegistrationCallback listener : listeners) {
            listener.register(dispatcher, registryAccess);
        }
    });

    /** registryAccess: the game's registries for command arguments; the stand-in has none */
    void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);
}
