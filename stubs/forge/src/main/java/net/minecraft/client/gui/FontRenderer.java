// Stand-in for Minecraft 1.12.2's FontRenderer, not the game's: nothing is drawn with it.
package net.minecraft.client.gui;

public class FontRenderer {
}
