// Stand-in for Minecraft 1.21's SoundEvents (intermediary class_3417), not the game's: the vanilla
// sounds the mod plays, named by their constants.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14706 = new class_3414("field_14706");
    public static final class_3414 field_15197 = new class_3414("field_15197");
    public static final class_3414 field_14709 = new class_3414("field_14709");
}
