/*
 * Tests the settings profiles mod by clicking and typing into the screens of a new Minecraft in a
 * temporary game directory. It then checks the profile files, SettingsManager's profiles, the
 * options, options.txt and what the screen draws. One mod instance serves every test: init runs
 * once, while preInit runs before each test against that test's config directory. Each test starts
 * on the profiles screen, opened from the pause menu.
 */
package org.norvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsProfilesTest {
    private static final SettingsProfiles MOD = new SettingsProfiles();

    @TempDir
    File gameDir;
    private Minecraft mc;
    private File profilesDir;

    @BeforeAll
    static void registerHandlers() {
        SettingsProfiles.instance = MOD;
        MOD.init(new FMLInitializationEvent());
    }

    @BeforeEach
    void openProfilesScreen() throws IOException {
        mc = new Minecraft(gameDir);
        // preInit runs again for each new gameDir, so profiles come from this test's directory;
        // malformedProfileFileIsSkipped calls it again to reload.
        MOD.preInit(new FMLPreInitializationEvent(SettingsProfiles.MODID, new File(gameDir, "config")));
        profilesDir = new File(gameDir, "config/settings_profiles");
        mc.func_147108_a(new GuiIngameMenu());
        press("Settings Profiles", 0);
    }

    @Test
    void pauseMenuButtonOpensProfilesScreen() {
        assertInstanceOf(GuiSettingsProfiles.class, mc.field_71462_r);
    }

    @Test
    void saveNewSnapshotsOptionsAndBlankNameSavesNothing() throws IOException {
        // Two spaces count as blank, so no file is written.
        saveNew("  ");
        assertEquals(0, profilesDir.list().length);

        mc.field_71474_y.field_151451_c = 5;
        mc.field_71474_y.func_178878_a(EnumPlayerModelParts.HAT, false);
        saveNew("Low");
        // Settings are keyed by GameSettings field name with string values; the skin parts that
        // are on are listed in one entry, SPECIAL_SKIN_PARTS.
        SettingsManager.Profile saved = SettingsManager.importProfile(Files.readString(new File(profilesDir, "Low.json").toPath()));
        assertEquals("5", saved.settings.get("field_151451_c"));
        assertTrue(saved.settings.get("SPECIAL_SKIN_PARTS").contains("CAPE"));
        assertFalse(saved.settings.get("SPECIAL_SKIN_PARTS").contains("HAT"));
    }

    @Test
    void loadPutsOptionsBackSavesThemAndSwitchesLanguage() throws IOException {
        mc.field_71474_y.field_74363_ab = "ru_ru";
        saveNew("Russian");
        mc.field_71474_y.field_74363_ab = "en_us";
        mc.field_71474_y.field_151451_c = 2;
        mc.field_71474_y.func_178878_a(EnumPlayerModelParts.HAT, false);

        // The profile was saved with renderDistance 12 and HAT on, so loading undoes all three
        // changes and writes them to options.txt.
        press("Russian", 0);
        assertEquals(12, mc.field_71474_y.field_151451_c);
        assertEquals("ru_ru", mc.func_135016_M().func_135041_c().func_135034_a());
        String options = Files.readString(new File(gameDir, "options.txt").toPath());
        assertTrue(options.contains("renderDistance:12\n") && options.contains("lang:ru_ru\n") && options.contains("modelPart_hat:true\n"), options);
    }

    @Test
    void removeDeletesProfileAndFile() throws IOException {
        saveNew("Kept");
        saveNew("Gone");
        GuiButton row = button("Gone");
        // The click 150 past the row's field_146128_h hits its remove control instead of loading
        // it, and only Kept and its file remain.
        mc.field_71462_r.mouseInput(row.field_146128_h + 150, row.field_146129_i + 5, 0);
        assertEquals(Set.of("Kept"), SettingsManager.getProfiles().keySet());
        assertEquals(Set.of("Kept.json"), Set.of(profilesDir.list()));
    }

    @Test
    void shareCopiesJsonAndImportBringsItBack() throws IOException {
        mc.field_71474_y.field_74334_X = 95.0F;
        saveNew("Shared");
        press("Shared", 1);
        String shared = GuiScreen.func_146277_j();
        assertTrue(shared.contains("\"name\": \"Shared\""), shared);

        // Deleted first, so it is the import that brings the entry and Shared.json back.
        SettingsManager.deleteProfile("Shared");
        press("Import", 0);
        assertEquals("95.0", SettingsManager.getProfiles().get("Shared").settings.get("field_74334_X"));
        assertTrue(new File(profilesDir, "Shared.json").exists());

        // This is valid JSON, but it lacks a profile's name and settings, so it is still rejected.
        GuiScreen.func_146275_d("{\"text\": \"not a profile\"}");
        press("Import", 0);
        assertTrue(drawn().contains("Invalid clipboard data!"));
    }

    @Test
    void malformedProfileFileIsSkipped() throws IOException {
        saveNew("Good");
        // A cut-off file sits beside a good one, and after the reload only Good is listed, so the
        // bad file does not stop the others from loading.
        Files.writeString(new File(profilesDir, "broken.json").toPath(), "{\"name\": \"Broken\", \"settings\": [");
        MOD.preInit(new FMLPreInitializationEvent(SettingsProfiles.MODID, new File(gameDir, "config")));
        mc.func_147108_a(new GuiSettingsProfiles(null));
        assertEquals(Set.of("Good"), SettingsManager.getProfiles().keySet());
    }

    private GuiButton button(String label) {
        // orElseThrow fails the test with NoSuchElementException when no button has the label.
        return mc.field_71462_r.field_146292_n.stream().filter(b -> b.field_146126_j.equals(label)).findFirst().orElseThrow();
    }

    private void press(String label, int mouseButton) throws IOException {
        GuiButton button = button(label);
        mc.field_71462_r.mouseInput(button.field_146128_h + 5, button.field_146129_i + 5, mouseButton);
    }

    private void saveNew(String name) throws IOException {
        // focuses the name field, types the name, then presses Save New
        mc.field_71462_r.mouseInput(70, 45, 0);
        for (char c : name.toCharArray()) {
            mc.field_71462_r.keyboardInput(c, 0);
        }
        press("Save New", 0);
    }

    private String drawn() {
        PrintStream out = System.out;
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        // Drawing prints the screen to System.out, so it is captured here; finally restores the
        // real stream even if drawing throws.
        System.setOut(new PrintStream(screen));
        try {
            mc.field_71462_r.func_73863_a(0, 0, 0);
        } finally {
            System.setOut(out);
        }
        return screen.toString();
    }
}
