// Stand-in for Minecraft 1.12.2's TextFormatting, not the game's: the colour codes the mod uses.
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c'),
    YELLOW('e'),
    GRAY('7');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
