package org.norvatec.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Target pivot offsets and rotations for every player model part of a pose.
 */
@Environment(EnvType.CLIENT)
public record PoseValues(
    float headX, float headY, float headZ,
    float headXRot, float headYRot, float headZRot,
    float bodyX, float bodyY, float bodyZ,
    float bodyXRot, float bodyYRot, float bodyZRot,
    float rightArmX, float rightArmY, float rightArmZ,
    float rightArmXRot, float rightArmYRot, float rightArmZRot,
    float leftArmX, float leftArmY, float leftArmZ,
    float leftArmXRot, float leftArmYRot, float leftArmZRot,
    float rightLegX, float rightLegY, float rightLegZ,
    float rightLegXRot, float rightLegYRot, float rightLegZRot,
    float leftLegX, float leftLegY, float leftLegZ,
    float leftLegXRot, float leftLegYRot, float leftLegZRot
) {}
