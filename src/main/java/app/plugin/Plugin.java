/*
 * Base class for plugins that carry a context holder, enabled and active flags, an optional tag
 * and the Container they were configured from. Subclasses implement init, which receives the
 * shared Registrar. The bootstrapper calls init and then activate, so a plugin disabled before
 * activation stays inactive. Event subscriptions and getData both go through the context, so
 * setContext must be called first.
 */
package app.plugin;

import com.bytedance.webx.event.EventManager;
import core.base.ExtendableBase;
import app.plugin.context.Holder;
import app.plugin.context.Lifecycle2;
import webx.context.holder.Extendable;

public abstract class Plugin<T> implements Lifecycle2 {

    public static Registrar registrar = new Registrar();
    public Holder context;
    public boolean active;
    public boolean cacheable = true;
    public String tag = null;
    public Container config;
    public boolean enabled = true;

    public Plugin() {
    }

    public void setConfig(Container config) {
        this.config = config;
    }

    public boolean isActive() {
        return this.active;
    }

    public Holder getContext() {
        return this.context;
    }

    public T getData() {
        // Unchecked cast of the context's data; a wrong T only fails where the caller uses the
        // result.
        return (T) getContext().getData();
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public void setContext(Holder context) {
        this.context = context;
    }

    public void activate() {
        // Copies enabled instead of setting true, so a disabled plugin never becomes active here.
        this.active = this.enabled;
    }

    public void subscribe(String eventName, ExtendableBase listener) {
        EventManager.a(this.context, eventName, listener);
    }

    public void subscribe(String eventName, ExtendableBase listener, @EventManager.PriorityRegion int priority) {
        EventManager.a(this.context, eventName, listener, priority);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void init(Registrar registrar);

    public static class Registrar {
        public Registrar() {
        }

        /**
         * Wraps the plugin in a one-element array for the add call on the extendable's context.
         */
        public void register(Extendable extendable, Plugin plugin) {
            extendable.getExtendableContext().add(new Plugin[]{plugin});
        }
    }
}
