/*
 * Registers the client receiver for PullStateS2CPayload. Each message's helper, target, state and
 * tick progress are handed to ClientSessionManager.updateState inside a task given to
 * context.client().execute.
 */
package org.norvatec.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.norvatec.ClientSessionManager;

@Environment(EnvType.CLIENT)
public class PullMeUpClientNetworking {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(PullStateS2CPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                ClientSessionManager.updateState(payload.helperId(), payload.targetId(), payload.state(), payload.tickProgress());
            });
        });
    }
}
