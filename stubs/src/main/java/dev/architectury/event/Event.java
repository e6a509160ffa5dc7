// Stand-in for Architectury API's Event: the mod registers listeners, the host runs them.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /** Host side: the listeners in the order they were registered. */
    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
