// Stand-in for Forge's event bus (Forge 1.21.1): a class's static @SubscribeEvent methods get the events of their parameter's type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {

    void register(Object target);

    boolean post(Event event);

    /** The bus the game and each mod get (stand-in's own class). */
    class Bus implements IEventBus {

        private final List<Method> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            for (Method method : ((Class<?>) target).getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }

        @Override
        public boolean post(Event event) {
            for (Method listener : List.copyOf(listeners)) {
                if (listener.getParameterTypes()[0].isInstance(event)) {
                    try {
                        listener.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(listener + " failed", e.getCause());
                    }
                }
            }
            return false;
        }
    }
}
