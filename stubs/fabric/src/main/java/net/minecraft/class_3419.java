// Stand-in for Minecraft 1.21's SoundCategory (intermediary class_3419), not the game's.
package net.minecraft;

public enum class_3419 {
    /** players */
    field_15248
}
