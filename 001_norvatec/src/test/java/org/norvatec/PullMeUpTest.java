/*
 * Drives the pull feature through UseEntityCallback's invoker, as each player's client would. It
 * checks the outcome in ClientSessionManager's static session map, the target's velocity, server
 * ticks and the pivots of class_591 model parts. Helper starts 3 above Target and 2 across, and a
 * session goes from OFFERING to PULLING to gone.
 */
package org.norvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_591;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.norvatec.network.PullOfferC2SPayload;
import org.norvatec.network.PullSessionState;

/**
 * The pull jobs between two players, through the mod as the loader stand-in starts it. Each test
 * has a server and players of its own.
 */
@ExtendWith(InLoader.class)
class PullMeUpTest {
    private static final class_1937 CLIENT_WORLD = new class_1937(true, null);
    /** numbers the players, so no two tests share a player's UUID */
    private static int players;

    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 helper = player("Helper", 2, 67, 0);
    private final class_3222 target = player("Target", 0, 64, 0);

    @Test
    void offerInReachCreatesOfferingSessionSeenByBothPlayers() {
        helper.sneaking = true;
        assertSame(class_1269.field_5812, rightClick(helper, target));
        assertEquals(PullSessionState.OFFERING, ClientSessionManager.getSessionAsHelper(helper.method_5667()).state);
        assertEquals(helper.method_5667(), ClientSessionManager.getSessionAsTarget(target.method_5667()).helperId);
    }

    @Test
    void offerOutOfHeightWindowOrTooFarAcrossCreatesNoSession() {
        helper.sneaking = true;
        // At y 63 the target is 4 below the helper at 67, so the client passes the click on.
        target.pos = new class_243(0, 63, 0);
        assertSame(class_1269.field_5811, rightClick(helper, target));
        // the server checks the height again, whatever a client sends
        ClientPlayNetworking.send(new PullOfferC2SPayload(target.method_5667()));
        assertNull(ClientSessionManager.getSessionAsHelper(helper.method_5667()));

        // Now 3.1 across from the helper at x 2: the client handles the click, yet no session
        // appears.
        target.pos = new class_243(-1.1, 64, 0);
        assertSame(class_1269.field_5812, rightClick(helper, target));
        assertNull(ClientSessionManager.getSessionAsHelper(helper.method_5667()));
    }

    @Test
    void acceptTurnsSessionToPullingAndTossesTarget() {
        offer();
        assertSame(class_1269.field_5812, rightClick(target, helper));
        assertEquals(PullSessionState.PULLING, ClientSessionManager.getSessionAsHelper(helper.method_5667()).state);
        // The toss the accept gives the target; field_6037 marks it to be sent to the target's
        // client.
        assertEquals(0.5, target.velocity.field_1352, 1e-9);
        assertEquals(1.2, target.velocity.field_1351, 1e-9);
        assertEquals(0.0, target.velocity.field_1350, 1e-9);
        assertTrue(target.field_6037);
    }

    @Test
    void pullingSessionCompletesAfterFifteenTicks() {
        offer();
        rightClick(target, helper);
        // 14 ticks leave the session PULLING, and the 15th removes it.
        for (int i = 0; i < 14; i++) {
            server.tick();
        }
        assertEquals(PullSessionState.PULLING, ClientSessionManager.getSessionAsHelper(helper.method_5667()).state);
        server.tick();
        assertNull(ClientSessionManager.getSessionAsHelper(helper.method_5667()));
    }

    @Test
    void offeringSessionIsCancelledWhenAPlayerMovesAwayOrDisconnects() {
        offer();
        // A 0.5 block move keeps the offer and a 1 block move ends it, even though x 1 is nearer
        // the helper's x 2 than x 0 was.
        target.pos = new class_243(0.5, 64, 0);
        server.tick();
        assertEquals(PullSessionState.OFFERING, ClientSessionManager.getSessionAsHelper(helper.method_5667()).state);
        target.pos = new class_243(1, 64, 0);
        server.tick();
        assertNull(ClientSessionManager.getSessionAsHelper(helper.method_5667()));

        // This is a new offer, because the first one was cancelled; after the helper disconnects,
        // one tick removes it for the target as well.
        offer();
        helper.disconnect();
        server.tick();
        assertNull(ClientSessionManager.getSessionAsTarget(target.method_5667()));
    }

