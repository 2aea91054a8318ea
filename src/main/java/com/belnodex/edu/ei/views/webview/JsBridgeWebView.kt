/*
 * Extends the base web view with a client that is built from JsBridgeHandler and forwards page
 * events to an optional listener, and it turns on JavaScript. handlerLiveData holds the
 * MutableLiveData the client returns during construction. Page load errors stop loading before the
 * listener is told, SSL errors cancel the load, and the superclass alone decides URL overrides.
 */
package com.belnodex.edu.ei.views.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

import com.bytedance.em.lib.common.webview.BaseWebView

@SuppressLint("SetJavaScriptEnabled")
open class JsBridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseWebView(context, attrs, defStyleAttr) {
    val handlerLiveData: MutableLiveData<Any>
    /**
     * This field is read on each callback, so a subclass may set it after this init has run, as
     * CommonWebView does.
     */
    var webViewClientListener: WebViewClientListener? = null

    init {

       val jsBridgeWebViewClient=object :
            com.bytedance.em.lib.common.webview.a(JsBridgeHandler::class.java) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webViewClientListener?.onPageFinished(view,url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewClientListener?.onPageStarted(view, url, favicon)
                Log.d("alex","onPageStarted")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // onReceivedError also fires when a subresource fails, so this stops the whole
                // page even when only one asset fails; the listener is told afterwards.
                view?.stopLoading()
                super.onReceivedError(view, request, error)
                webViewClientListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling refuses to proceed past the certificate error, so the page is not
                // loaded; the listener is not told about SSL errors.
                handler?.cancel()
                super.onReceivedSslError(view, handler, error)
            }

               override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The listener's return value is discarded; only the superclass result decides
                // whether loading is overridden.
                webViewClientListener?.shouldOverrideUrlLoading(view, request)
                return super.shouldOverrideUrlLoading(view, request)
            }

        }
        // The LiveData is taken from the client before the client is installed, and the property
        // is a val, so it is assigned only once.
        handlerLiveData=jsBridgeWebViewClient.a()
        webViewClient=jsBridgeWebViewClient


        // Pages may run JavaScript and open windows from script.
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
    }

}
