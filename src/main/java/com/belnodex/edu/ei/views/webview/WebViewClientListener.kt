/*
 * Gives a base whose page-event callbacks do nothing, so a subclass overrides only the events it
 * needs.
 */
package com.belnodex.edu.ei.views.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Told of a JsBridgeWebView's page events; each does nothing until overridden.
 */
open class WebViewClientListener {

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(view: WebView?, url: String?) {}

    open fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

    /**
     * Answers false unless a subclass overrides it.
     */
    open fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
}
