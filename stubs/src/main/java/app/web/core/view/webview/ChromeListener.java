package app.web.core.view.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;

import com.bytedance.webx.adapter.bytewebview.WebView;

/**
 * Stand-in for the WebX adapter SDK's chrome listener (app.web.core.view.webview, not served by any
 * registry): the WebChromeClient callbacks as the adapter WebView hands them on, with the adapter
 * view in place of the platform one and the SDK's own callback types. Only the members callers use.
 */
public interface ChromeListener {

    /** The adapter's custom-view callback. */
    interface ViewCallback {
    }

    /** The adapter's file-chooser parameters. */
    interface FileChooserCallback {
    }

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);

    void onShowCustomView(View view, ViewCallback callback);

    void onShowCustomViewIndexed(View view, int requestedOrientation, ViewCallback callback);

    void onHideCustomView();

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onCloseWindow(WebView window);

    boolean onJsAlert(WebView view, String url, String message, JsResult result);

    boolean onJsConfirm(WebView view, String url, String message, JsResult result);

    boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

    boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

    boolean onJsTimeout();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    void onGeolocationPermissionsHidePrompt();

    void onPermissionRequest(PermissionRequest request);

    void onPermissionRequestCanceled(PermissionRequest request);

    void onRequestFocus(WebView view);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserCallback fileChooserParams);

    void onConsoleMessage(String message, int lineNumber, String sourceID);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                 long totalQuota, WebStorage.QuotaUpdater quotaUpdater);

    void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater);
}
