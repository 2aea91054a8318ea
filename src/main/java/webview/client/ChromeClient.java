/*
 * Declares the page-level callbacks of Android's WebChromeClient, such as JavaScript dialogs,
 * windows, permissions, progress, titles, icons, console output and fullscreen custom views,
 * against the imported WebView type instead of android.webkit.WebView. No state is shared and no
 * call order is required. Every body is throw null, which in Java raises a NullPointerException
 * whenever it runs. The nested empty types FileChooserParams and CustomViewCallback are the
 * parameter types of onShowFileChooser and onShowCustomView.
 */
package webview.client;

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

import androidx.annotation.RequiresApi;

import com.bytedance.bytewebview.WebView;

public class ChromeClient {
    @Deprecated
    public boolean onJsTimeout() {
        throw null;
    }

    /**
     * The JavaScript dialog callbacks take a JsResult, or a JsPromptResult for prompts, which is
     * the platform object used to answer the dialog.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        throw null;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        throw null;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        throw null;
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        throw null;
    }

    /**
     * The third parameter is this class's empty FileChooserParams, not
     * WebChromeClient.FileChooserParams, so a platform instance cannot be passed as is.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        throw null;
    }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        throw null;
    }

    public void onCloseWindow(WebView window) {
        throw null;
    }

    public void onRequestFocus(WebView view) {
        throw null;
    }

    /**
     * The GeolocationPermissions.Callback is the platform object through which an origin's
     * location access is granted or denied.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        throw null;
    }

    public void onGeolocationPermissionsHidePrompt() {
        throw null;
    }

    @RequiresApi(api = 21)
    public void onPermissionRequest(PermissionRequest request) {
        throw null;
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
        throw null;
    }

    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        throw null;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        throw null;
    }

    public void onReceivedTitle(WebView view, String title) {
        throw null;
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
        throw null;
    }

    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        throw null;
    }

    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        throw null;
    }

    /**
     * This overload takes a ConsoleMessage object, whereas the deprecated three-argument form
     * above receives the message, line and source as separate values.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        throw null;
    }

    @Deprecated
    public void onReachedMaxAppCacheSize(long currentQuota, long requiredQuota, WebStorage.QuotaUpdater quotaUpdater) {
        throw null;
    }

    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        throw null;
    }

    public void onHideCustomView() {
        throw null;
    }

    /**
     * In this two-argument form there is no requested orientation, unlike the deprecated overload
     * above; both take the nested CustomViewCallback.
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {
        throw null;
    }

    public static abstract class FileChooserParams {
    }

    public static interface CustomViewCallback {
    }
}
