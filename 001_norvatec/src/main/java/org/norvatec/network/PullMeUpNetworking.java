/*
 * Registers the offer and accept payloads for client-to-server use and the state payload for
 * server-to-client use. It then installs server receivers that pass each offer or accept, together
 * with the sending player, to PullMeUpManager.
 */
package org.norvatec.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.norvatec.PullMeUpManager;

public class PullMeUpNetworking {
    public static void register() {
        PayloadTypeRegistry.playC2S().register(PullOfferC2SPayload.TYPE, PullOfferC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PullAcceptC2SPayload.TYPE, PullAcceptC2SPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PullStateS2CPayload.TYPE, PullStateS2CPayload.CODEC);

        // context.player() is the sender. The handler call is queued through field_13995.execute
        // rather than run inside the receiver callback.
        ServerPlayNetworking.registerGlobalReceiver(PullOfferC2SPayload.TYPE, (payload, context) -> {
            context.player().field_13995.execute(() -> PullMeUpManager.handleOffer(context.player(), payload.targetId()));
        });

        ServerPlayNetworking.registerGlobalReceiver(PullAcceptC2SPayload.TYPE, (payload, context) -> {
            context.player().field_13995.execute(() -> PullMeUpManager.handleAccept(context.player(), payload.helperId()));
        });
    }
}
