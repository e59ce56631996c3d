// Stand-in for Minecraft 1.12.2's GlStateManager, not the game's: there is no GL state, so each call
// does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public static void func_179097_i() {
    }

    public static void func_179126_j() {
    }
}
