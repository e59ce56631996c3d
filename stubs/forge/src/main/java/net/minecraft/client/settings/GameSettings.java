// Stand-in for Minecraft 1.12.2's GameSettings, not the game's: a few options, the enabled skin
// parts, and options.txt in the game folder.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.entity.player.EnumPlayerModelParts;

public class GameSettings {
    public float field_74341_c = 0.5F; // mouse sensitivity
    public boolean field_74338_d; // invert mouse
    public int field_151451_c = 12; // render distance in chunks
    public boolean field_74336_f = true; // view bobbing
    public float field_74334_X = 70.0F; // field of view
    public float field_74333_Y; // brightness
    public int field_74335_Z; // gui scale
    public String field_74363_ab = "en_us"; // language code
    private final Set<EnumPlayerModelParts> field_178882_aU = EnumSet.allOf(EnumPlayerModelParts.class);
    private final File field_74354_ai;

    public GameSettings(File gameDir) {
        this.field_74354_ai = new File(gameDir, "options.txt");
    }

    /**
     * Only the set changes here; Minecraft also sends the client settings to the server.
     */
    public void func_178878_a(EnumPlayerModelParts part, boolean enabled) {
        if (enabled) {
            field_178882_aU.add(part);
        } else {
            field_178882_aU.remove(part);
        }
    }

    public void func_74303_b() {
        try (PrintWriter out = new PrintWriter(field_74354_ai, StandardCharsets.UTF_8)) {
            out.println("mouseSensitivity:" + field_74341_c);
            out.println("invertYMouse:" + field_74338_d);
            out.println("renderDistance:" + field_151451_c);
            out.println("bobView:" + field_74336_f);
            out.println("fov:" + field_74334_X);
            out.println("gamma:" + field_74333_Y);
            out.println("guiScale:" + field_74335_Z);
            out.println("lang:" + field_74363_ab);
            for (EnumPlayerModelParts part : EnumPlayerModelParts.values()) {
                out.println("modelPart_" + part.name().toLowerCase() + ":" + field_178882_aU.contains(part));
            }
        } catch (IOException e) {
            // A write failure is thrown here as UncheckedIOException, unlike Minecraft, whose
            // saveOptions logs the error and carries on.
            throw new UncheckedIOException(e);
        }
    }
}
