/*
 * Sets up the bridge web view for use in the app. Remote content debugging follows the app's
 * debuggable flag, mixed HTTP/HTTPS content uses compatibility mode, media may play without a user
 * gesture, and drawing uses a hardware layer. A default listener is installed for the parent
 * client to forward page events to.
 */
package com.belnodex.edu.ei.views.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

class CommonWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    JsBridgeWebView(context, attrs, defStyleAttr) {
    init {
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // mixedContentMode only exists from API 21, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.mediaPlaybackRequiresUserGesture = false
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // This runs after the parent init has built its client; the client reads this field on
        // each callback, so setting it here still takes effect.
        webViewClientListener=DefaultWebViewListener()
    }

    class DefaultWebViewListener : WebViewClientListener() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }


    }


}
