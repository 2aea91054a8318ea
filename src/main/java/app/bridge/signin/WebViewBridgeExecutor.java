/*
 * Exposes two asynchronous media bridge calls bound to the WebView given at construction. Both
 * only log their arguments and hand off to the shared media upload manager. Upload passes the
 * bridge context, the WebView, and the page's method, type and maxCount. Re-upload passes just the
 * upload id. Neither sends a bridge reply itself.
 */
package app.bridge.signin;

import android.webkit.WebView;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;

import app.upload.MediaUploadManager;
import app.sdk.bridge.core.model.JsBridgeContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class WebViewBridgeExecutor {

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Passed to the upload manager with each upload request.
     */
    public final WebView webView;

    public WebViewBridgeExecutor(@NotNull WebView webview) {
        this.webView = webview;
    }

    @BridgeMethod(value = "media.upload", privilege = "public", sync = "ASYNC")
    public final void mediaUpload(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("method") @NotNull String method, @BridgeParam("type") @NotNull String type, @BridgeParam("maxCount") int maxCount) {
        // maxCount, method and type are forwarded as given, without any checks here.
        Logger.i("WebViewJSBridgeExecutor", "[Js]:media.upload, method:" + method + ", type:" + type + ", maxCount:" + maxCount);
        // No callback: the sixth argument, the one after maxCount, is left null.
        MediaUploadManager.instance.selectAndUpload(bridgeContext, this.webView, method, type, maxCount, null);
    }

    @BridgeMethod(value = "media.reUpload", privilege = "public", sync = "ASYNC")
    public final void reUploadMedia(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("uploadId") @NotNull String uploadId) {
        // Only the id reaches the manager, so the re-upload is not tied to this WebView or to the
        // bridge context.
        Logger.i("WebViewJSBridgeExecutor", "[Js]:media.reUpload, uploadId:" + uploadId);
        // No callback: the argument after uploadId is left null.
        MediaUploadManager.instance.reUpload(uploadId, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
