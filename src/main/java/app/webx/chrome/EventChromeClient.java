package app.webx.chrome;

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
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.bytedance.webx.event.EventManager;

import webx.context.holder.PerformanceTracer;
import lib.web.kit.app.webx.chrome.base.BaseWebChromeClient;
import core.base.ExtendableBase;

/**
 * Chrome client that hands every callback to the registered extensions first
 * and falls back to the platform behaviour when none is registered.
 */
public class EventChromeClient extends BaseWebChromeClient {
    // The superOn*/superGet* methods call the platform implementation directly, bypassing extensions.
    public void superOnProgressChanged(WebView webView, int newProgress) {
        // Reached from dispatchProgressChanged when no further dispatcher is found. The super call
        // targets BaseWebChromeClient's method, so the onProgressChanged override in this class is
        // not run a second time.
        super.onProgressChanged(webView, newProgress);
    }

    public void superOnRequestFocus(WebView webView) {
        // Calling onRequestFocus here instead would run the override again, including its
        // EventManager.a query and tracer pair, rather than reaching the base behaviour.
        super.onRequestFocus(webView);
    }

    public boolean superOnJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        // The base class's answer goes back to dispatchJsConfirm, which returns it unchanged to
        // onJsConfirm and then to WebView.
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    public void superOnGeolocationPermissionsHidePrompt() {
        // End point of dispatchGeolocationPermissionsHidePrompt; it has no arguments, so nothing
        // has to be carried along the chain.
        super.onGeolocationPermissionsHidePrompt();
    }

    public void superOnHideCustomView() {
        // End point of dispatchHideCustomView, the counterpart of the two superOnShowCustomView
        // helpers.
        super.onHideCustomView();
    }

    public boolean superOnJsTimeout() {
        // The boolean from the base class becomes the result of the whole dispatcher chain for
        // onJsTimeout.
        return super.onJsTimeout();
    }

