/*
 * Robolectric tests for the web view wiring. After `WebXHelper.INSTANCE.init`, the registry yields
 * a container factory and the pool hands out `HDWebView` instances. A new `HDWebView` carries a
 * container bridge, and the adapter `WebView` wraps an `InnerWebView`. A failed container creation
 * must leave no `ContainerFlag` in `Scope2`. A page-start event runs through a registered plugin's
 * dispatcher before it reaches the adapter's own client.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.webx.adapter.bytewebview.InnerWebView;
import com.bytedance.webx.core.webview.WebViewContainer;
import com.fenrozo.business.web.v2.HDWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.webx.pool.WebViewPool;
import app.plugin.Plugin;
import app.plugin.ComponentRegistry;
import app.plugin.Scope2;
import app.web.core.ext.webx.chrome.BitmapDensityHelp;
import app.webview.client.WebViewContainerBridge;
import webx.container.factory.EventContainerFactory;
import lib.webx.plugin.adapter.webview.WebClient;
import webx.container.factory2.ContainerFactory;

@RunWith(RobolectricTestRunner.class)
public class WebXHelperTest {

    @Test
    public void initOpensThePoolOfHdWebViews() {
        Context context = RuntimeEnvironment.getApplication();

        // The registry and pool lookups below come after init, because the test expects init to
        // have registered the `EventContainerFactory` and filled the pool's wiring.
        WebXHelper.INSTANCE.init(context);

        ContainerFactory poolFactory = ComponentRegistry.getComponent(EventContainerFactory.class).create(ContainerFactory.class);
        assertNotNull(poolFactory);
        // The key is built from `HDWebView.class`, so the pool is expected to build that subclass
        // for it.
        WebView view = WebViewPool.INSTANCE.acquire(context, ContainerFactory.containerKey("", HDWebView.class));
        assertTrue(view instanceof HDWebView);
    }

    @Test
    public void hdWebViewCarriesTheContainerBridge() {
        HDWebView view = new HDWebView(RuntimeEnvironment.getApplication());

        WebViewContainerBridge bridge = view.castContainer(WebViewContainerBridge.class);
        assertNotNull(bridge);
        // The bridge's data is the very view it was cast from, so the extension points back at its
        // host.
        assertSame(view, bridge.getData());
        // A freshly constructed `HDWebView` has interception on, without any setter call.
        assertTrue(view.getEnableIntercept());
    }

    @Test
    public void adapterWebViewWrapsAnInnerWebView() {
        com.bytedance.webx.adapter.bytewebview.WebView adapter =
                new com.bytedance.webx.adapter.bytewebview.WebView(RuntimeEnvironment.getApplication());

        // The cast in the page-start test relies on this being an `InnerWebView`.
        assertTrue(adapter.getWebView() instanceof InnerWebView);
        assertNotNull(adapter.getInnerWebViewClient());
    }

    @Test
    public void aFailedCreationLeavesNoFlagInScopeForLaterCreations() {
        Context context = RuntimeEnvironment.getApplication();
        WebXHelper.INSTANCE.init(context);
        EventContainerFactory factory = ComponentRegistry.getComponent(EventContainerFactory.class);

        try {
            // `NoContextContainer` has only a `(Context, AttributeSet)` constructor, so a creation
            // given just a context is expected to throw `IllegalStateException`.
            factory.createContainerWith(context, NoContextContainer.class, ContainerFactory.ContainerFlag.create(true));
            fail("a container without a Context constructor cannot be created");
        } catch (IllegalStateException expected) {
        }

        // The flag passed to the failed creation must not stay in `Scope2`, or a later creation
        // would find it.
        assertNull(Scope2.findInstance(ContainerFactory.ContainerFlag.class));
    }

    @Test
    public void aPageStartReachesTheRestOfTheChainAndThenTheAdapterClient() {
        com.bytedance.webx.adapter.bytewebview.WebView adapter =
                new com.bytedance.webx.adapter.bytewebview.WebView(RuntimeEnvironment.getApplication());
        InnerWebView inner = (InnerWebView) adapter.getWebView();
        List<String> heard = new ArrayList<>();
        adapter.setWebViewClient(new WebClient() {
            @Override
            public void onPageStarted(com.bytedance.webx.adapter.bytewebview.WebView view, String url, Bitmap favicon) {
                heard.add("client " + url);
            }
        });
        BitmapDensityHelp client = inner.getExtendableWebViewClient();
        // Registering the subscriber on the inner view's extendable client puts its dispatcher
        // into that client's `onPageStarted` chain.
        Plugin.registrar.register(client, new PageStartSubscriber(heard));

        // The chain is called directly with a null favicon, so the subscriber and the adapter
        // client both see the same url.
        client.onPageStarted(inner, "https://a.example/", null);

        // "later" comes first: the subscriber's dispatcher runs, and only its `super` call lets
        // the event reach the adapter client.
        assertEquals(Arrays.asList("later https://a.example/", "client https://a.example/"), heard);
    }

    public static class PageStartSubscriber extends Plugin<BitmapDensityHelp> {
        /**
         * This initializer runs before `heard` is assigned, but `heard` is only read when the
         * dispatcher is called, after the constructor has run.
         */
        final BitmapDensityHelp.WebClientDispatcher dispatcher = new BitmapDensityHelp.WebClientDispatcher() {
            @Override
            public Plugin getPlugin() {
                // Ties the dispatcher to this plugin instance.
                return PageStartSubscriber.this;
            }

            @Override
            public void dispatchPageStarted(WebView view, String url, Bitmap favicon) {
                heard.add("later " + url);
                // The `super` call hands the event on down the chain; the expected "client" entry
                // depends on it.
                super.dispatchPageStarted(view, url, favicon);
            }
        };
        final List<String> heard;

        PageStartSubscriber(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void init(Registrar registrar) {
            // Subscribes under the event name "onPageStarted" when the registrar initializes the
            // plugin.
            subscribe("onPageStarted", dispatcher);
        }
    }

    /**
     * Declares no single-argument `Context` constructor; the failure test depends on that.
     */
    public static class NoContextContainer extends WebViewContainer {
        public NoContextContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
