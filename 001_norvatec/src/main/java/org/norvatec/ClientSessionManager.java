/*
 * Keeps the client's copy of pull sessions in a map keyed by helper id, so each helper has at most
 * one entry. updateState drops an entry once its state is COMPLETE or CANCELLED and otherwise
 * replaces it with a fresh record. Lookups by helper are direct, while lookups by target scan
 * every entry.
 */
package org.norvatec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.norvatec.network.PullSessionState;

@Environment(EnvType.CLIENT)
public class ClientSessionManager {

    /**
     * Flipped by the testpos client command.
     */
    public static boolean isTesting = false;

    @Environment(EnvType.CLIENT)
    public static class SessionData {
        public final UUID helperId;
        public final UUID targetId;
        public PullSessionState state;
        public int tickProgress;

        public SessionData(UUID helperId, UUID targetId, PullSessionState state, int tickProgress) {
            this.helperId = helperId;
            this.targetId = targetId;
            this.state = state;
            this.tickProgress = tickProgress;
        }
    }


    /**
     * If one target appears under several helpers, getSessionAsTarget returns whichever entry the
     * HashMap iterates first.
     */
    public static final Map<UUID, SessionData> SESSIONS = new HashMap<>();


    public static void updateState(UUID helperId, UUID targetId, PullSessionState state, int progress) {
        // Terminal states remove the entry instead of storing it, so both lookups return null
        // afterwards.
        if (state == PullSessionState.COMPLETE || state == PullSessionState.CANCELLED) {
            SESSIONS.remove(helperId);
        } else {
            // Each call builds a new record rather than mutating the old one.
            SESSIONS.put(helperId, new SessionData(helperId, targetId, state, progress));
        }
    }

    public static SessionData getSessionAsHelper(UUID playerId) {
        return SESSIONS.get(playerId);
    }

    public static SessionData getSessionAsTarget(UUID playerId) {
        for (SessionData data : SESSIONS.values()) {
            if (data.targetId.equals(playerId)) {
                return data;
            }
        }
        return null;
    }
}
