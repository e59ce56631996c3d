// Stand-in for Fabric Loader's class loader, not the real one: defines the mods' and the game's
// classes itself, from the class files its parent finds passed through Mixin's transformer, and
// leaves the libraries to its parent.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class GameClassLoader extends ClassLoader {
    private static final String[] GAME_PACKAGES = {"org.norvatec.", "net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.", "com.mojang.brigadier."};

    IMixinTransformer transformer;

    GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    static boolean isGameClass(String name) {
        for (String prefix : GAME_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** the class file as its parent finds it, or null */
    byte[] classBytes(String name) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isGameClass(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes;
                try {
                    bytes = classBytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }
}
