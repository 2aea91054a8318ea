/*
 * Lets a pooled WebView container step in when its render process dies. The outer plugin registers
 * ClientHook on the container's extendable web view client, and ClientHook subscribes its
 * dispatcher to onRenderProcessGone. When the event fires, the dispatcher reads the current
 * callback, so setting or replacing it later still takes effect.
 */
package webx.container.factory2;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.bytedance.webx.core.webview.WebViewContainer;

import app.plugin.Plugin;
import app.web.core.ext.webx.chrome.BitmapDensityHelp;

import kotlin.jvm.functions.Function2;

/**
 * Plugin bound to a pooled container: when the container's render process is gone, the callback
 * decides (true: handled, e.g. the pool took the view back); otherwise the rest of the
 * onRenderProcessGone chain runs.
 */
public class RenderProcessGoneHook extends Plugin<WebViewContainer> {

    /**
     * While this is null, every event goes straight on through the chain.
     */
    public Function2<WebView, RenderProcessGoneDetail, Boolean> callback;

    /**
     * Created with the hook, so init registers this same instance.
     */
    public final ClientHook clientHook = new ClientHook();

    public void setCallback(Function2<WebView, RenderProcessGoneDetail, Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void init(Registrar registrar) {
        // getData() is the container this plugin is bound to; its web view client is where the
        // render-process event is dispatched.
        registrar.register(getData().getExtendableWebViewClient(), clientHook);
    }

    public final class ClientHook extends Plugin<BitmapDensityHelp> {

        public final BitmapDensityHelp.WebClientDispatcher dispatcher = new BitmapDensityHelp.WebClientDispatcher() {
            @Override
            public Plugin getPlugin() {
                return ClientHook.this;
            }

            @Override
            public boolean dispatchRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Function2<WebView, RenderProcessGoneDetail, Boolean> hook = RenderProcessGoneHook.this.callback;
                // Boolean.TRUE.equals treats a null result from the function as not handled
                // instead of unboxing it.
                if (hook != null && Boolean.TRUE.equals(hook.invoke(view, detail))) {
                    return true;
                }
                // Not handled here, so the next handler in the onRenderProcessGone chain gets the
                // event.
                return super.dispatchRenderProcessGone(view, detail);
            }
        };

        @Override
        public void init(Registrar registrar) {
            subscribe("onRenderProcessGone", dispatcher, 7000);
        }
    }
}
