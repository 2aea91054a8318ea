package app.webx.plugin.context;

import java.util.ArrayList;
import java.util.List;

import app.plugin.Plugin;
import app.plugin.PluginBootstrap;
import app.plugin.context.Holder;
import app.plugin.context.Lifecycle2;

/**
 * The plugins registered on one extendable object, in the order they were added. It is also the
 * plugins' context: its data is the extendable object (what Plugin.getData answers), and the event
 * manager keys their subscriptions by it, so the extendable's own lookups find them.
 */
public class ExtendableContext extends Holder {
    public final List<Plugin> plugins = new ArrayList<>();

    public ExtendableContext(Object extendable) {
        super(extendable);
    }

    /**
     * Each plugin gets this context and is then bootstrapped (init, activate).
     */
    public void add(Plugin[] added) {
        for (Plugin plugin : added) {
            plugins.add(plugin);
            plugin.setContext(this);
            PluginBootstrap.bootstrap(plugin);
        }
    }

    public void attachPlugins(Plugin[] added) {
        add(added);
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
