// Stand-in for Fabric API's ClientPlayNetworking, not the real one: no network; a payload sent by
// the local player goes through its C2S codec to the server receiver, with that player as sender.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_1657 player = class_310.method_1551().field_1724;
        System.out.println("[from " + player + "] " + payload);
        // Without a local player this throws NullPointerException; Fabric API throws
        // IllegalStateException when not in game.
        ServerPlayNetworking.receive(player.method_5682().method_3760().method_14602(player.method_5667()),
                PayloadTypeRegistry.playC2S().transfer(payload));
    }

    /** a payload that arrived from the server */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551()));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
