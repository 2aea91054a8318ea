/*
 * Shows a web page under a title bar. Callers open it through Launcher.start, which puts the URL
 * and title into intent extras; onCreate reads them back, sets the title and loads the URL into
 * the web view. The back key and the title bar's back button both step back through the web view's
 * history first, and close the screen only when there is no page left to go back to.
 */
package com.belnodex.edu.ei.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity: BaseActivity() {

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarColor(android.R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(android.R.color.black)
            init()
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // The title is unwrapped with !!, so the activity has to be started with this extra set,
        // as start always does.
        val title = intent.getStringExtra(EXTRA_TITLE)!!
        titleBar.run {
            setTitle(title)
            setBackClickCallback { onBackPressed() }
        }
        webView.run {
            observeLifecycle(lifecycle)
            loadUrl(url)
        }
    }

    companion object Launcher {

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        fun start(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            activity.startActivity(intent)
        }

    }
}
