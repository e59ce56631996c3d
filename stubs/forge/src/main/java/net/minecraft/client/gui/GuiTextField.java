// Stand-in for Minecraft 1.12.2's GuiTextField, not the game's: keeps its text, max length and
// focus, takes typed characters and Backspace (key 14) when focused, and focus from a left click.
package net.minecraft.client.gui;

/**
 * A text box with no cursor or selection: typing appends at the end and Backspace drops the last
 * character, while Minecraft's GuiTextField edits at a cursor and also handles Delete, arrow keys
 * and clipboard shortcuts.
 */
public class GuiTextField {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) {
        this.maxLength = length;
        func_146180_a(text);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == 14) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && text.length() < maxLength) {
            text += typedChar;
            return true;
        }
        return false;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (mouseButton == 0) {
            focused = inside;
        }
        return inside;
    }

    public void func_146194_f() {
        GuiScreen.draw("text field", text + (focused ? "_" : ""), x, y);
    }
}
