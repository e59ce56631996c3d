// Stand-in for Minecraft 1.21's Hand (intermediary class_1268), not the game's.
package net.minecraft;

public enum class_1268 {
    /** main hand */
    field_5808,
    /** off hand */
    field_5810
}
