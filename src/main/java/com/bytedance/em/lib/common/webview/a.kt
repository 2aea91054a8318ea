package com.bytedance.em.lib.common.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import e.c.c.a.a.c.e.c_2

/**
 * The JS bridge's web view client. A page calls the app by loading a URL that starts with the
 * handler's urlPrefix; the call (its action, data and callback parameters) is posted to the live
 * data that a() returns, and the URL is not loaded.
 */
open class a(handlerClass: Class<*>) : WebViewClient() {

    private val config: c_2 = handlerClass.getAnnotation(c_2::class.java)!!

    private val calls = MutableLiveData<Any>()

    fun a(): MutableLiveData<Any> = calls

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        if (!url.toString().startsWith(config.urlPrefix)) {
            return false
        }
        calls.postValue(mapOf(
            config.action to url.getQueryParameter(config.action),
            config.data to url.getQueryParameter(config.data),
            config.callback to url.getQueryParameter(config.callback)
        ))
        return true
    }
}
