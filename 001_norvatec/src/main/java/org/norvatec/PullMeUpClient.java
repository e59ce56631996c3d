package org.norvatec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

import org.norvatec.network.PullMeUpClientNetworking;

/**
 * Client entrypoint. Client networking is registered before the use handler, which sends the offer
 * and accept payloads.
 */
@Environment(EnvType.CLIENT)
public class PullMeUpClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {


        PullMeUpClientNetworking.register();

        // this checks when player presses right mouse button
        PullInteractionHandler.init();

        // magic that make command
        ClientCommandRegistrationCallback.EVENT.register(((dispatcher, registryAccess) -> {
            // Toggles ClientSessionManager.isTesting for this client only; nothing is sent to the
            // server.
            dispatcher.register(ClientCommandManager.literal("testpos").executes(context -> {
                // flip the switch (if it was false it becomes true, and vice versa)
                ClientSessionManager.isTesting = !ClientSessionManager.isTesting;

                // report the new value in chat
                context.getSource().sendFeedback(class_2561.method_43470("Позиция для теста: " + ClientSessionManager.isTesting));

                // Returning 1 marks the command as successful to Brigadier.
                return 1;
            }));
        }));
    }
}