    @Test
    void testposFlipsTestingAndAnswersInChat() {
        List<String> chat = new ArrayList<>();
        FabricClientCommandSource source = new FabricClientCommandSource() {
            @Override
            public void sendFeedback(class_2561 message) {
                chat.add(message.getString());
            }
        };
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        // isTesting is static and may start either way, so the test compares against its earlier
        // value; execute returns the command's result, 1.
        boolean before = ClientSessionManager.isTesting;
        assertEquals(1, dispatcher.execute("testpos", source));
        assertEquals(!before, ClientSessionManager.isTesting);
        dispatcher.execute("testpos", source);
        assertEquals(before, ClientSessionManager.isTesting);
        assertEquals(List.of("Позиция для теста: " + !before, "Позиция для теста: " + before), chat);
    }

    @Test
    void helperModelBlendsTowardsThePoseOfItsMainArmEachFrame() {
        offer();
        class_591<class_1657> model = new class_591<>();
        // Each frame moves 20% of the remaining gap: 2 + 0.2 * (16 - 2) = 4.8, then 4.8 + 0.2 *
        // (16 - 4.8) = 7.04, so the pose's y is 16 and its pitch is about -0.785.
        model.method_17087(helper, 0, 0, 0, 0, 0);
        // 20% of the way from the standing right arm (pivot y 2, pitch 0) to RIGHT_HAND_POSE's
        assertEquals(4.8F, model.field_3401.field_3656, 1e-4);
        assertEquals(-0.15708F, model.field_3401.field_3654, 1e-4);
        model.method_17087(helper, 0, 0, 0, 0, 0);
        assertEquals(7.04F, model.field_3401.field_3656, 1e-4);

        // Same 3 above, 2 across layout; with mainArm set to class_1306.field_6182, the 4.8 first
        // step lands on field_27433, while field_3401 gets 4.2.
        class_3222 leftHanded = player("LeftHanded", 12, 67, 0);
        class_3222 below = player("Below", 10, 64, 0);
        leftHanded.mainArm = class_1306.field_6182;
        leftHanded.sneaking = true;
        rightClick(leftHanded, below);
        model.method_17087(leftHanded, 0, 0, 0, 0, 0);
        assertEquals(4.8F, model.field_27433.field_3656, 1e-4);
        assertEquals(4.2F, model.field_3401.field_3656, 1e-4);
    }

    @Test
    void playerInNoSessionKeepsStandingPivots() {
        offer();
        class_591<class_1657> model = new class_591<>();
        model.method_17087(helper, 0, 0, 0, 0, 0);
        // the game draws every player with one model, so the helper's pose must not carry over
        model.method_17087(target, 0, 0, 0, 0, 0);
        // Drawn right after the helper, the target, which is in no session, gets standing values:
        // y 2 and 0 for field_3401, and y 12 for field_3392 and field_3479.
        assertEquals(2.0F, model.field_3401.field_3656);
        assertEquals(0.0F, model.field_3401.field_3655);
        assertEquals(12.0F, model.field_3392.field_3656);
        assertEquals(12.0F, model.field_3479.field_3656);
    }

    private class_3222 player(String name, double x, double y, double z) {
        class_3222 player = new class_3222(server, name + ++players);
        player.pos = new class_243(x, y, z);
        return player;
    }

    private void offer() {
        helper.sneaking = true;
        rightClick(helper, target);
        assertEquals(PullSessionState.OFFERING, ClientSessionManager.getSessionAsHelper(helper.method_5667()).state);
    }

    /** the player's client handles a main-hand right-click on the other player */
    private static class_1269 rightClick(class_3222 player, class_3222 clicked) {
        // field_1724 must name the clicking player first, since ClientPlayNetworking.send takes
        // its sender from there.
        class_310.method_1551().field_1724 = player;
        return UseEntityCallback.EVENT.invoker().interact(player, CLIENT_WORLD, class_1268.field_5808, clicked, null);
    }
}
