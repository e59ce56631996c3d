/*
 * Runs the pull between two players as a script on one shared server. Each right-click goes
 * through UseEntityCallback's invoker as the player's client would send it. The script then ticks
 * the server until the helper's session is gone and types /testpos into a dispatcher filled by the
 * client command callback. After each step it prints ClientSessionManager.SESSIONS, and render
 * prints frames of one shared class_591 model.
 */
package org.norvatec.example;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_591;
import net.minecraft.server.MinecraftServer;

import org.norvatec.ClientSessionManager;

/**
 * The game's part, run by the loader stand-in after the mod has started: a server with players,
 * right-clicks from their client, server ticks and a typed client command.
 */
public class PullMeUpExample {
    private static final class_1937 CLIENT_WORLD = new class_1937(true, null);
    private static final MinecraftServer SERVER = new MinecraftServer();
    /** the game draws every player with one model */
    private static final class_591<class_1657> MODEL = new class_591<>();

    public static void main(String[] args) {
        // This is the layout PullMeUpTest uses, 3 above and 2 across, where a sneaking helper's
        // click on the target yields an OFFERING session.
        class_3222 helper = player("Helper", 2, 67, 0);
        class_3222 target = player("Target", 0, 64, 0);
        helper.sneaking = true;

        System.out.println("== Helper, sneaking 3 blocks above Target and 2 across, right-clicks Target");
        rightClick(helper, target);
        render(helper, 3);
        System.out.println("== Target right-clicks Helper");
        rightClick(target, helper);
        render(helper, 2);
        // After the accept, acceptTurnsSessionToPullingAndTossesTarget expects these components to
        // be 0.5, 1.2 and 0.0, and field_6037 to be true.
        System.out.printf("Target's velocity: %.2f, %.2f, %.2f (sent to its client: %s)%n",
                target.velocity.field_1352, target.velocity.field_1351, target.velocity.field_1350, target.field_6037);
        System.out.println("== the server ticks until the pull completes");
        int ticks = 0;
        // The loop ends once the helper has no session in the client mirror; for this layout
        // PullMeUpTest expects that on the fifteenth tick.
        while (ClientSessionManager.getSessionAsHelper(helper.method_5667()) != null) {
            SERVER.tick();
            ticks++;
        }
        System.out.println("completed after " + ticks + " ticks");
        printMirror();
        render(helper, 3);

        // A 5 block drop with the players straight above each other, larger than the 4 block drop
        // the test already sees passed on.
        class_3222 climber = player("Climber", 10, 70, 10);
        class_3222 faller = player("Faller", 10, 65, 10);
        climber.sneaking = true;
        System.out.println("== Climber, 5 blocks above Faller, right-clicks Faller");
        rightClick(climber, faller);

        System.out.println("== Faller climbs to 3 blocks below; Climber offers, then Faller walks away");
        // Faller is now 3 below, inside the window, so the second click can offer; the 1 block
        // move before the tick is the move that ends an offer in
        // offeringSessionIsCancelledWhenAPlayerMovesAwayOrDisconnects.
        faller.pos = new class_243(10, 67, 10);
        rightClick(climber, faller);
        faller.pos = new class_243(11, 67, 10);
        SERVER.tick();
        printMirror();

        System.out.println("== /testpos, typed twice on Climber's client; Climber is in no session");
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Runs every listener registered on the callback, which puts testpos in the dispatcher;
        // execute throws IllegalArgumentException for a literal nobody registered.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        // Each run flips ClientSessionManager.isTesting, so two runs end where they started;
        // field_1724 still holds Climber from the last rightClick.
        dispatcher.execute("testpos", new FabricClientCommandSource());
        render(climber, 3);
        dispatcher.execute("testpos", new FabricClientCommandSource());
        render(climber, 3);
    }

    /** frames of the player's model, as the game calls setAngles before drawing each */
    private static void render(class_1657 player, int frames) {
        for (int i = 1; i <= frames; i++) {
            MODEL.method_17087(player, 0, 0, 0, 0, 0);
            System.out.printf("  frame %d of %s: right arm pivot %.2f, %.2f, %.2f, pitch %.3f%n", i, player,
                    MODEL.field_3401.field_3657, MODEL.field_3401.field_3656, MODEL.field_3401.field_3655, MODEL.field_3401.field_3654);
        }
    }

    private static class_3222 player(String name, double x, double y, double z) {
        class_3222 player = new class_3222(SERVER, name);
        player.pos = new class_243(x, y, z);
        return player;
    }

    /** the player's client handles a right-click on the other player with the main hand */
    private static void rightClick(class_3222 player, class_3222 clicked) {
        // field_1724 must name the clicking player before the callback runs, because
        // ClientPlayNetworking.send takes its sender from it.
        class_310.method_1551().field_1724 = player;
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, CLIENT_WORLD, class_1268.field_5808, clicked, null);
        // field_5811 means the client passed the click on; any other result is printed as handled.
        System.out.println(player + " right-clicks " + clicked + ": " + (result == class_1269.field_5811 ? "passed on, nothing sent" : "handled"));
        printMirror();
    }

    private static void printMirror() {
        System.out.print("client mirror:");
        for (ClientSessionManager.SessionData data : ClientSessionManager.SESSIONS.values()) {
            System.out.print(" " + name(data.helperId) + " helps " + name(data.targetId) + ", " + data.state + ";");
        }
        System.out.println(ClientSessionManager.SESSIONS.isEmpty() ? " empty" : "");
    }

    private static String name(java.util.UUID id) {
        // String.valueOf prints "null" when no player on SERVER has this UUID.
        return String.valueOf(SERVER.method_3760().method_14602(id));
    }
}
