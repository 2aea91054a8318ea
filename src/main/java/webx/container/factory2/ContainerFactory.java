/*
 * Lets container creation draw WebViews from a shared WebViewPool. init subscribes an event
 * factory to "newContainer". When a ContainerFlag is found and enabled, that factory acquires a
 * view from the pool under the key built by containerKey; any other case falls back to default
 * creation. openContainer registers the pool config for that key, and it must run first for the
 * pool to know how to build views. Its creator turns the flag off while building, so any
 * newContainer reached during creation takes the default path, and it binds a render-process-gone
 * hook that hands the dead view back to the pool.
 */
package webx.container.factory2;

import android.content.Context;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.bytedance.webx.core.webview.WebViewContainer;

import app.plugin.ComponentRegistry;
import app.plugin.Container;
import app.plugin.Feature;
import app.plugin.Plugin;
import app.plugin.Scope2;

import app.core.webx.pool.WebViewPool;
import app.core.webx.pool.creator.WebViewCreator;
import app.core.webx.pool.config.builder.PoolConfigBuilder;
import app.core.webx.pool.recycle.WebViewRecycler;

import kotlin.jvm.functions.Function2;

import webx.container.factory.ContainerCreator;
import webx.container.factory.EventContainerFactory;

/**
 * Container factory backed by the WebView pool
 */
public class ContainerFactory extends Plugin<EventContainerFactory> implements ContainerFactoryContract {

    /** Prefix of the pool key */
    public static String containerTag = "webx_container";

    public EventContainerFactory.BaseEventFactory containerFactory = new EventContainerFactory.BaseEventFactory() {

        @Override
        public Plugin getPlugin() {
            return ContainerFactory.this;
        }

        /**
         * <p>新容器创建（请注意是新容器哦，如果从池子捞的，这里话说应该也是{@link #newContainer}发起的~
         */
        @Override
        public <T extends Feature> T newContainer(Context context, @Nullable Class<T> clazz) {
            // A missing flag or a disabled flag both skip the pool and build a container the
            // default way.
            ContainerFlag flag = Scope2.findInstance(ContainerFlag.class);
            if (flag == null) {
                return super.newContainer(context, clazz);
            }
            if (!flag.enabled) {
                return super.newContainer(context, clazz);
            }
            // The key must match the one registered by openContainer with the same config name and
            // class, or the pool has no config to serve it.
            WebView wv = WebViewPool.INSTANCE.acquire(context, containerKey(ContainerFactory.this.config.getName(), (Class) clazz));
            if (wv instanceof WebViewContainer) {
                return (T) wv;
            }
            // A pooled view that is not a WebViewContainer cannot be returned as a Feature, so it
            // goes to WebViewRecycler with the application context and a fresh container is built
            // instead.
            WebViewRecycler.recycle(wv, context.getApplicationContext());
            return super.newContainer(context, clazz);
        }

    };

    @Override
    public void init(Registrar registrar) {
        subscribe("newContainer", containerFactory, 9000);
    }

    @Override
    public void openContainer(int size, boolean pl, final Class<? extends WebViewContainer> containerClazz) {
        WebViewPool pool = WebViewPool.INSTANCE;
        // The pool is initialised before register so the config added below has an initialised
        // pool to go into.
        pool.init(Container.getContext());

        final String platform = containerKey(config.getName(), containerClazz);
        PoolConfigBuilder builder = new PoolConfigBuilder();

        builder.setCreator(new WebViewCreator() {
            @Override
            public WebView create(Context context, boolean enableHardwareAcc) {

                // 1. 关闭Hook
                ContainerFlag flag = Scope2.findInstance(ContainerFlag.class);
                // activate records whether this call is the one turning the flag off, so only that
                // call turns it back on; a flag that was already disabled stays disabled.
                boolean activate = flag != null && flag.enabled;
                if (activate) {
                    flag.enabled = false;
                }

                WebViewContainer container = ContainerCreator.createContainerOf(
                    ComponentRegistry.getComponent(ContainerFactory.this.config.getName(), EventContainerFactory.class),
                    context,
                    containerClazz
                );

                // 2. bind renderProcessHook
                bindRenderProcessGone(container, ContainerFactory.this.config, containerClazz);

                // 3. open Hook
                if (activate) {
                    flag.enabled = true;
                }

                return container;
            }
        });
        builder.setSize(size);
        builder.setPreload(pl);

        // The size and preload values set above travel with this key, so each config name and
        // container class pair gets its own pool entry.
        pool.register(platform, builder.build());
    }

    public static String containerKey(String platform, Class<? extends WebViewContainer> clazz) {
        // For config name "main" and class com.x.MyContainer this gives
        // "webx_container:main:com.x.MyContainer"; a null class gives "webx_container:main".
        return containerTag + ":" + platform + (clazz == null ? "" : (":" + clazz.getCanonicalName()));
    }

    public static void bindRenderProcessGone(
        final WebViewContainer container,
        final Container config,
        final Class<? extends WebViewContainer> containerClazz
    ) {
        RenderProcessGoneHook renderProcessGone = new RenderProcessGoneHook();
        renderProcessGone.setCallback(new Function2<WebView, RenderProcessGoneDetail, Boolean>() {
            @Override
            public Boolean invoke(WebView view, RenderProcessGoneDetail detail) {
                String platform = containerKey(config.getName(), containerClazz);
                // The key is rebuilt from the config name each time, and the pool's recycle result
                // is returned as the hook's answer; the view is passed with false.
                return WebViewPool.INSTANCE.recycle(platform, view, false);
            }
        });

        /** dynamically bind only render process gone plugin */
        container.getExtendableContext().attachPlugins(new Plugin[]{renderProcessGone});
    }

    /**
     * The same enabled field gates newContainer and is cleared and restored by the pool creator,
     * so both read and write one shared instance.
     */
    public static class ContainerFlag extends Scope2 {
        public boolean enabled;  // switch

        public static ContainerFlag create(boolean enabled) {
            ContainerFlag flag = new ContainerFlag();
            flag.enabled = enabled;
            return flag;
        }
    }

    public static class ContainerClassHolder {
        public static Class<? extends ContainerFactoryContract> getContainerClass() {
            // Names ContainerFactory as the class that implements ContainerFactoryContract.
            return ContainerFactory.class;
        }
    }

}
