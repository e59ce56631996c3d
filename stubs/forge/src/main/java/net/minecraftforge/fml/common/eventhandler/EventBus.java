// Stand-in for Forge's EventBus, not the real host: posting an event calls each registered
// @SubscribeEvent method whose parameter type takes it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                listeners.add(new Listener(target, method));
            }
        }
    }

    /**
     * Handlers run in registration order, without the priorities and cancelling of Forge's bus.
     */
    public void post(Object event) {
        for (Listener listener : listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    throw new RuntimeException("Event handler failed: " + listener.method, e);
                }
            }
        }
    }
}
