/*
 * Server-to-client message reporting a session's helper, target, state and tick progress. On the
 * client it is routed to ClientSessionManager.updateState.
 */
package org.norvatec.network;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.norvatec.PullMeUp;

public record PullStateS2CPayload(UUID helperId, UUID targetId, PullSessionState state, int tickProgress) implements class_8710 {
    public static final class_8710.class_9154<PullStateS2CPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(PullMeUp.MOD_ID, "pull_state"));
    /**
     * Fields are written in this order: helper UUID, target UUID, state via method_10817, then
     * tickProgress as an int. Decoding reads them back in the same order because Java evaluates
     * constructor arguments left to right, so reordering either side would swap the two UUIDs or
     * misread the rest.
     */
    public static final class_9139<class_9129, PullStateS2CPayload> CODEC = class_9139.method_56437(
        (buf, value) -> {
            class_4844.field_48453.encode(buf, value.helperId());
            class_4844.field_48453.encode(buf, value.targetId());
            buf.method_10817(value.state());
            buf.method_53002(value.tickProgress());
        },
        buf -> new PullStateS2CPayload(
            class_4844.field_48453.decode(buf),
            class_4844.field_48453.decode(buf),
            buf.method_10818(PullSessionState.class),
            buf.readInt()
        )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
