// Stand-in for Fabric Loader, not the real one: reads each fabric.mod.json on the class path, has
// the real Mixin library apply the mods' mixin configs on the client side, creates the mods' main
// entrypoints and calls onInitialize, then their client entrypoints and calls onInitializeClient,
// then runs the game code it is given; the mods and the game run in a class loader of its own.
package net.fabricmc.loader.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launcher {
    private static GameClassLoader gameLoader;

    /** java net.fabricmc.loader.standin.Launcher GAME_CLASS [ARGS]: starts the mods, then runs the game class's main */
    public static void main(String[] args) throws Exception {
        Class<?> game = launch().loadClass(args[0]);
        game.getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    /** starts the mods on the first call; gives the class loader they run in */
    public static synchronized ClassLoader launch() throws Exception {
        if (gameLoader == null) {
            ClassLoader parent = Launcher.class.getClassLoader();
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            gameLoader = new GameClassLoader(parent);
            StandInMixinService.loader = gameLoader;
            MixinBootstrap.init();
            for (JsonObject mod : mods) {
                if (mod.has("mixins")) {
                    for (JsonElement config : mod.getAsJsonArray("mixins")) {
                        // An entry given as an object with config and environment makes this
                        // throw; Fabric Loader accepts that form.
                        Mixins.addConfiguration(config.getAsString());
                    }
                }
            }
            // without the side, Mixin skips the configs' client mixins
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            gameLoader.transformer = StandInMixinService.transformerFactory.createTransformer();
            runEntrypoints(mods, "main", "onInitialize");
            runEntrypoints(mods, "client", "onInitializeClient");
        }
        return gameLoader;
    }

    private static void runEntrypoints(List<JsonObject> mods, String kind, String method) throws Exception {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) {
                continue;
            }
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                // An entry given as an object, or as a Class::member reference, fails here; Fabric
                // Loader accepts both.
                Class<?> type = gameLoader.loadClass(entrypoint.getAsString());
                type.getMethod(method).invoke(type.getConstructor().newInstance());
            }
        }
    }
}
