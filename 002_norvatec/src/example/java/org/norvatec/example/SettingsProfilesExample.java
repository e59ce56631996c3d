/*
 * Walks the settings profiles screens by hand. It creates the mod and runs preInit and init
 * against target/example-game/config, then only clicks, types and draws mc.field_71462_r. Between
 * steps it prints the screen, the profile files, the options and options.txt. The steps build on
 * each other: Normal and Far are saved, then loaded, shared, removed and imported back.
 */
package org.norvatec.example;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.commons.io.FileUtils;
import org.norvatec.SettingsProfiles;

/**
 * Does Forge's part (creates the mod and runs its lifecycle) and the player's part (clicks and
 * keys) on the stand-in game, and prints what the screens show. Works in target/example-game.
 */
public class SettingsProfilesExample {
    private static Minecraft mc;

    public static void main(String[] args) throws IOException {
        File gameDir = new File("target/example-game");
        // Wiped first so profiles and options.txt from an earlier run do not show up.
        FileUtils.deleteDirectory(gameDir);
        File configDir = new File(gameDir, "config");
        mc = new Minecraft(gameDir);

        // forge's part
        SettingsProfiles mod = new SettingsProfiles();
        SettingsProfiles.instance = mod;
        mod.preInit(new FMLPreInitializationEvent(SettingsProfiles.MODID, configDir));
        mod.init(new FMLInitializationEvent());

        mc.func_147108_a(new GuiIngameMenu());
        show("pause menu");
        press("Settings Profiles", 0);
        show("profiles screen");

        type("Normal");
        press("Save New", 0);
        show("saved Normal");

        // Far gets renderDistance 4, fov 90, lang ru_ru and HAT off; Normal holds the starting
        // options, where SettingsProfilesTest sees renderDistance 12.
        GameSettings options = mc.field_71474_y;
        options.field_151451_c = 4;
        options.field_74334_X = 90.0F;
        options.field_74363_ab = "ru_ru";
        options.func_178878_a(EnumPlayerModelParts.HAT, false);
        // Save New took the focus from the name field: click into it again
        mc.field_71462_r.mouseInput(70, 45, 0);
        type("Far");
        press("Save New", 0);
        show("changed options, saved Far");

        // A blank name saves nothing, as SettingsProfilesTest checks, so only Normal.json and
        // Far.json are listed.
        press("Save New", 0);
        show("Save New with a blank name");
        System.out.println("profile files: " + String.join(", ", new File(configDir, "settings_profiles").list()));

        System.out.println("options before the load: " + options(options));
        // Loading Normal should put renderDistance back from 4 to 12 and lang back to what Normal
        // was saved with, and it writes options.txt.
        press("Normal", 0);
        show("loaded Normal");
        System.out.println("options after the load: " + options(options));
        System.out.println("current language: " + mc.func_135016_M().func_135041_c().func_135034_a());
        System.out.println("options.txt:\n" + Files.readString(new File(gameDir, "options.txt").toPath()));

        // Mouse button 1 copies the profile's JSON to the clipboard, which func_146277_j reads
        // back.
        press("Far", 1);
        show("right-clicked Far");
        System.out.println("clipboard:\n" + GuiScreen.func_146277_j());

        GuiButton far = button("Far");
        // A left click 150 past the row's field_146128_h removes the profile and its file instead
        // of loading it.
        mc.field_71462_r.mouseInput(far.field_146128_h + 150, far.field_146129_i + 5, 0);
        show("removed Far");
        System.out.println("profile files: " + String.join(", ", new File(configDir, "settings_profiles").list()));

        // Far's JSON is still on the clipboard from the right-click, so Import brings Far and
        // Far.json back.
        press("Import", 0);
        show("imported from the clipboard");

        // Text that is not profile JSON, so the screen should draw Invalid clipboard data!
        GuiScreen.func_146275_d("just some text");
        press("Import", 0);
        show("imported text that is not a profile");

        press("Back", 0);
        System.out.println("after Back the screen is " + mc.field_71462_r.getClass().getSimpleName());
    }

    private static void show(String step) {
        System.out.println("== " + step + " (" + mc.field_71462_r.getClass().getSimpleName() + ")");
        mc.field_71462_r.func_73863_a(0, 0, 0);
    }

    private static void type(String text) throws IOException {
        for (char c : text.toCharArray()) {
            mc.field_71462_r.keyboardInput(c, 0);
        }
    }

    /**
     * Returns the first button with exactly this label; throws IllegalStateException when none
     * matches, as pressing Far after its removal would.
     */
    private static GuiButton button(String label) {
        for (GuiButton button : mc.field_71462_r.field_146292_n) {
            if (button.field_146126_j.equals(label)) {
                return button;
            }
        }
        throw new IllegalStateException("no button " + label);
    }

    private static void press(String label, int mouseButton) throws IOException {
        GuiButton button = button(label);
        // Clicks 5 past the button's field_146128_h and field_146129_i, so the click falls on that
        // button.
        mc.field_71462_r.mouseInput(button.field_146128_h + 5, button.field_146129_i + 5, mouseButton);
    }

    private static String options(GameSettings options) {
        return "renderDistance=" + options.field_151451_c + " fov=" + options.field_74334_X
                + " lang=" + options.field_74363_ab;
    }
}
