// Stand-in for Fabric API's Event: listeners registered in order and called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {

    private final Function<List<T>, T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();

    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls the listeners registered so far, in order. */
    public T invoker() {
        return invokerFactory.apply(List.copyOf(listeners));
    }
}
