// Stand-in for the Minecraft 1.12.2 client, not the game: one instance with its options, its
// current screen, its languages and its world renderer. Screens are shown at 320 x 240.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft instance;

    public final GameSettings field_71474_y;
    public final RenderGlobal field_71438_f = new RenderGlobal();
    /** the screen shown, or null */
    public GuiScreen field_71462_r;
    private final LanguageManager languageManager;

    public Minecraft(File gameDir) {
        this.field_71474_y = new GameSettings(gameDir);
        this.languageManager = new LanguageManager(field_71474_y.field_74363_ab);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_147108_a(GuiScreen screen) {
        this.field_71462_r = screen;
        if (screen != null) {
            // Always 320 x 240 here; the game uses the scaled window size and posts GuiOpenEvent.
            screen.func_146280_a(this, 320, 240);
        }
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public void func_110436_a() {
        System.out.println("[game] resources reloaded for " + languageManager.func_135041_c().func_135034_a());
    }
}
