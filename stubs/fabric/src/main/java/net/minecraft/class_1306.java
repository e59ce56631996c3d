// Stand-in for Minecraft 1.21's Arm (intermediary class_1306), not the game's.
package net.minecraft;

public enum class_1306 {
    /** left */
    field_6182,
    /** right */
    field_6183
}
