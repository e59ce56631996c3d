// Stand-in for Minecraft 1.12.2's GuiScreen, not the game's: no renderer, so drawing a string, a
// button or hovering text prints its text and position. keyboardInput and mouseInput are the
// game's input loop handing keys and clicks to the screen.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen {
    /**
     * A private string, not the system clipboard the game uses.
     */
    private static String clipboard = "";

    public List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    public Minecraft field_146297_k;

    /** sets the game and the size, runs initGui on an empty button list and posts InitGuiEvent.Post */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146292_n.clear();
        this.field_146289_q = new FontRenderer();
        this.field_146294_l = width;
        this.field_146295_m = height;
        // No InitGuiEvent.Pre is posted, unlike Forge, where cancelling it skips the clear and
        // initGui.
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void keyboardInput(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    public void mouseInput(int mouseX, int mouseY, int mouseButton) throws IOException {
        func_73864_a(mouseX, mouseY, mouseButton);
    }

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) {
            return;
        }
        // the list is read by index, as actionPerformed may rebuild it
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton button = field_146292_n.get(i);
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                // No ActionPerformedEvent.Pre and no click sound, unlike Forge.
                func_146284_a(button);
                if (field_146297_k.field_71462_r == this) {
                    MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, button));
                }
            }
        }
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        }
    }

    public void func_146276_q_() {
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        draw("centred text", text, x, y);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        draw("text", text, x, y);
    }

    public void func_146283_a(List<String> lines, int x, int y) {
        draw("tooltip", String.join(" | ", lines), x, y);
    }

    public static String func_146277_j() {
        return clipboard;
    }

    public static void func_146275_d(String text) {
        clipboard = text;
    }

    static void draw(String what, String text, int x, int y) {
        System.out.println("  [" + what + " at " + x + "," + y + "] " + text);
    }
}
