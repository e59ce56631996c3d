// Stand-in for Minecraft 1.12.2's RenderGlobal, not the game's: no world is drawn.
package net.minecraft.client.renderer;

public class RenderGlobal {
    public void func_72712_a() {
        System.out.println("[game] world renderers reloaded");
    }
}
