/*
 * Declares callbacks only, with no default bodies, so an implementor must supply all twenty-three
 * of them, including both overloads each of onReceivedError, shouldInterceptRequest and
 * shouldOverrideUrlLoading.
 */
package app.web.core.view.webview;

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

import com.bytedance.webx.adapter.bytewebview.WebView;

/**
 * Stand-in for the WebX adapter SDK's web client listener (app.web.core.view.webview, not served by
 * any registry): the WebViewClient callbacks as the adapter WebView hands them on, with the
 * adapter view in place of the platform one. Only the members callers use.
 */
public interface WebClientListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onLoadResource(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onPageCommitVisible(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

    void onReceivedLoginRequest(WebView view, String realm, String account, String args);

    void onReceivedClientCertRequest(WebView view, ClientCertRequest request);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail);

    void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback);
}
