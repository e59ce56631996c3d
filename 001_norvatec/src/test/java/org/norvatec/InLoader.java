package org.norvatec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.fabricmc.loader.standin.Launcher;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test method on an instance of its class as the loader stand-in loads it, after the mod
 * has started there, so the test meets the same classes and state as the game code.
 */
public class InLoader implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extensionContext) throws Throwable {
        invocation.skip();
        Class<?> type = Launcher.launch().loadClass(context.getExecutable().getDeclaringClass().getName());
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Only test methods without parameters are found.
        Method method = type.getDeclaredMethod(context.getExecutable().getName());
        method.setAccessible(true);
        try {
            method.invoke(constructor.newInstance());
        } catch (InvocationTargetException e) {
            // Rethrow the test's own failure, not the reflection wrapper.
            throw e.getCause();
        }
    }
}
