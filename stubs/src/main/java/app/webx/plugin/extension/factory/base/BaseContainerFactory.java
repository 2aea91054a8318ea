/*
 * Every entry point except init first runs attachEagerPlugins, which builds plugins by their
 * no-argument constructors and hands each the same config. Lazy plugins are rebuilt for every
 * container, and only containers that are WebViewContainerInner receive them.
 */
package app.webx.plugin.extension.factory.base;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebViewContainer;
import com.bytedance.webx.core.webview.inner.WebViewContainerInner;

import java.util.ArrayList;
import java.util.List;

import app.plugin.Container;
import app.plugin.Feature;
import app.plugin.Plugin;
import app.plugin.Settings2;
import app.plugin.Strategy;
import app.plugin.context.Lifecycle2;
import app.webx.plugin.context.ExtendableContext;
import webx.container.factory.ContainerFactory;
import webx.context.holder.Extendable;
import webx.context.holder.ExtendableHolder;

/**
 * Stand-in for the WebX SDK's base container factory
 * (app.webx.plugin.extension.factory.base.BaseContainerFactory, not served by any registry). On
 * first use it takes the plugin classes that subscribers registered for its class
 * (app.plugin.Container): the eager ones are attached to the factory itself (create hands them
 * out), the lazy ones to each web container it creates. Containers are created by their
 * (Context) constructor.
 */
public class BaseContainerFactory extends ExtendableHolder implements ContainerFactory, Extendable, Lifecycle2 {

    private Container config;
    private boolean attached;

    public BaseContainerFactory() {
        setExtendableContext(new ExtendableContext(this));
    }

    @Override
    public void init(Container container) {
        this.config = container;
    }

    private synchronized void attachEagerPlugins() {
        if (attached) {
            return;
        }
        // The flag is set before any plugin is built, so if a plugin constructor throws, later
        // calls skip attaching instead of retrying.
        attached = true;
        if (config == null) {
            config = Container.getContainer("", getClass());
        }
        if (config != null) {
            getExtendableContext().attachPlugins(newPlugins(config.eagerPlugins));
        }
    }

    private Plugin[] newPlugins(Iterable<Class<? extends Plugin>> classes) {
        List<Plugin> plugins = new ArrayList<>();
        for (Class<? extends Plugin> cls : classes) {
            try {
                Plugin plugin = cls.getDeclaredConstructor().newInstance();
                plugin.setConfig(config);
                plugins.add(plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create plugin " + cls.getName(), e);
            }
        }
        return plugins.toArray(new Plugin[0]);
    }

    /** The eager plugin of that class (null if none was registered). */
    public <T extends Strategy> T create(Class<T> pluginClass) {
        attachEagerPlugins();
        return getComponent(pluginClass);
    }

    @Override
    public WebViewContainer createContainer(Context context, @Nullable Settings2 settings) {
        attachEagerPlugins();
        return withLazyPlugins(new WebViewContainer(context));
    }

    public <T extends Feature> T createTyped(Context context, @Nullable Class<T> containerClass) {
        return newTyped(context, containerClass);
    }

    public <T extends Feature> T newTyped(Context context, @Nullable Class<T> containerClass) {
        attachEagerPlugins();
        if (containerClass == null) {
            return null;
        }
        try {
            return withLazyPlugins(containerClass.getConstructor(Context.class).newInstance(new MutableContextWrapper(context)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create container " + containerClass.getName(), e);
        }
    }

    private <T> T withLazyPlugins(T container) {
        if (config != null && container instanceof WebViewContainerInner && !config.lazyPlugins.isEmpty()) {
            ((WebViewContainerInner) container).getExtendableContext().attachPlugins(newPlugins(config.lazyPlugins));
        }
        return container;
    }
}
