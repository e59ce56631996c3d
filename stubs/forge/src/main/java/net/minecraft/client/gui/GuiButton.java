// Stand-in for Minecraft 1.12.2's GuiButton, not the game's: an id, a position, a size and a label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    protected int field_146120_f;
    protected int field_146121_g;
    public String field_146126_j;

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = label;
    }

    /** true when the pointer is on the button */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // No enabled or visible check, unlike the game's button.
        return mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        GuiScreen.draw("button " + field_146127_k, field_146126_j, field_146128_h, field_146129_i);
    }
}
