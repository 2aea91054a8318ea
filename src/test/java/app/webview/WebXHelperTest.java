package app.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.webx.adapter.bytewebview.InnerWebView;
import com.bytedance.webx.core.webview.WebViewContainer;
import com.fenrozo.business.web.v2.HDWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.webx.pool.WebViewPool;
import app.plugin.ComponentRegistry;
import app.plugin.Scope2;
import app.webview.client.WebViewContainerBridge;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;

@RunWith(RobolectricTestRunner.class)
public class WebXHelperTest {

    @Test
    public void initOpensThePoolOfHdWebViews() {
        Context context = RuntimeEnvironment.getApplication();

        WebXHelper.INSTANCE.init(context);

        ContainerFactory poolFactory = ComponentRegistry.getComponent(EventContainerFactory.class).create(ContainerFactory.class);
        assertNotNull(poolFactory);
        WebView view = WebViewPool.INSTANCE.acquire(context, ContainerFactory.containerKey("", HDWebView.class));
        assertTrue(view instanceof HDWebView);
    }

    @Test
    public void hdWebViewCarriesTheContainerBridge() {
        HDWebView view = new HDWebView(RuntimeEnvironment.getApplication());

        WebViewContainerBridge bridge = view.castContainer(WebViewContainerBridge.class);
        assertNotNull(bridge);
        assertSame(view, bridge.getData());
        assertTrue(view.getEnableIntercept());
    }

    @Test
    public void adapterWebViewWrapsAnInnerWebView() {
        com.bytedance.webx.adapter.bytewebview.WebView adapter =
                new com.bytedance.webx.adapter.bytewebview.WebView(RuntimeEnvironment.getApplication());

        assertTrue(adapter.getWebView() instanceof InnerWebView);
        assertNotNull(adapter.getInnerWebViewClient());
    }

    @Test
    public void aFailedCreationLeavesNoFlagInScopeForLaterCreations() {
        Context context = RuntimeEnvironment.getApplication();
        WebXHelper.INSTANCE.init(context);
        EventContainerFactory factory = ComponentRegistry.getComponent(EventContainerFactory.class);

        try {
            factory.createContainerWith(context, NoContextContainer.class, ContainerFactory.ContainerFlag.create(true));
            fail("a container without a Context constructor cannot be created");
        } catch (IllegalStateException expected) {
        }

        assertNull(Scope2.findInstance(ContainerFactory.ContainerFlag.class));
    }

    public static class NoContextContainer extends WebViewContainer {
        public NoContextContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
