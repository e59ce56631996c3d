package org.norvatec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.norvatec.network.PullSessionState;
import org.norvatec.network.PullStateS2CPayload;

/**
 * Server-side owner of all pull sessions. It is only touched from the server thread, through the
 * tick event and payload handlers.
 */
public class PullMeUpManager {

    //the list of all active sessions on the server, empty for now
    private static final List<PullSession> SESSIONS = new ArrayList<>();

    //setting for 1 second at 20 ticks.
    public static final int MAX_PULL_TICKS = 20;

    //register event on server tick.
    public static void init() {
        // Tick runs at the end of every server tick, so timeouts and progress are counted in
        // server ticks.
        ServerTickEvents.END_SERVER_TICK.register(server -> tick());
    }

    // firstly checks if second player is above first as he should be.
    public static void handleOffer(class_3222 helper, UUID targetId) {
        class_3222 target = helper.method_5682().method_3760().method_14602(targetId);
        // Target not online; the offer is dropped without reply.
        if (target == null) return;

        //checking, are they close enough.
        double yDiff = helper.method_23318() - target.method_23318();
        // The same height window the client checks; the server repeats it because client packets
        // can claim anything.
        if (yDiff < 2.0 || yDiff > 3.5) {
            return;
        }



        // real distance check.
        class_243 helperPosXZ = helper.method_19538().method_18805(1, 0, 1);
        // Y is zeroed so only horizontal distance counts; 3.0 is in blocks.
        class_243 targetPosXZ = target.method_19538().method_18805(1, 0, 1);
        double xzDist = helperPosXZ.method_1022(targetPosXZ);
        if (xzDist > 3.0) {
            return;
        }



        // make sure they don't have existing session, if do - kill it.
        cancelSessionsFor(helper.method_5667());
        // Both players are cleared, so a player is in at most one session, either as helper or
        // target. The old partners get a CANCELLED packet.
        cancelSessionsFor(target.method_5667());


        //if passed all our checks, create the session
        PullSession session = new PullSession(helper, target);
        SESSIONS.add(session);

        //play offer sound at the helper
        helper.method_37908().method_8396(null, helper.method_24515(), PullMeUpSounds.PULL_OFFER, class_3419.field_15248, 1.0f, 1.0f);

        //broadcast session initial state to both players
        broadcastState(session);
    }

    /**
     * Only an OFFERING session whose target is the sender and whose helper matches helperId is
     * accepted; anything else does nothing.
     */
    public static void handleAccept(class_3222 target, UUID helperId) {
        //maybe we can optimize this linear search with HashMap
        //or any other collection. research. now just iterating throuh list.
        for (PullSession session : SESSIONS) {
            if (session.getTarget().method_5667().equals(target.method_5667()) &&
                    session.getHelper().method_5667().equals(helperId) &&
                    session.getState() == PullSessionState.OFFERING) {

                //found correct session. move it to next state.
                session.setState(PullSessionState.PULLING);


                //calculate our ballistic throw velocity.
                class_243 toHelper = session.getHelper().method_19538().method_1020(target.method_19538());
                double hDist = Math.sqrt(toHelper.field_1352 * toHelper.field_1352 + toHelper.field_1350 * toHelper.field_1350);
                // Clamped at zero, so a helper below the target adds no extra lift.
                double yDist = Math.max(0, toHelper.field_1351);

                // Example: helper 3 blocks up and 2 across gives yVel 0.6+0.6=1.2 and hVel
                // min(0.8, 0.5)=0.5.
                double yVel = 0.6 + yDist * 0.2; //vertical velocity.
                double hVel = Math.min(0.8, hDist * 0.25); //horizontal velocity that depends on distance.

                // If both players share the same X and Z, this normalizes a zero vector; the toss
                // is then purely vertical.
                class_243 horizontalDir = new class_243(toHelper.field_1352, 0, toHelper.field_1350).method_1029();
                class_243 toss = horizontalDir.method_18805(hVel, 0, hVel).method_1031(0, yVel, 0);

                //apply the calculated velocity
                target.method_18799(toss);
                // Marks the velocity change to be sent to the client; without it the owning client
                // would not see the toss.
                target.field_6037 = true;

                //grab sound.
                target.method_37908().method_8396(null, target.method_24515(), PullMeUpSounds.PULL_GRAB, class_3419.field_15248, 1.0f, 1.0f);

                //broadcast our new state (PULLING)
                broadcastState(session);
                // Stops right after the change, because at most one session can match.
                break;
            }
        }
    }

    private static void tick() {
        // The iterator is used so sessions can be removed while looping.
        for (Iterator<PullSession> it = SESSIONS.iterator(); it.hasNext(); ) {
            PullSession session = it.next();
            class_3222 helper = session.getHelper();
            class_3222 target = session.getTarget();

            //if player disconnected, use 'removed' status.
            if (helper.method_14239() || target.method_14239() || !helper.method_5805() || !target.method_5805()) {
                //our killswitch
                session.setState(PullSessionState.CANCELLED);
                broadcastState(session);
                it.remove();
                continue;
            }

            // A distance over 0.5 is the squared distance, so movement beyond about 0.71 blocks
            // cancels the offer. Offers have no timeout otherwise.
            if (session.getState() == PullSessionState.OFFERING) {
                //here we check did players move from starting positions.
                if (helper.method_19538().method_1025(session.getHelperStartPos()) > 0.5 || target.method_19538().method_1025(session.getTargetStartPos()) > 0.5) {
                    session.setState(PullSessionState.CANCELLED);
                    broadcastState(session);
                    it.remove();
                }

            } else if (session.getState() == PullSessionState.PULLING) {
                session.incrementTick(); //move the tick counter forward.

                //check if animation is finished.
                if (session.getTickProgress() >= 15) {
                    session.setState(PullSessionState.COMPLETE);

                    //landing sound.
                    target.method_37908().method_8396(null, target.method_24515(), PullMeUpSounds.PULL_COMPLETE, class_3419.field_15248, 1.0f, 1.0f);

                    broadcastState(session);
                    it.remove(); //remove session, its done
                }
            }
        }
    }

    /**
     * Sends CANCELLED to both players of every matching session before removing it.
     */
    private static void cancelSessionsFor(UUID playerId) {
            for (Iterator<PullSession> it = SESSIONS.iterator(); it.hasNext(); ) {
                PullSession session = it.next();
                if (session.getHelper().method_5667().equals(playerId) || session.getTarget().method_5667().equals(playerId)) {
                    session.setState(PullSessionState.CANCELLED);

                    broadcastState(session);
                    it.remove();
                }
            }
    }

    private static void broadcastState(PullSession session) {
        PullStateS2CPayload payload = new PullStateS2CPayload(
                session.getHelper().method_5667(),
                session.getTarget().method_5667(),
                session.getState(),
                session.getTickProgress()
        );


        //this is the fabric way to send packets from server to clients.
        //Server Play Networking.
        //Send this payload to those two players, do not disturb other.
        ServerPlayNetworking.send(session.getHelper(), payload);
        // Only the two session players receive the packet; other clients never learn about the
        // session.
        ServerPlayNetworking.send(session.getTarget(), payload);
    }
}
