// Stand-in for Minecraft 1.12.2's Language, not the game's: a language code.
package net.minecraft.client.resources;

public class Language {
    private final String code;

    public Language(String code) {
        this.code = code;
    }

    public String func_135034_a() {
        return code;
    }
}
