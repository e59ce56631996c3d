/*
 * Adds two hooks around the player model's method_17087 that put body parts back in place and then
 * bend them into a pulling pose. At the start, resetPosture sets the pivots of head, body, arms,
 * legs and their outer layers back to fixed standing offsets. At the end, adjustPostureForPulling
 * blends those parts toward a pulling pose. A player is posed while it is the helper in a session
 * that is in OFFERING or PULLING, or while testing mode is on and the player is
 * class_310.method_1551().field_1724. A static map keeps a blend progress per player UUID across
 * calls, so the pose eases in and out instead of snapping.
 */
package org.norvatec.mixin.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.norvatec.ClientSessionManager;
import org.norvatec.client.PoseValues;
import org.norvatec.network.PullSessionState;

/**
 * Resets player model part positions every frame and blends in the pulling pose while the player is helping in a pull session.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> {

    /**
     * Blend progress per player UUID. Being static, it is shared by every instance of this model
     * class. An entry appears on first write and is removed once its player is inactive and
     * progress falls below 0.001.
     */
    private static final Map<UUID, Float> POSE_PROGRESS = new HashMap<>();

    /**
     * Pulling pose used when the main arm is not field_6183. Each row is one part in PoseValues
     * order (head, body, right arm, left arm, right leg, left leg), each as X, Y, Z offset
     * followed by X, Y, Z rotation.
     */
    private static final PoseValues LEFT_HAND_POSE = new PoseValues(
            0.0F, 11.0F, -5.0F, 0.6981F, 0.0F, 0.0F,
            0.0F, 11.76F, -5.5F, 0.3054F, 0.0F, 0.0F,
            -5.0F, 13.0F, -5.0F, 0.0F, 0.0F, 0.0F,
            5.0F, 16.0F, -6.0F, -0.7854F, 0.0F, 0.0F,
            -1.9F, 18.15F, -5.9F, 1.7425F, 0.1134F, -0.0021F,
            1.9F, 13.0F, -6.0F, 0.2182F, 0.0F, 0.0F
    );

    /**
     * Mirror of LEFT_HAND_POSE. Head, body and leg rows are identical, and the two arms swap their
     * Y, Z and rotation values: the right arm takes Y 16, Z -6 and X rotation -0.7854, while the
     * left arm sits at Y 13, Z -5 with no rotation.
     */
    private static final PoseValues RIGHT_HAND_POSE = new PoseValues(
            0.0F, 11.0F, -5.0F, 0.6981F, 0.0F, 0.0F,
            0.0F, 11.76F, -5.5F, 0.3054F, 0.0F, 0.0F,
            -5.0F, 16.0F, -6.0F, -0.7854F, 0.0F, 0.0F,
            5.0F, 13.0F, -5.0F, 0.0F, 0.0F, 0.0F,
            -1.9F, 18.15F, -5.9F, 1.7425F, 0.1134F, -0.0021f,
            1.9F, 13.0F, -6.0F, 0.2182F, 0.0F, 0.0F
    );

    /**
     * Runs at the start of method_17087. applyPose blends from whatever the pivot fields already
     * hold, so without this reset, offsets written by an earlier call would carry into the next
     * one. Only pivots are reset here, not rotations.
     */
    @Inject(
            method = "method_17087",
            at = @At("HEAD")
    )
    private void resetPosture(
        T livingEntity,
        float limbAngle,
        float limbDistance,
        float animationProgress,
        float headYaw,
        float headPitch,
        CallbackInfo ci
    ) {
        // Non-player entities leave without any change to the model.
        if (!(livingEntity instanceof class_1657)) return;
        
        // Casting this through Object gives the class_591 instance the mixin is applied to, whose
        // parts are edited directly.
        class_591<?> model = (class_591<?>) (Object) this;
        
        // Reset part pivots to their default positions
        model.field_3398.field_3657 = 0.0F; model.field_3398.field_3656 = 0.0F; model.field_3398.field_3655 = 0.0F; // Head
        model.field_3394.field_3657 = 0.0F; model.field_3394.field_3656 = 0.0F; model.field_3394.field_3655 = 0.0F; // HeadOuter
        model.field_3391.field_3657 = 0.0F; model.field_3391.field_3656 = 0.0F; model.field_3391.field_3655 = 0.0F; // Body
        model.field_3483.field_3657 = 0.0F; model.field_3483.field_3656 = 0.0F; model.field_3483.field_3655 = 0.0F; // BodyOuter
        
        // Arms return to X -5 on the right and 5 on the left, both at Y 2. Sleeves get the same
        // values as their arms.
        model.field_3401.field_3657 = -5.0F; model.field_3401.field_3656 = 2.0F; model.field_3401.field_3655 = 0.0F; // RightArm
        model.field_3486.field_3657 = -5.0F; model.field_3486.field_3656 = 2.0F; model.field_3486.field_3655 = 0.0F; // RightArmOuter (Sleeve)
        model.field_27433.field_3657 = 5.0F; model.field_27433.field_3656 = 2.0F; model.field_27433.field_3655 = 0.0F; // LeftArm
        model.field_3484.field_3657 = 5.0F; model.field_3484.field_3656 = 2.0F; model.field_3484.field_3655 = 0.0F; // LeftArmOuter (Sleeve)
        
        // Force legs and pants back to standing position
        model.field_3392.field_3657 = -1.9F; model.field_3392.field_3656 = 12.0F; model.field_3392.field_3655 = 0.1F;
        model.field_3479.field_3657 = -1.9F; model.field_3479.field_3656 = 12.0F; model.field_3479.field_3655 = 0.1F;
        model.field_3397.field_3657 = 1.9F; model.field_3397.field_3656 = 12.0F; model.field_3397.field_3655 = 0.1F;
        model.field_3482.field_3657 = 1.9F; model.field_3482.field_3656 = 12.0F; model.field_3482.field_3655 = 0.1F;
    }

    /**
     * Runs at the end of method_17087, after its own posing, so the blend starts from the values
     * that method produced.
     */
    @Inject(
        method = "method_17087",
        at = @At("TAIL")
    )
    private void adjustPostureForPulling(
        T livingEntity,
        float limbAngle,
        float limbDistance,
        float animationProgress,
        float headYaw,
        float headPitch,
        CallbackInfo ci
    ) {
        if (!(livingEntity instanceof class_1657 player)) return;

        ClientSessionManager.SessionData session = ClientSessionManager.getSessionAsHelper(player.method_5667());
        boolean isTesting = ClientSessionManager.isTesting && class_310.method_1551().field_1724 == player;

        // COMPLETE, CANCELLED or no session at all counts as inactive, which makes the progress
        // ease back toward 0.
        boolean isActive = isTesting || (session != null && 
                (session.state == PullSessionState.OFFERING || session.state == PullSessionState.PULLING));

        float targetProgress = isActive ? 1.0f : 0.0f;
        float progress = POSE_PROGRESS.getOrDefault(player.method_5667(), 0.0f);
        // Progress steps toward the target through method_16439 with factor 0.2 on each call
        // rather than jumping. How fast the pose appears therefore depends on how often this
        // method runs.
        progress = class_3532.method_16439(0.2f, progress, targetProgress);
        
        // Dropping the entry keeps the map from holding players who are no longer posed. A later
        // activation starts again from 0 via getOrDefault.
        if (!isActive && progress < 0.001f) {
            POSE_PROGRESS.remove(player.method_5667());
            return;
        } else {
            POSE_PROGRESS.put(player.method_5667(), progress);
        }

        // At this level the blend would barely move any part, so the model stays as method_17087
        // left it.
        if (progress <= 0.001f) return;

        class_591<?> model = (class_591<?>) (Object) this;
        class_1306 mainArm = player.method_6068();
        // A main arm of field_6183 picks RIGHT_HAND_POSE; any other value picks LEFT_HAND_POSE.
        PoseValues targetPose = (mainArm == class_1306.field_6183) ? RIGHT_HAND_POSE : LEFT_HAND_POSE;

        // Outer layers are synced only after applyPose, because applyPose writes only the inner
        // parts. Each outer part is then passed its inner part through method_17138.
        applyPose(model, targetPose, progress);

        // Update Outer Layers
        model.field_3394.method_17138(model.field_3398); 
        model.field_3483.method_17138(model.field_3391);    
        model.field_3486.method_17138(model.field_3401); 
        model.field_3484.method_17138(model.field_27433);  
        model.field_3479.method_17138(model.field_3392);    
        model.field_3482.method_17138(model.field_3397);    
    }

    /**
     * Moves each part's three offsets (field_3657, field_3656, field_3655 for X, Y, Z) and three
     * rotations (field_3654, field_3675, field_3674) from the current value toward the pose value
     * with the same factor t, so head, body, arms and legs move in step. Outer layers are not
     * touched here.
     */
    private static void applyPose(class_591<?> model, PoseValues pose, float t) {
        // Head
        model.field_3398.field_3657 = class_3532.method_16439(t, model.field_3398.field_3657, pose.headX());
        model.field_3398.field_3656 = class_3532.method_16439(t, model.field_3398.field_3656, pose.headY());
        model.field_3398.field_3655 = class_3532.method_16439(t, model.field_3398.field_3655, pose.headZ());
        model.field_3398.field_3654 = class_3532.method_16439(t, model.field_3398.field_3654, pose.headXRot());
        model.field_3398.field_3675 = class_3532.method_16439(t, model.field_3398.field_3675, pose.headYRot());
        model.field_3398.field_3674 = class_3532.method_16439(t, model.field_3398.field_3674, pose.headZRot());

        // Body
        model.field_3391.field_3657 = class_3532.method_16439(t, model.field_3391.field_3657, pose.bodyX());
        model.field_3391.field_3656 = class_3532.method_16439(t, model.field_3391.field_3656, pose.bodyY());
        model.field_3391.field_3655 = class_3532.method_16439(t, model.field_3391.field_3655, pose.bodyZ());
        model.field_3391.field_3654 = class_3532.method_16439(t, model.field_3391.field_3654, pose.bodyXRot());
        model.field_3391.field_3675 = class_3532.method_16439(t, model.field_3391.field_3675, pose.bodyYRot());
        model.field_3391.field_3674 = class_3532.method_16439(t, model.field_3391.field_3674, pose.bodyZRot());

        // Arms
        model.field_3401.field_3657 = class_3532.method_16439(t, model.field_3401.field_3657, pose.rightArmX());
        model.field_3401.field_3656 = class_3532.method_16439(t, model.field_3401.field_3656, pose.rightArmY());
        model.field_3401.field_3655 = class_3532.method_16439(t, model.field_3401.field_3655, pose.rightArmZ());
        model.field_3401.field_3654 = class_3532.method_16439(t, model.field_3401.field_3654, pose.rightArmXRot());
        model.field_3401.field_3675 = class_3532.method_16439(t, model.field_3401.field_3675, pose.rightArmYRot());
        model.field_3401.field_3674 = class_3532.method_16439(t, model.field_3401.field_3674, pose.rightArmZRot());

        model.field_27433.field_3657 = class_3532.method_16439(t, model.field_27433.field_3657, pose.leftArmX());
        model.field_27433.field_3656 = class_3532.method_16439(t, model.field_27433.field_3656, pose.leftArmY());
        model.field_27433.field_3655 = class_3532.method_16439(t, model.field_27433.field_3655, pose.leftArmZ());
        model.field_27433.field_3654 = class_3532.method_16439(t, model.field_27433.field_3654, pose.leftArmXRot());
        model.field_27433.field_3675 = class_3532.method_16439(t, model.field_27433.field_3675, pose.leftArmYRot());
        model.field_27433.field_3674 = class_3532.method_16439(t, model.field_27433.field_3674, pose.leftArmZRot());

        // Legs
        model.field_3392.field_3657 = class_3532.method_16439(t, model.field_3392.field_3657, pose.rightLegX());
        model.field_3392.field_3656 = class_3532.method_16439(t, model.field_3392.field_3656, pose.rightLegY());
        model.field_3392.field_3655 = class_3532.method_16439(t, model.field_3392.field_3655, pose.rightLegZ());
        model.field_3392.field_3654 = class_3532.method_16439(t, model.field_3392.field_3654, pose.rightLegXRot());
        model.field_3392.field_3675 = class_3532.method_16439(t, model.field_3392.field_3675, pose.rightLegYRot());
        model.field_3392.field_3674 = class_3532.method_16439(t, model.field_3392.field_3674, pose.rightLegZRot());

        model.field_3397.field_3657 = class_3532.method_16439(t, model.field_3397.field_3657, pose.leftLegX());
        model.field_3397.field_3656 = class_3532.method_16439(t, model.field_3397.field_3656, pose.leftLegY());
        model.field_3397.field_3655 = class_3532.method_16439(t, model.field_3397.field_3655, pose.leftLegZ());
        model.field_3397.field_3654 = class_3532.method_16439(t, model.field_3397.field_3654, pose.leftLegXRot());
        model.field_3397.field_3675 = class_3532.method_16439(t, model.field_3397.field_3675, pose.leftLegYRot());
        model.field_3397.field_3674 = class_3532.method_16439(t, model.field_3397.field_3674, pose.leftLegZRot());
    }
}
