/*
 * Declares the navigation and loading callbacks of Android's WebViewClient against the imported
 * WebView type. These cover page start and finish, URL overriding, request interception, errors,
 * authentication, SSL, key events, scaling, renderer loss and Safe Browsing. Several callbacks
 * appear twice, as a deprecated string-based form and a newer WebResourceRequest-based form. Every
 * body is throw null, so any call that reaches one raises a NullPointerException, and no state is
 * shared between methods.
 */
package webview.client;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.bytewebview.WebView;

public class WebViewClientBase {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        throw null;
    }

    public void onPageFinished(WebView view, String url) {
        throw null;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        throw null;
    }

    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        throw null;
    }

    @Deprecated
    public void onFormResubmission2(WebView view, Message dontResend, Message resend) {
        throw null;
    }

    public void onLoadResource(WebView view, String url) {
        throw null;
    }

    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        throw null;
    }

    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        throw null;
    }

    /**
     * HttpAuthHandler is the platform object for supplying or cancelling credentials for the given
     * host and realm.
     */
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        throw null;
    }

    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        throw null;
    }

    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        throw null;
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        throw null;
    }

    /**
     * SslErrorHandler is the platform object for proceeding or cancelling after a certificate
     * problem described by SslError.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        throw null;
    }

    @TargetApi(21)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        throw null;
    }

    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        throw null;
    }

    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        throw null;
    }

    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        throw null;
    }

    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        throw null;
    }

    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebView view, String urlString) {
        throw null;
    }

    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        throw null;
    }

    @TargetApi(27)
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        throw null;
    }

    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        throw null;
    }
}
