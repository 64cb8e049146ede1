// Stand-in for the Bukkit server: the registered listeners, through which each event is passed.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	// Calls every @EventHandler method that takes this kind of event; one that throws is logged
	// and the others still run, as on the real server. A listener's methods run in the order of
	// their names, the same on every run, where the real server sets no order.
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			// Public methods only; Bukkit also calls a listener's own non-public handlers.
			Method[] methods = listener.getClass().getMethods();
			Arrays.sort(methods, Comparator.comparing(Method::getName));
			for (Method method : methods) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					call(method, listener, event);
			}
		}
	}

	private void call(Method method, Listener listener, Object event) {
		try {
			method.invoke(listener, event);
		} catch (ReflectiveOperationException e) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event to " + method, e.getCause());
		}
	}
}
