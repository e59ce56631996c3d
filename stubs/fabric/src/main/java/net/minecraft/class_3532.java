// Stand-in for Minecraft 1.21's MathHelper (intermediary class_3532), not the game's.
package net.minecraft;

public class class_3532 {
    /** linear interpolation from start to end */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
