// Stand-in for Minecraft 1.21's ActionResult (intermediary class_1269), not the game's.
package net.minecraft;

public enum class_1269 {
    /** success: the interaction is handled */
    field_5812,
    /** pass: the game goes on with its own handling */
    field_5811
}
