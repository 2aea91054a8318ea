package lib.webx.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.plugin.Plugin;

/**
 * Stand-in for the WebX SDK's plugin configuration (lib.webx.plugin.PluginConfig, not served by any
 * registry): the plugin classes a web view asks for and the callbacks told about each plugin.
 * Only the members callers use.
 */
public class PluginConfig {

    private final List<Class<? extends Plugin>> plugins;
    private final List<PluginRegistry.Callback> callbacks;

    PluginConfig(List<Class<? extends Plugin>> plugins, List<PluginRegistry.Callback> callbacks) {
        this.plugins = Collections.unmodifiableList(plugins);
        this.callbacks = Collections.unmodifiableList(callbacks);
    }

    public List<Class<? extends Plugin>> getPlugins() {
        return plugins;
    }

    public List<PluginRegistry.Callback> getCallbacks() {
        return callbacks;
    }

    public static class Builder {
        private final List<Class<? extends Plugin>> plugins = new ArrayList<>();
        private final List<PluginRegistry.Callback> callbacks = new ArrayList<>();

        /** Adds each plugin class once; a null class (a plugin the SDK does not have) is skipped. */
        @SafeVarargs
        public final Builder addPlugins(Class<? extends Plugin>... classes) {
            for (Class<? extends Plugin> cls : classes) {
                if (cls != null && !plugins.contains(cls)) {
                    plugins.add(cls);
                }
            }
            return this;
        }

        public Builder addCallback(PluginRegistry.Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public PluginConfig build() {
            return new PluginConfig(new ArrayList<>(plugins), new ArrayList<>(callbacks));
        }
    }
}
