/*
 * Holds a feature handler, callbacks and an ordered set of plugin classes, all filled in through
 * the nested Builder. The Builder creates one Settings2 up front and changes it in place, so
 * getSettings returns that live object and later builder calls keep changing it.
 */
package app.plugin;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class Settings2 {

    public Class<? extends Feature> handlerClass;
    public Feature handler;
    @Nullable
    public Set<Container.Callback> callbacks;
    @Nullable
    public HashMap<Class<? extends Plugin>, Container.Callback> callbackMap;
    @Nullable
    public Set<Class<? extends Plugin>> plugins = new LinkedHashSet<>();

    public Feature getHandler() {
        return this.handler;
    }

    @Nullable
    public HashMap<Class<? extends Plugin>, Container.Callback> getCallbackMap() {
        return this.callbackMap;
    }

    @Nullable
    public Set<Container.Callback> getCallbacks() {
        return this.callbacks;
    }

    @Nullable
    public Set<Class<? extends Plugin>> getPlugins() {
        return this.plugins;
    }

    public Class<? extends Feature> getHandlerClass() {
        return this.handlerClass;
    }

    public Settings2() {
    }

    public static class Builder {

        /**
         * Every builder call writes into this single instance.
         */
        public Settings2 settings = new Settings2();

        public Builder() {
        }

        public Settings2 getSettings() {
            return this.settings;
        }

        @SafeVarargs
        public final Builder addPlugins(Class<? extends Plugin>... classes) {
            // A null array is ignored, and so are null entries within it.
            if (classes == null) {
                return this;
            } else {
                Class[] array = classes;
                int count = classes.length;

                for (int index = 0; index < count; ++index) {
                    Class pluginClass = array[index];
                    if (pluginClass != null) {
                        this.settings.plugins.add(pluginClass);
                    }
                }

                return this;
            }
        }

        public Builder addCallback(Container.Callback callback) {
            // The callback set is created on first use, so getCallbacks returns null until a
            // callback is added.
            if (this.settings.callbacks == null) {
                this.settings.callbacks = new LinkedHashSet<>();
            }

            this.settings.callbacks.add(callback);
            return this;
        }

        public Builder setHandler(Feature handler) {
            this.settings.handler = handler;
            return this;
        }
    }
}
