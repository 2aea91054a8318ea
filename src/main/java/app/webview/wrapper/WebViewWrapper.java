/*
 * Builds WebViews and gives them one shared WebViewClient and WebChromeClient, which route URL
 * loads, track page errors and drive per-WebView state callbacks. createWebView gets an HDWebView
 * from the component registry, stores its WebViewStateCallback in webViewListeners, and attaches
 * both clients and a JavaScript bridge; recycleWebView hands the view back and drops the callback.
 * The clients share state in static fields: the last error code on the client, and
 * mainFrameLoaded, which decides whether an error shows the error view or the content. File
 * uploads go from onShowFileChooser through a storage permission check to an image picker on the
 * top BrowserActivity.
 */
package app.webview.wrapper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.web.page.BrowserActivity;
import com.fenrozo.business.web.v2.HDWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.signin.SafeAreaBridge;
import app.util.ActivityTracker;
import app.common2.ChannelUtil;
import app.plugin.ComponentRegistry;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;
import app.core.webx.pool.recycle.WebViewRecycler;
import app.dialog4.PermissionRequest2;
import app.dialog4.PermissionUtils;
import app.util.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebViewWrapper {

    /**
     * Single shared instance; the static clients reach state through it, and ImageChooserTask
     * calls back into it.
     */
    @NotNull
    public static final WebViewWrapper instance = new WebViewWrapper();

    /**
     * Maps each WebView that createWebView made with a non-null callback to that callback; the
     * clients look it up by the WebView they are given, and a missing entry just skips the UI
     * update.
     */
    public static final Map<WebView, WebViewStateCallback> webViewListeners = new LinkedHashMap<>();
    /**
     * Optional hook told about page start and finish for every WebView using webClient; when it is
     * null, no one is told.
     */
    public static PageListener pageListener = null;
    /**
     * Shared by all WebViews: false until some page finishes with no recorded error, after which
     * later errors show content instead of the error view. Nothing in this file sets it back to
     * false.
     */
    public static boolean mainFrameLoaded = false;

    /**
     * One client instance serves every WebView, so lastErrorCode below is shared across all of
     * them too.
     */
    public static WebViewClient webClient = new WebViewClient() {
        // Error code recorded since the last onPageStarted, or null if none; onPageFinished reads
        // it.
        public Integer lastErrorCode = null;

        public final boolean handleUrl(WebView view, String url) {
            if (url == null || url.length() == 0 || view == null) return false;
            try {
                if (StringsKt.startsWith(url, "intent://", false)) {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // Only an http(s) fallback is loaded. With no fallback, or any other
                        // scheme, the intent is started with component and selector cleared.
                        if (fallbackUrl != null
                                && (StringsKt.startsWith(fallbackUrl, "http://", false)
                                 || StringsKt.startsWith(fallbackUrl, "https://", false))) {
                            view.loadUrl(fallbackUrl);
                        }
                        else startBrowsable(view.getContext(), intent);
                        return true;
                    }
                }
                if (!StringsKt.startsWith(url, "http://", false)
                 && !StringsKt.startsWith(url, "https://", false)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startBrowsable(view.getContext(), intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String url) {
            return handleUrl(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
            Uri requestUrl = request != null ? request.getUrl() : null;
            Logger.d("WebviewWrapper", "webClient, shouldOverrideUrlLoading: " + (requestUrl != null ? requestUrl.toString() : null));
            // A null request falls back to the default WebViewClient behaviour instead of
            // handleUrl.
            if (request != null) {
                Uri url = request.getUrl();
                return handleUrl(view, url != null ? url.toString() : null);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
            // Clears the error left by the previous page so it cannot mark this page as failed.
            this.lastErrorCode = null;
            PageListener listener = pageListener;
            if (listener != null) listener.onPageStarted3(webView, url, bitmap);
            Logger.d("WebviewWrapper", "开始加载 onPageStarted: " + url);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
            Logger.i("WebviewWrapper", "onPageFinish, url:" + url);
            super.onPageFinished(webView, url);
            PageListener listener = pageListener;
            if (listener != null) listener.onPageFinished3(webView, url);

            WebViewStateCallback webViewStateCallback = instance.webViewListeners.get(webView);
            if (webViewStateCallback != null) {
                // Loading is hidden on every finish, before the error check runs;
                // onProgressChanged at 100 may already have hidden it.
                webViewStateCallback.hideLoading();
            }

            // When the device is offline the code is forced to -6, so the page counts as failed
            // even if no error callback fired.
            lastErrorCode = (webView != null && !NetworkUtils.INSTANCE.isNetworkAvailable(webView.getContext()) ? Integer.valueOf(-6) : lastErrorCode);
            Integer errorCode = lastErrorCode;
            // True only when a code is recorded and it is not -1; a recorded -1 is handled like
            // success.
            boolean error = errorCode != null && (errorCode == null || errorCode.intValue() != -1);

            if (error) {
                // Before any clean load, an error shows the error view; after one, it shows the
                // WebView as content. Example: code -2 on the first load calls showErrorView,
                // while the same code after a clean load calls showContent.
                if (!instance.isMainFrameLoaded()) {
                    WebViewStateCallback webViewStateCallback1 = instance.webViewListeners.get(webView);
                    if (webViewStateCallback1 != null) {
                        webViewStateCallback1.showErrorView();
                    }
                    Logger.e("WebviewWrapper", "loading mainframe error, errorCode: " + lastErrorCode);
                } else {
                    if (webView !=null) webView.setVisibility(View.VISIBLE);
                    WebViewStateCallback webViewStateCallback1 = instance.webViewListeners.get(webView);
                    if (webViewStateCallback1 != null) {
                        webViewStateCallback1.showContent();
                    }
                }
            } else {
                if (webView !=null) webView.setVisibility(View.VISIBLE);
                WebViewStateCallback webViewStateCallback1 = instance.webViewListeners.get(webView);
                if (webViewStateCallback1 != null) {
                    webViewStateCallback1.showContent();
                }
                // Set only on an error-free finish; from here on, errors in any WebView show
                // content.
                instance.setMainFrameLoaded(true);
            }

            if (Logger.debug()) {
                Logger.i("WebviewWrapper", "onPageFinished");
            }
        }

        @Override
        public void onReceivedError(@Nullable WebView webView, int errorCode, @Nullable String description, @Nullable String url) {
            Logger.e("WebviewWrapper", "onReceivedError " + errorCode);
            // URLs that are not http, https, file or empty return here, before any code is
            // recorded.
            if (!instance.isValidUrl(url)) return;
            // Unlike the request-based form, this records the code for any URL, not only the main
            // frame.
            this.lastErrorCode = errorCode;
            super.onReceivedError(webView, errorCode, description, url);
            // Shows the error view at once, without waiting for onPageFinished, but only before
            // the first clean load.
            if (!instance.isMainFrameLoaded()) {
                WebViewStateCallback webViewStateCallback = instance.webViewListeners.get(webView);
                if (webViewStateCallback != null) {
                    webViewStateCallback.showErrorView();
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(@Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
            Logger.e("WebviewWrapper", "onReceivedError " + (error != null ? Integer.valueOf(error.getErrorCode()) : null));
            // A null request becomes the string "null", which fails isValidUrl, so the call
            // returns early.
            if (!instance.isValidUrl(String.valueOf(request != null ? request.getUrl() : null))) return;
            // Subresource errors are ignored; only main-frame failures show the error view or set
            // lastErrorCode for onPageFinished.
            if (request != null && request.isForMainFrame()) {
                if (!instance.isMainFrameLoaded()) {
                    WebViewStateCallback webViewStateCallback = instance.webViewListeners.get(webView);
                    if (webViewStateCallback != null) {
                        webViewStateCallback.showErrorView();
                    }
                }

                if (error != null) {
                    lastErrorCode = error.getErrorCode();
                }
            }
        }
    };

    /**
     * Prepares and starts an external intent built from a WebView URL. Clearing the component and
     * selector makes it resolve by action, data and the browsable category rather than by a
     * component named in the URL. setFlags replaces any flags parsed from the URL with NEW_TASK,
     * which a start from a non-Activity context needs. If no handler is found, the exception
     * reaches handleUrl's catch.
     */
    private static void startBrowsable(Context context, Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * Shared chrome client: logs console output, hides loading at full progress and routes file
     * picks.
     */
    public static WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(@Nullable ConsoleMessage consoleMessage) {
            Logger.d("WebviewWrapper", "chromeClient, onConsoleMessage: " + (consoleMessage != null ? consoleMessage.message() : null));
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(@Nullable WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Progress 100 hides loading even if onPageFinished has not run yet.
            if (progress == 100) {
                WebViewStateCallback webViewStateCallback = instance.webViewListeners.get(webView);
                if (webViewStateCallback != null) {
                    webViewStateCallback.hideLoading();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(@Nullable WebView webView, @Nullable ValueCallback<Uri[]> filePathCallback, @Nullable FileChooserParams fileChooserParams) {
            Logger.i("WebviewWrapper", "onShowFileChooser, start");
            Logger.d("SoftHideKeyBoardUtil", "onShowFileChooser, start");
            Activity topActivity = ActivityTracker.getTopActivity();
            // Throws if no top activity is tracked.
            Intrinsics.checkNotNullExpressionValue(topActivity, "ActivityStack.getTopActivity()");
            // The picker opens only when a BrowserActivity is on top; otherwise the WebView
            // cancels the request.
            if (!(topActivity instanceof BrowserActivity)) return false;
            // Stores the WebView's callback where PermissionDeniedCallback reads and clears it;
            // returning true commits to answering that callback later.
            BrowserActivity.companion.setFileCallback(filePathCallback);
            instance.openFileChooser(topActivity);
            Logger.i("WebviewWrapper", "onShowFileChooser, end");
            return true;
        }
    };

    public final boolean isMainFrameLoaded() {
        return mainFrameLoaded;
    }

    public final void setMainFrameLoaded(boolean value) {
        mainFrameLoaded = value;
    }

    /**
     * Turns on HDWebView debug mode only when ChannelUtil reports debug enabled for this context;
     * it does not turn it off otherwise.
     */
    public final void enableHdWebView(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (ChannelUtil.INSTANCE.isDebugEnable(context)) {
            HDWebView.COMPANION.setDebugMode(true);
        }
    }

    @NotNull
    public final WebView createWebView(@NotNull Context context, @Nullable WebViewStateCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        EventContainerFactory factory =
                                ComponentRegistry.getComponent(EventContainerFactory.class);
        HDWebView webView =
                            factory.createContainerWith(context,
                            HDWebView.class, ContainerFactory.ContainerFlag.create(true));
        if (callback != null) {
            instance.webViewListeners.put(webView, callback);
        }

        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        addJsBridge(webView);
        Logger.i("WebviewWrapper", "getWebview");

        return webView;
    }

    /**
     * Hands the view to WebViewRecycler and drops its callback; a null view does nothing.
     */
    public final void recycleWebView(@NotNull Context context, @Nullable WebView webView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.i("WebviewWrapper", "recycleWebview");
        if (webView != null) {
            WebViewRecycler.recycle(webView, context);
            WebViewStateCallback remove = instance.webViewListeners.remove(webView);
        }
    }

    /**
     * Gives each WebView its own SafeAreaBridge, exposed to page JavaScript as common_area.
     */
    public final void addJsBridge(WebView webView) {
        SafeAreaBridge safeAreaBridge = new SafeAreaBridge();
        if (webView != null) webView.addJavascriptInterface(safeAreaBridge, "common_area");
    }

    public final boolean isValidUrl(String url) {
        boolean isValid = true;
        if (TextUtils.isEmpty(url)) {
            Logger.e("WebviewWrapper", "error: empty url :");
        } else {
            Intrinsics.checkNotNull(url);
            if (StringsKt.startsWith(url, "http://", false)
                || StringsKt.startsWith(url, "https://", false)
                || StringsKt.startsWith(url, "file://", false)) return true;
            isValid = false;
            Logger.e("WebviewWrapper", "invalid: url does not start with http https or file");
        }
        return isValid;
    }

    /**
     * Only a BrowserActivity gets the picker. If storage permission is already granted the task
     * runs now; otherwise requestStoragePermission returns false and the task goes to the
     * permission request instead.
     */
    public final void openFileChooser(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!(activity instanceof BrowserActivity)) return;

        Runnable task = new ImageChooserTask(activity);
        boolean permission = requestStoragePermission(activity, task);
        if (permission) task.run();
    }

    /**
     * Opens a picker for any image type; the pick comes back to the activity's onActivityResult
     * with request code 1001.
     */
    public final void startImageChooser(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Returns true only when both read and write storage are granted. Otherwise it asks for both,
     * registers PermissionDeniedCallback for denial, passes the task to start wrapped in
     * RunnableAction, and returns false so the caller does not run the task as well.
     */
    public final boolean requestStoragePermission(Activity activity, Runnable task) {
        boolean permission1 = PermissionUtils.INSTANCE.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE");
        boolean permission2 = PermissionUtils.INSTANCE.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission1 && permission2) return true;

        PermissionRequest2.Builder builder = PermissionRequest2.Companion.of(activity);
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.READ_EXTERNAL_STORAGE"};
        builder.permissions(permissions);
        builder.onDenied(PermissionDeniedCallback.INSTANCE);
        builder.start(new RunnableAction(task));
        return false;
    }

    /**
     * Page lifecycle hook set through pageListener: webClient calls onPageStarted3 before the
     * default start handling and onPageFinished3 after the default finish handling.
     */
    public interface PageListener {
        void onPageStarted3(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon);
        void onPageFinished3(@Nullable WebView view, @Nullable String url);
    }
}
