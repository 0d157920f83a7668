// Stand-in for the Bukkit API: holds the registered listeners and hands each event to them.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final PrintStream log;

    /** log takes the report of a handler that throws. */
    public PluginManager(PrintStream log) {
        this.log = log;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls each @EventHandler method that takes this kind of event, listener by listener in the
     * order they were registered. A handler that throws is reported and the others still run.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, handler priority and ignoreCancelled are not honored here.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        log.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to "
                                + listener.getClass().getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
                    }
                }
            }
        }
    }
}
