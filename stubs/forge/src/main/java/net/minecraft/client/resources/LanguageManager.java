// Stand-in for Minecraft 1.12.2's LanguageManager, not the game's: knows en_us and ru_ru.
package net.minecraft.client.resources;

import java.util.Map;

public class LanguageManager {
    private final Map<String, Language> languages = Map.of("en_us", new Language("en_us"), "ru_ru", new Language("ru_ru"));
    private Language current;

    public LanguageManager(String code) {
        this.current = languages.get(code);
    }

    public Language func_191960_a(String code) {
        return languages.get(code);
    }

    public void func_135045_a(Language language) {
        this.current = language;
    }

    /** the current language */
    public Language func_135041_c() {
        // Null for an unknown code; the game falls back to en_us.
        return current;
    }
}
