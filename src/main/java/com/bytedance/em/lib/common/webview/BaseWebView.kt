/*
 * Configures a WebView with fixed settings at construction and, once observeLifecycle registers it
 * with a Lifecycle, pauses, resumes and destroys itself in step with that lifecycle's events.
 */
package com.bytedance.em.lib.common.webview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Runs for every instance before any subclass initializer, so subclasses start from these
     * settings and can override them.
     */
    init {
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Pages are fetched from the network rather than from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
    }

    /**
     * Must be called for the annotated handlers below to run; without it the view is never paused,
     * resumed or destroyed automatically.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifecycleDestroy() {
        // Stops loading and drops child views before destroy(), since the WebView must not be used
        // after destroy().
        stopLoading()
        removeAllViewsInLayout()
        removeAllViews()
        destroy()
        Log.d("robin", "lifecycleDestroy");
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lifecyclePause() {
        onPause()
        Log.d("robin", "lifecyclePause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lifecycleResume() {
        onResume()
        Log.d("robin", "lifecycleResume");
    }
}
