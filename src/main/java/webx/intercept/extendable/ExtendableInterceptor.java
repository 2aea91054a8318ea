/*
 * Routes a WebView container's resource requests through the WebResourceInterceptor singleton. On
 * init, the outer plugin registers ShouldInterceptHook on the container's extendable
 * WebViewClient. That hook then subscribes a ResourceInterceptor.Callback to
 * "shouldInterceptRequest". Both request forms reduce to a URL string handled by interceptUrl,
 * which returns the singleton's response, or the callback's default result when the singleton
 * gives null.
 */
package webx.intercept.extendable;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.bytedance.webx.core.webview.WebViewContainer;
import com.bytedance.webx.core.webview.inner.WebViewContainerInner;

import app.plugin.Plugin;
import app.core.webx.container.factory.chrome.ResourceInterceptor;
import webx.resource.WebResourceInterceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extendable wrapper
 */
public final class ExtendableInterceptor extends Plugin<WebViewContainer> implements ExtendableInterceptContract {

    public final ShouldInterceptHook shouldInterceptHook = new ShouldInterceptHook();

    @Override
    public void init(@Nullable Registrar registrar) {
        // A null registrar fails here with a NullPointerException before any registration is
        // attempted.
        if (registrar == null) {
            Intrinsics.throwNpe();
        }
        // The attached data is read as WebViewContainerInner to reach its extendable
        // WebViewClient, which is where the hook is registered.
        WebViewContainerInner wvc = getData();
        registrar.register(wvc.getExtendableWebViewClient(), shouldInterceptHook);
    }

    /**
     * Hook to {@link ResourceInterceptor} plugin
     */
    public static final class ShouldInterceptHook extends Plugin<ResourceInterceptor> implements ExtendableInterceptContract {

        public final ResourceInterceptor.Callback interceptor = new ResourceInterceptor.Callback() {

            @Nullable
            @Override
            public WebResourceResponse interceptUrl(@Nullable WebView view, @Nullable String url) {
                WebResourceResponse response = WebResourceInterceptor.getInstance().shouldInterceptRequest(view, url);
                if (response == null) {
                    // A null response means no rule matched, so the request goes on to the default
                    // callback handling instead of being answered empty.
                    return super.interceptUrl(view, url);
                }
                return response;
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Nullable
            @Override
            public WebResourceResponse interceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
                // A null request or a null URI leaves url null; the singleton treats a null url as
                // empty and returns null, so such requests fall through to super.
                Uri uri = null;
                if (request != null) {
                    uri = request.getUrl();
                }
                String url = null;
                if (uri != null) {
                    url = uri.toString();
                }
                return interceptUrl(view, url);
            }

            @NotNull
            @Override
            public Plugin<?> getPlugin() {
                // Ties this callback to the enclosing hook, so the subscription belongs to
                // ShouldInterceptHook rather than the outer plugin.
                return ShouldInterceptHook.this;
            }
        };

        @Override
        public void init(@Nullable Plugin.Registrar registrar) {
            subscribe("shouldInterceptRequest", interceptor);
        }

    }

}
