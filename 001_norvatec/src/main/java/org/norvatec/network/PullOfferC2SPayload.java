/*
 * Client-to-server message naming the player the sender offers to pull. PullMeUpNetworking passes
 * targetId to PullMeUpManager.handleOffer.
 */
package org.norvatec.network;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.norvatec.PullMeUp;

public record PullOfferC2SPayload(UUID targetId) implements class_8710 {
    public static final class_8710.class_9154<PullOfferC2SPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(PullMeUp.MOD_ID, "pull_offer"));
    /**
     * The codec carries only the one UUID, so sender and receiver must agree on this single-field
     * layout.
     */
    public static final class_9139<class_9129, PullOfferC2SPayload> CODEC = class_9139.method_56434(
        class_4844.field_48453, PullOfferC2SPayload::targetId,
        PullOfferC2SPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
