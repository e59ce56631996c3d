/*
 * Listens for the local player using an entity and, when that entity is a player, picks a request
 * from the vertical offset between them. With method_18276 true and the user 2 to 3.5 blocks
 * above, it sends an offer naming the clicked player. With it false and the user 2 to 3.5 blocks
 * below, it sends an accept. A sent packet returns field_5812, and every other case returns
 * field_5811.
 */
package org.norvatec;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

import org.norvatec.network.PullAcceptC2SPayload;
import org.norvatec.network.PullOfferC2SPayload;

@Environment(EnvType.CLIENT)
public class PullInteractionHandler {

    public static void init() {

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {

            // only run in client world AND only for main hand.
            // this prevents double sending (MainHand + OffHand packets).
            if (!world.method_8608() || hand != class_1268.field_5808) return class_1269.field_5811;

            if (entity instanceof class_1657 clickedPlayer) {

                // Positive when the local player is higher, e.g. 67.0 - 64.5 = 2.5, inside the
                // offer band.
                double yDiff = player.method_23318() - clickedPlayer.method_23318();


                if (player.method_18276() && yDiff >= 2.0 && yDiff <= 3.5) {
                    // helper gives offer
                    ClientPlayNetworking.send(new PullOfferC2SPayload(clickedPlayer.method_5667()));

                    return class_1269.field_5812;


                } else if (!player.method_18276() && yDiff <= -2.0 && yDiff >= -3.5) {
                    // target accept
                    ClientPlayNetworking.send(new PullAcceptC2SPayload(clickedPlayer.method_5667()));
                    return class_1269.field_5812;
                }
            }


            // Non-player entities and offsets outside both bands fall through here.
            return class_1269.field_5811;
        });
    }
}