    /**
     * The Bitmap comes either from the dispatcher chain through dispatchGetDefaultVideoPoster or
     * from the base class. A null from either side is returned as is, because nothing here checks
     * it.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap poster;
        // The query key is the platform callback's own name, and the dispatcher side queries with
        // the same string. When a callback is added, both strings must match, or the two sides
        // will use different keys.
        ExtendableBase extension = EventManager.a(getExtendableContext(), "getDefaultVideoPoster");
        // instanceof is false for null, so an empty query result or an object of another type
        // falls through to the base class without a null check.
        if (extension instanceof ChromeEventDispatcher) {
            // Only the dispatcher path is bracketed by the tracer; the base-class fallback in the
            // else branch runs untraced.
            PerformanceTracer.get().begin();
            poster = ((ChromeEventDispatcher) extension).dispatchGetDefaultVideoPoster();
            PerformanceTracer.get().end();
        } else {
            poster = super.getDefaultVideoPoster();
        }
        return poster;
    }

    /**
     * The returned View is whatever the last link of the chain produces, or the base class's view
     * when no dispatcher is found; it is not inspected here.
     */
    @Override
    public View getVideoLoadingProgressView() {
        View progressView;
        // Uses the same key string as dispatchGetVideoLoadingProgressView, so both sides of the
        // chain query with one name.
        ExtendableBase extension = EventManager.a(getExtendableContext(), "getVideoLoadingProgressView");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            progressView = ((ChromeEventDispatcher) extension).dispatchGetVideoLoadingProgressView();
            PerformanceTracer.get().end();
        } else {
            progressView = super.getVideoLoadingProgressView();
        }
        return progressView;
    }

    /**
     * For void callbacks, super runs only when no dispatcher is found. A dispatcher that wants the
     * base behaviour reaches it at the end of its own chain, through superGetVisitedHistory.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "getVisitedHistory");
        // The ValueCallback is handed on untouched. Whichever link finally handles the call
        // decides whether and when it receives the history array.
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchVisitedHistory(valueCallback);
            PerformanceTracer.get().end();
            // Returning here keeps the base implementation from also running after a dispatcher
            // has taken the call. Without it, the event would be handled twice.
            return;
        }
        super.getVisitedHistory(valueCallback);
    }

    /**
     * Same shape as the other void callbacks: dispatch and return, or call super. Any cleanup of
     * the closing WebView belongs to whichever side handles it.
     */
    @Override
    public void onCloseWindow(WebView webView) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onCloseWindow");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchCloseWindow(webView);
            PerformanceTracer.get().end();
            return;
        }
        super.onCloseWindow(webView);
    }

    /**
     * This overload and onConsoleMessage(ConsoleMessage) both query with the key onConsoleMessage.
     * One returned dispatcher therefore receives both forms, the string form through
     * dispatchConsoleMessage and the object form through dispatchConsoleMessageObject.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onConsoleMessage");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchConsoleMessage(message, lineNumber, sourceId);
            PerformanceTracer.get().end();
            return;
        }
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    /**
     * The boolean goes back to WebView unchanged. Under the platform contract, a true result means
     * the handler takes charge of resultMsg and must send it after placing the new WebView in its
     * transport.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onCreateWindow");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchCreateWindow(webView, isDialog, isUserGesture, resultMsg);
            PerformanceTracer.get().end();
        } else {
            result = super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
        return result;
    }

    /**
     * All six arguments, including the QuotaUpdater, are passed along without change. The link
     * that finally handles the call is the one that must act on quotaUpdater.
     */
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onExceededDatabaseQuota");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            PerformanceTracer.get().end();
            return;
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * Pairs with onGeolocationPermissionsShowPrompt. The two callbacks use separate keys, so each
     * can reach a different dispatcher.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onGeolocationPermissionsHidePrompt");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchGeolocationPermissionsHidePrompt();
            PerformanceTracer.get().end();
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * The GeolocationPermissions.Callback is forwarded as is. The link that finally handles the
     * prompt decides whether to invoke it and with which answer.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onGeolocationPermissionsShowPrompt");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchGeolocationPermissionsShowPrompt(origin, callback);
            PerformanceTracer.get().end();
            return;
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Pairs with both onShowCustomView overloads. A dispatcher that shows a custom view should
     * also be the one returned for this key, or the view will be hidden by a different handler.
     */
    @Override
    public void onHideCustomView() {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onHideCustomView");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchHideCustomView();
            PerformanceTracer.get().end();
            return;
        }
        super.onHideCustomView();
    }

    /**
     * Under the platform contract, a true result tells WebView that the dialog is handled and that
     * jsResult will be confirmed or cancelled by that handler. The value from the chain or from
     * super is returned unchanged.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onJsAlert");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchJsAlert(webView, url, message, jsResult);
            PerformanceTracer.get().end();
        } else {
            result = super.onJsAlert(webView, url, message, jsResult);
        }
        return result;
    }

    /**
     * Same contract as onJsAlert: whoever returns true owns jsResult and must eventually confirm
     * or cancel it so the page can continue unloading or stay.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onJsBeforeUnload");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchJsBeforeUnload(webView, url, message, jsResult);
            PerformanceTracer.get().end();
        } else {
            result = super.onJsBeforeUnload(webView, url, message, jsResult);
        }
        return result;
    }

    /**
     * The confirm dialog's answer travels back to the page through jsResult, not through the
     * returned boolean. The boolean only says whether the dialog was handled.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onJsConfirm");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchJsConfirm(webView, url, message, jsResult);
            PerformanceTracer.get().end();
        } else {
            result = super.onJsConfirm(webView, url, message, jsResult);
        }
        return result;
    }

    /**
     * defaultValue is passed through untouched. A handler that returns true answers the prompt
     * through jsPromptResult, which carries a string back to the page.
     */
    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onJsPrompt");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            PerformanceTracer.get().end();
        } else {
            result = super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        return result;
    }

    /**
     * The boolean answer decides what WebView does about the long-running script. It comes from
     * the last link of the chain or from super, with no change here.
     */
    @Override
    public boolean onJsTimeout() {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onJsTimeout");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchJsTimeout();
            PerformanceTracer.get().end();
        } else {
            result = super.onJsTimeout();
        }
        return result;
    }

    /**
     * The PermissionRequest is passed on unchanged. Granting or denying it is left to the link
     * that finally handles it.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onPermissionRequest");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchPermissionRequest(permissionRequest);
            PerformanceTracer.get().end();
            return;
        }
        super.onPermissionRequest(permissionRequest);
    }

    /**
     * Pairs with onPermissionRequest. A handler that kept the request from that callback is
     * expected to drop it when this one arrives.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onPermissionRequestCanceled");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchPermissionRequestCanceled(permissionRequest);
            PerformanceTracer.get().end();
            return;
        }
        super.onPermissionRequestCanceled(permissionRequest);
    }

    /**
     * newProgress is the platform's 0 to 100 load progress. It is forwarded without clamping or
     * checking.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onProgressChanged");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchProgressChanged(webView, newProgress);
            PerformanceTracer.get().end();
            return;
        }
        super.onProgressChanged(webView, newProgress);
    }

    /**
     * The same QuotaUpdater pass-through as onExceededDatabaseQuota, here with only the required
     * and current sizes.
     */
    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReachedMaxAppCacheSize");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            PerformanceTracer.get().end();
            return;
        }
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    /**
     * The Bitmap is forwarded as received; no copy is made, so every link sees the same object.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedIcon");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchReceivedIcon(webView, bitmap);
            PerformanceTracer.get().end();
            return;
        }
        super.onReceivedIcon(webView, bitmap);
    }

    /**
     * The title string is forwarded as received and may be handled by a dispatcher or by the base
     * class, but not by both.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedTitle");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchReceivedTitle(webView, title);
            PerformanceTracer.get().end();
            return;
        }
        super.onReceivedTitle(webView, title);
    }

    /**
     * precomposed is passed along unchanged with the URL; nothing here reads it.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onReceivedTouchIconUrl");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchReceivedTouchIconUrl(webView, url, precomposed);
            PerformanceTracer.get().end();
            return;
        }
        super.onReceivedTouchIconUrl(webView, url, precomposed);
    }

    /**
     * Focus handling follows the same void pattern: dispatch and return, or call super.
     */
    @Override
    public void onRequestFocus(WebView webView) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onRequestFocus");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchRequestFocus(webView);
            PerformanceTracer.get().end();
            return;
        }
        super.onRequestFocus(webView);
    }

    /**
     * This two-argument overload and the three-argument one below share the key onShowCustomView.
     * The same dispatcher is reached for both and picks the form through dispatchShowCustomView or
     * dispatchShowCustomViewIndexed.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onShowCustomView");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchShowCustomView(view, customViewCallback);
            PerformanceTracer.get().end();
            return;
        }
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * Under the platform contract, returning true obliges the handler to call valueCallback later,
     * possibly with null, before another chooser can open. The result is passed back unchanged.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onShowFileChooser");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchShowFileChooser(webView, valueCallback, fileChooserParams);
            PerformanceTracer.get().end();
        } else {
            result = super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return result;
    }

    /**
     * End point of dispatchReceivedTitle.
     */
    public void superOnReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    /**
     * Its result is returned unchanged through every dispatcher to onJsBeforeUnload.
     */
    public boolean superOnJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsBeforeUnload(webView, url, message, jsResult);
    }

    /**
     * End point of dispatchGetVideoLoadingProgressView; a null from the base class reaches WebView
     * as null.
     */
    public View superGetVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    /**
     * End point of dispatchReceivedIcon.
     */
    public void superOnReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
    }

    /**
     * End point of dispatchPermissionRequestCanceled.
     */
    public void superOnPermissionRequestCanceled(PermissionRequest permissionRequest) {
        super.onPermissionRequestCanceled(permissionRequest);
    }

    /**
     * End point of dispatchReceivedTouchIconUrl.
     */
    public void superOnReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(webView, url, precomposed);
    }

    /**
     * End point of dispatchGetDefaultVideoPoster.
     */
    public Bitmap superGetDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    /**
     * End point of dispatchShowCustomView for the two-argument form.
     */
    public void superOnShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * Kept separate from superOnShowCustomView because it forwards the overload that also carries
     * requestedOrientation, which is passed through unchanged.
     */
    public void superOnShowCustomViewIndexed(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, requestedOrientation, customViewCallback);
    }

    /**
     * End point of dispatchCreateWindow. Its boolean decides, for the whole chain, whether
     * resultMsg is taken over.
     */
    public boolean superOnCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    /**
     * Shares the onConsoleMessage key with the string overload. Under the platform contract, a
     * true result marks the message as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean result;
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onConsoleMessage");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            result = ((ChromeEventDispatcher) extension).dispatchConsoleMessageObject(consoleMessage);
            PerformanceTracer.get().end();
        } else {
            result = super.onConsoleMessage(consoleMessage);
        }
        return result;
    }

    /**
     * Same key as the two-argument onShowCustomView, so one dispatcher must handle both forms;
     * requestedOrientation goes through unchanged.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        ExtendableBase extension = EventManager.a(getExtendableContext(), "onShowCustomView");
        if (extension instanceof ChromeEventDispatcher) {
            PerformanceTracer.get().begin();
            ((ChromeEventDispatcher) extension).dispatchShowCustomViewIndexed(view, requestedOrientation, customViewCallback);
            PerformanceTracer.get().end();
            return;
        }
        super.onShowCustomView(view, requestedOrientation, customViewCallback);
    }

    /**
     * End point of dispatchCloseWindow.
     */
    public void superOnCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
    }

    /**
     * End point of dispatchJsAlert.
     */
    public boolean superOnJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    /**
     * End point of dispatchJsPrompt; defaultValue and jsPromptResult reach the base class as
     * received.
     */
    public boolean superOnJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    /**
     * End point of dispatchExceededDatabaseQuota.
     */
    public void superOnExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * End point of dispatchReachedMaxAppCacheSize.
     */
    public void superOnReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    /**
     * End point of dispatchGeolocationPermissionsShowPrompt.
     */
    public void superOnGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * End point of dispatchPermissionRequest.
     */
    public void superOnPermissionRequest(PermissionRequest permissionRequest) {
        super.onPermissionRequest(permissionRequest);
    }

    /**
     * End point of dispatchConsoleMessage, the string form of the console callback.
     */
    public void superOnConsoleMessage(String message, int lineNumber, String sourceId) {
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    /**
     * The Object suffix separates this helper from superOnConsoleMessage, which takes the string
     * form; both call the base class under the same callback name.
     */
    public boolean superOnConsoleMessageObject(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * End point of dispatchVisitedHistory.
     */
    public void superGetVisitedHistory(ValueCallback<String[]> valueCallback) {
        super.getVisitedHistory(valueCallback);
    }

    /**
     * End point of dispatchShowFileChooser.
     */
    public boolean superOnShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    /**
     * Extension hook: each call is passed on to the next registered extension,
     * or to the client's platform behaviour when there is none.
     */
    public static abstract class ChromeEventDispatcher extends ExtendableBase<EventChromeClient> implements ProxyMarker {
        /**
         * Each dispatch method takes one step: query, then either hand the same arguments to the
         * returned dispatcher or finish at the client's matching super* helper.
         */
        public void dispatchCloseWindow(WebView webView) {
            // Unlike the client overrides, this query also passes this alongside the context and
            // key. The key string is the one onCloseWindow uses.
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onCloseWindow");
            // A null or non-dispatcher result ends the chain here. Each forward is a nested call,
            // so the stack grows by one frame per dispatcher, and a query must not return this
            // itself.
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchCloseWindow(webView);
            } else {
                // getExtendable() is typed as EventChromeClient through ExtendableBase's type
                // argument, which allows the super* helpers to be called without a cast. Calling
                // onCloseWindow on it instead would re-enter the client's override.
                getExtendable().superOnCloseWindow(webView);
            }
        }

        /**
         * Uses the key onConsoleMessage, the same key as dispatchConsoleMessage, so both console
         * forms follow one chain.
         */
        public boolean dispatchConsoleMessageObject(ConsoleMessage consoleMessage) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onConsoleMessage");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchConsoleMessageObject(consoleMessage);
            }
            // The object-form helper is used here; the string-form helper would drop the
            // ConsoleMessage.
            return getExtendable().superOnConsoleMessageObject(consoleMessage);
        }

        public void dispatchGeolocationPermissionsHidePrompt() {
            // There are no arguments to carry, so only the chain position and key are passed.
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onGeolocationPermissionsHidePrompt");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchGeolocationPermissionsHidePrompt();
            } else {
                getExtendable().superOnGeolocationPermissionsHidePrompt();
            }
        }

        /**
         * The View returned by the last link comes back through every earlier dispatcher
         * unchanged.
         */
        public View dispatchGetVideoLoadingProgressView() {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "getVideoLoadingProgressView");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchGetVideoLoadingProgressView();
            }
            return getExtendable().superGetVideoLoadingProgressView();
        }

        public void dispatchHideCustomView() {
            // The key matches onHideCustomView on the client.
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onHideCustomView");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchHideCustomView();
            } else {
                getExtendable().superOnHideCustomView();
            }
        }

        /**
         * The boolean result of the final link is the result of every link before it, because each
         * one returns the forwarded call directly.
         */
        public boolean dispatchJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onJsBeforeUnload");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchJsBeforeUnload(webView, url, message, jsResult);
            }
            return getExtendable().superOnJsBeforeUnload(webView, url, message, jsResult);
        }

        /**
         * Same return pattern as dispatchJsBeforeUnload; jsResult reaches the final handler as the
         * same object WebView passed in.
         */
        public boolean dispatchJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onJsConfirm");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchJsConfirm(webView, url, message, jsResult);
            }
            return getExtendable().superOnJsConfirm(webView, url, message, jsResult);
        }

        /**
         * With no arguments, only the key and chain position decide where the call ends.
         */
        public boolean dispatchJsTimeout() {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onJsTimeout");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchJsTimeout();
            }
            return getExtendable().superOnJsTimeout();
        }

        /**
         * Void forwarding; the PermissionRequest object is the one WebView passed to
         * onPermissionRequestCanceled.
         */
        public void dispatchPermissionRequestCanceled(PermissionRequest permissionRequest) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onPermissionRequestCanceled");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchPermissionRequestCanceled(permissionRequest);
            } else {
                getExtendable().superOnPermissionRequestCanceled(permissionRequest);
            }
        }

        /**
         * newProgress is not read along the way, so every link sees the value WebView reported.
         */
        public void dispatchProgressChanged(WebView webView, int newProgress) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onProgressChanged");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchProgressChanged(webView, newProgress);
            } else {
                getExtendable().superOnProgressChanged(webView, newProgress);
            }
        }

        /**
         * The Bitmap travels by reference through each link.
         */
        public void dispatchReceivedIcon(WebView webView, Bitmap bitmap) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedIcon");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchReceivedIcon(webView, bitmap);
            } else {
                getExtendable().superOnReceivedIcon(webView, bitmap);
            }
        }

        /**
         * The title string travels by reference through each link.
         */
        public void dispatchReceivedTitle(WebView webView, String title) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedTitle");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchReceivedTitle(webView, title);
            } else {
                getExtendable().superOnReceivedTitle(webView, title);
            }
        }

        /**
         * The URL and precomposed flag travel unchanged through each link.
         */
        public void dispatchReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReceivedTouchIconUrl");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchReceivedTouchIconUrl(webView, url, precomposed);
            } else {
                getExtendable().superOnReceivedTouchIconUrl(webView, url, precomposed);
            }
        }

        /**
         * Void forwarding to the next dispatcher or to superOnRequestFocus.
         */
        public void dispatchRequestFocus(WebView webView) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onRequestFocus");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchRequestFocus(webView);
            } else {
                getExtendable().superOnRequestFocus(webView);
            }
        }

        /**
         * The key onShowCustomView is shared with dispatchShowCustomViewIndexed, so both forms
         * follow the same chain.
         */
        public void dispatchShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onShowCustomView");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchShowCustomView(view, customViewCallback);
            } else {
                getExtendable().superOnShowCustomView(view, customViewCallback);
            }
        }

        /**
         * A null poster from the last link is returned as null; nothing replaces it.
         */
        public Bitmap dispatchGetDefaultVideoPoster() {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "getDefaultVideoPoster");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchGetDefaultVideoPoster();
            }
            return getExtendable().superGetDefaultVideoPoster();
        }

        /**
         * Finishes at superOnShowCustomViewIndexed so the requestedOrientation overload of the
         * base class is the one reached.
         */
        public void dispatchShowCustomViewIndexed(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onShowCustomView");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchShowCustomViewIndexed(view, requestedOrientation, customViewCallback);
            } else {
                getExtendable().superOnShowCustomViewIndexed(view, requestedOrientation, customViewCallback);
            }
        }

        /**
         * Whether resultMsg is taken over is decided by the last link, and every earlier link
         * returns that answer directly.
         */
        public boolean dispatchCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onCreateWindow");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchCreateWindow(webView, isDialog, isUserGesture, resultMsg);
            }
            return getExtendable().superOnCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        /**
         * Example: if the client query returns D1, D1's query returns D2, and D2's query returns
         * null, then D2 calls superOnJsAlert, and its answer passes back through D2, D1 and
         * onJsAlert to WebView.
         */
        public boolean dispatchJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onJsAlert");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchJsAlert(webView, url, message, jsResult);
            }
            return getExtendable().superOnJsAlert(webView, url, message, jsResult);
        }

        /**
         * defaultValue and jsPromptResult reach the final handler as WebView passed them.
         */
        public boolean dispatchJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onJsPrompt");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }
            return getExtendable().superOnJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        /**
         * The string form of the console callback; it shares its key with
         * dispatchConsoleMessageObject.
         */
        public void dispatchConsoleMessage(String message, int lineNumber, String sourceId) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onConsoleMessage");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchConsoleMessage(message, lineNumber, sourceId);
            } else {
                getExtendable().superOnConsoleMessage(message, lineNumber, sourceId);
            }
        }

        /**
         * All six arguments, the QuotaUpdater among them, are forwarded unchanged to the next link
         * or the base class.
         */
        public void dispatchExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onExceededDatabaseQuota");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            } else {
                getExtendable().superOnExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            }
        }

        /**
         * Forwards the sizes and the QuotaUpdater unchanged.
         */
        public void dispatchReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onReachedMaxAppCacheSize");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            } else {
                getExtendable().superOnReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            }
        }

        /**
         * The Callback reaches the final handler as the same object WebView supplied.
         */
        public void dispatchGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onGeolocationPermissionsShowPrompt");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                getExtendable().superOnGeolocationPermissionsShowPrompt(origin, callback);
            }
        }

        /**
         * The PermissionRequest reaches the final handler unchanged; nothing in the chain grants
         * or denies it.
         */
        public void dispatchPermissionRequest(PermissionRequest permissionRequest) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onPermissionRequest");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchPermissionRequest(permissionRequest);
            } else {
                getExtendable().superOnPermissionRequest(permissionRequest);
            }
        }

        /**
         * The key getVisitedHistory matches the client override, even though the dispatch method's
         * name drops the get prefix.
         */
        public void dispatchVisitedHistory(ValueCallback<String[]> valueCallback) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "getVisitedHistory");
            if (extension instanceof ChromeEventDispatcher) {
                ((ChromeEventDispatcher) extension).dispatchVisitedHistory(valueCallback);
            } else {
                getExtendable().superGetVisitedHistory(valueCallback);
            }
        }

        /**
         * The final link's boolean, together with its duty toward valueCallback, is returned
         * directly through every earlier dispatcher.
         */
        public boolean dispatchShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            ExtendableBase extension = EventManager.a(getExtendableContext(), this, "onShowFileChooser");
            if (extension instanceof ChromeEventDispatcher) {
                return ((ChromeEventDispatcher) extension).dispatchShowFileChooser(webView, valueCallback, fileChooserParams);
            }
            return getExtendable().superOnShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }
}
