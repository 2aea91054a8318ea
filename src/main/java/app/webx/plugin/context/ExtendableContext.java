package app.webx.plugin.context;

import java.util.ArrayList;
import java.util.List;

import app.plugin.Plugin;
import app.plugin.context.Lifecycle2;

/**
 * The plugins registered on one extendable object, in the order they were added.
 */
public class ExtendableContext {
    public final List<Plugin> plugins = new ArrayList<>();

    public void add(Plugin[] added) {
        for (Plugin plugin : added) {
            plugins.add(plugin);
        }
    }

    /**
     * Returns the first plugin of the given type, or null.
     */
    public Lifecycle2 findComponent(Class<?> componentClass) {
        for (Plugin plugin : plugins) {
            if (componentClass.isInstance(plugin)) {
                return plugin;
            }
        }
        return null;
    }
}
