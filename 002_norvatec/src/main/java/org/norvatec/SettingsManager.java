/*
 * Holds every known profile in a static map keyed by name, and mirrors each as a pretty-printed
 * Gson JSON file in settings_profiles under the config directory. init must run before the other
 * methods, because profilesDir is only set there. Saving snapshots each non-static field of
 * GameSettings as a string by reflection. Loading writes those strings back into fields of
 * primitive or String type, switches language if it changed, then calls func_74303_b on the
 * settings. Export and import use the same JSON shape, so an exported string can be imported and
 * written as a file.
 */
package org.norvatec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.Language;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EnumPlayerModelParts;

import org.apache.commons.io.FileUtils;

public class SettingsManager {
    /**
     * Set only by init and null before that.
     */
    private static File profilesDir;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Returned as is by getProfiles; a second profile with the same name replaces the first.
     */
    private static final Map<String, Profile> profiles = new HashMap<>();

    public static void init(File configDir) {
        profilesDir = new File(configDir, "settings_profiles");
        if (!profilesDir.exists()) {
            profilesDir.mkdirs();
        }
        loadProfilesFromDisk();
    }

    public static void loadProfilesFromDisk() {
        profiles.clear();
        // listFiles returns null if the directory is missing or unreadable, which leaves the map
        // empty.
        File[] files = profilesDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                try {
                    String json = FileUtils.readFileToString(file, "UTF-8");
                    Profile profile = GSON.fromJson(json, Profile.class);
                    if (profile != null) {
                        // Keyed by the name inside the JSON, not by the file name, so two files
                        // naming the same profile collapse to whichever is read last.
                        profiles.put(profile.name, profile);
                    }
                } catch (IOException | JsonParseException e) {
                    // A malformed JSON file is logged and skipped, like an unreadable one.
                    SettingsProfiles.logger.error("Failed to load profile: " + file.getName(), e);
                }
            }
        }
    }

    public static void saveProfile(String name) {
        Profile profile = new Profile(name, getCurrentSettings());
        // The map entry is replaced even if the disk write below fails.
        profiles.put(name, profile);
        saveProfileToDisk(profile);
    }

    public static void saveProfileToDisk(Profile profile) {
        File file = profileFile(profile.name);
        // Null when the name resolves outside profilesDir, e.g. "../x"; such a profile is logged
        // and not written.
        if (file == null) {
            SettingsProfiles.logger.error("Failed to save profile: " + profile.name);
            return;
        }
        try {
            FileUtils.writeStringToFile(file, GSON.toJson(profile), "UTF-8");
        } catch (IOException e) {
            SettingsProfiles.logger.error("Failed to save profile: " + profile.name, e);
        }
    }

    public static void deleteProfile(String name) {
        // The map entry is removed even if the file can't be resolved or deleted, in which case
        // the next loadProfilesFromDisk brings it back.
        profiles.remove(name);
        File file = profileFile(name);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private static File profileFile(String name) {
        try {
            File base = profilesDir.getCanonicalFile();
            File file = new File(base, name + ".json").getCanonicalFile();
            // Appending the separator requires the file to lie strictly inside base, rejecting the
            // directory itself and a sibling such as settings_profiles2.
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            SettingsProfiles.logger.error("Failed to resolve profile file: " + name, e);
        }
        return null;
    }

    public static void loadProfile(String name) {
        Profile profile = profiles.get(name);
        if (profile != null) {
            applySettings(profile.settings);
            Minecraft.func_71410_x().field_71474_y.func_74303_b();
        }
    }

    public static Map<String, Profile> getProfiles() {
        return profiles;
    }

    private static Map<String, String> getCurrentSettings() {
        Map<String, String> settings = new HashMap<>();
        Minecraft mc = Minecraft.func_71410_x();
        GameSettings gs = mc.field_71474_y;

        // Snapshot every instance field of GameSettings as a string via reflection
        for (Field field : GameSettings.class.getDeclaredFields()) {
            // Static fields are skipped, so only per-instance values are captured.
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);

            try {
                Object value = field.get(gs);
                // Null fields are left out, so applying the profile later leaves them unchanged.
                if (value == null) continue;

                // For example, a set holding CAPE and HAT yields "CAPE,HAT," with a trailing
                // comma, in the set's iteration order.
                if (value instanceof Set) {
                    // Skin parts are stored as a comma-separated list of enum names
                    StringBuilder sb = new StringBuilder();
                    for (Object obj : (Set<?>) value) {
                        if (obj instanceof EnumPlayerModelParts) {
                            sb.append(((EnumPlayerModelParts) obj).name()).append(",");
                        }
                    }
                    settings.put("SPECIAL_SKIN_PARTS", sb.toString());
                } else {
                    // Any other value is stored by toString, but applySettings only reads back
                    // primitives and Strings.
                    settings.put(field.getName(), value.toString());
                }
            } catch (Exception e) {
            }
        }
        return settings;
    }

    private static void applySettings(Map<String, String> settings) {
        Minecraft mc = Minecraft.func_71410_x();
        GameSettings gs = mc.field_71474_y;
        // Captured before the loop so a language change made by the profile can be detected
        // afterwards.
        String oldLanguage = gs.field_74363_ab;


        for (Map.Entry<String, String> entry : settings.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();

            if (key.equals("SPECIAL_SKIN_PARTS")) {
                for (EnumPlayerModelParts part : EnumPlayerModelParts.values()) {
                    // A part is on exactly when its enum name occurs as a substring of the stored
                    // list.
                    gs.func_178878_a(part, val.contains(part.name()));
                }
                continue;
            }

            try {
                // Unknown keys and values that fail to parse throw here and are skipped by the
                // empty catch below.
                Field field = GameSettings.class.getDeclaredField(key);
                field.setAccessible(true);
                Class<?> type = field.getType();

                if (type == boolean.class) {
                    field.setBoolean(gs, Boolean.parseBoolean(val));
                } else if (type == int.class) {
                    field.setInt(gs, Integer.parseInt(val));
                } else if (type == float.class) {
                    field.setFloat(gs, Float.parseFloat(val));
                } else if (type == double.class) {
                    field.setDouble(gs, Double.parseDouble(val));
                } else if (type == String.class) {
                    field.set(gs, val);
                }
            } catch (Exception e) {
            }
        }


        if (!gs.field_74363_ab.equals(oldLanguage)) {
            Language lang = mc.func_135016_M().func_191960_a(gs.field_74363_ab);
            // A null result from the lookup skips the language switch.
            if (lang != null) {
                mc.func_135016_M().func_135045_a(lang);
                mc.func_110436_a();
            }
        }

        mc.field_71438_f.func_72712_a();
    }

    /**
     * Gson serializes this as {"name": ..., "settings": {...}}; the name doubles as the map key
     * and the file name.
     */
    public static class Profile {
        public String name;
        public Map<String, String> settings;

        public Profile(String name, Map<String, String> settings) {
            this.name = name;
            this.settings = settings;
        }
    }

    public static String exportProfile(Profile profile) {
        return GSON.toJson(profile);
    }

    public static Profile importProfile(String json) {
        try {
            // Text lacking either "name": or "settings": exactly is rejected before parsing; Gson
            // output, pretty or compact, contains both.
            if (!json.contains("\"settings\":") || !json.contains("\"name\":")) return null;
            return GSON.fromJson(json, Profile.class);
        } catch (Exception e) {
            SettingsProfiles.logger.error("Failed to parse imported profile", e);
            return null;
        }
    }
}
