/*
 * Creates WebViewContainers and prepares them against one shared Container config. init(Container)
 * must run first: it stores the config and gives pluginRegistry its ExtendableContext.
 * createContainer(Context, Settings2) either takes the handler supplied in the settings or builds
 * a new container, by reflection on the handler class or with the default constructor.
 * initContainer then gives each container a fresh pair of event clients, adds UrlLoadHook and the
 * config's lazy plugins, and enables it. Last, applyConfig adds the settings' own callbacks and
 * plugins.
 */
package k.i.k1.p.d.h;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebViewContainer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.plugin.Container;
import app.plugin.Feature;
import app.plugin.Plugin;
import app.plugin.Settings2;
import app.plugin.Strategy;
import k.i.k1.o.ExtendableContext;
import k.i.k1.o.Lifecycle2;
import webx.context.holder.Extendable;
import webx.context.holder.ExtendableHolder;
import webx.container.factory.ContainerFactoryInterface;
import app.webx.chrome.EventChromeClient;
import app.webx.chrome.EventWebViewClient;
import webview.hook.UrlLoadHook;

public class ContainerFactory implements Extendable, ContainerFactoryInterface, Lifecycle2 {

    /**
     * Set only by init. initContainer reads config.lazyPlugins, which throws NullPointerException
     * if init has not run yet.
     */
    public Container config;
    /**
     * Created eagerly, but its extendable context stays unset until init, so getExtendableContext
     * returns whatever the holder gives before then.
     */
    public ExtendableHolder pluginRegistry = new ExtendableHolder();

    /**
     * Unchecked cast of whatever the registry holds for this class. A mismatch only fails later,
     * at the caller's use of the result.
     */
    public <T extends Strategy.Eager> T getPlugin(Class<T> honorIdentifier) {
        return (T) pluginRegistry.getComponent(honorIdentifier);
    }

    public <T extends Feature> T createContainer(Context context, @Nullable Class<T> containerClass) {
        return instantiateContainer(context, containerClass);
    }

    /**
     * With cls null the default constructor is used. Otherwise cls needs a public constructor
     * taking exactly one Context, and must yield a WebViewContainer. Any failure, including a
     * constructor that throws or a failed cast, is rethrown wrapped in a RuntimeException.
     */
    public <T extends Feature> T instantiateContainer(Context context, @Nullable Class<T> cls) {
        WebViewContainer container;
        if (cls == null) {
            container = new WebViewContainer(context);
        } else {
            try {
                container = (WebViewContainer) cls.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        }

        initContainer(container);
        // Unchecked cast to the caller's T.
        return (T) container;
    }

    @Override
    public ExtendableContext getExtendableContext() {
        return pluginRegistry == null ? null : pluginRegistry.getExtendableContext();
    }

    @Override
    public void init(Container context) {
        this.config = context;

        // The context is built from the stored config and this factory, then handed to the
        // registry.
        ExtendableContext extendableContext = new ExtendableContext(config, this);
        pluginRegistry.setExtendableContext(extendableContext);
    }

    @Override
    public WebViewContainer createContainer(Context context, @Nullable Settings2 settings) {
        WebViewContainer feature = null;
        Class<WebViewContainer> containerClass = null;
        Set<Container.Callback> callbacks = null;
        HashMap<Class<? extends Plugin>, Container.Callback> callbackMap = null;
        Set<Class<? extends Plugin>> plugins = null;

        if (settings != null) {
            Feature inc = settings.getHandler();
            // A handler that is not a WebViewContainer is treated as if none were given, and a new
            // container is built instead.
            feature = inc instanceof WebViewContainer ? (WebViewContainer) inc : null;

            Class<? extends Feature> cls = settings.getHandlerClass();
            containerClass = cls != null ? (Class<WebViewContainer>) cls : null;

            callbacks = settings.getCallbacks();
            callbackMap = settings.getCallbackMap();
            plugins = settings.getPlugins();
        }

        // 1、创建container
        if (feature == null) {
            feature = instantiateContainer(context, containerClass);
        } else {
            // A supplied container goes through the same initContainer path. If it was already
            // initialised it comes back unchanged.
            initExisting(feature);
        }

        // 2、配置container属性
        applyConfig(callbacks, callbackMap, plugins, feature);
        // The settings' callbacks and plugins were added after initContainer had already added
        // UrlLoadHook and the lazy plugins.
        return feature;
    }

    public final WebViewContainer initContainer(@NonNull WebViewContainer container) {
        // A non-null extendable context marks a container as already initialised. It is returned
        // untouched, and is not re-wired even if this factory's config differs.
        if (container.getExtendableContext() != null) {
            return container; // 避免init多次
        }

        container.init(config);

        // Each container gets its own new web view client and chrome client. Each client is
        // initialised with the config before it is attached.
        EventWebViewClient client = new EventWebViewClient();
        EventChromeClient chromeClient = new EventChromeClient();

        client.init(config);
        container.setExtendableWebViewClient(client);
        chromeClient.init(config);
        container.setExtendableWebChromeClient(chromeClient);
        // LinkedHashSet keeps UrlLoadHook first and drops duplicates. If lazyPlugins also lists
        // UrlLoadHook, it is added once, at the front.
        Set<Class<? extends Plugin>> plugins = new LinkedHashSet<>();
        plugins.add(UrlLoadHook.class); // 添加一个默认的插件
        plugins.addAll(config.lazyPlugins);

        container.getExtendableContext().addPlugins(plugins);
        // Enabling happens only after the default plugins are in place.
        container.getExtendableContext().setEnabled(true);
        return container;
    }

    public final WebViewContainer initExisting(@NonNull WebViewContainer container) {
        return initContainer(container); // 外部传入已有的container，同样走初始化流程
    }

    /**
     * Relies on container's extendable context being set, so call it only after initContainer or
     * initExisting.
     */
    public final void applyConfig(Set<Container.Callback> callbacks, HashMap<Class<? extends Plugin>, Container.Callback> callbackMap, Set<Class<? extends Plugin>> plugins, WebViewContainer container) {
        container.getExtendableContext().addCallbacks(callbacks, callbackMap);
        container.getExtendableContext().addPlugins(plugins);
    }
}
