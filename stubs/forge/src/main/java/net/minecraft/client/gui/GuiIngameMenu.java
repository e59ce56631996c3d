// Stand-in for Minecraft 1.12.2's pause screen, not the game's: it holds no buttons of its own.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
}
