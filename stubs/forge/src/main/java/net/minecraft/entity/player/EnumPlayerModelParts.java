// Stand-in for Minecraft 1.12.2's EnumPlayerModelParts, not the game's: the skin parts.
package net.minecraft.entity.player;

public enum EnumPlayerModelParts {
    CAPE,
    JACKET,
    LEFT_SLEEVE,
    RIGHT_SLEEVE,
    LEFT_PANTS_LEG,
    RIGHT_PANTS_LEG,
    HAT
}
