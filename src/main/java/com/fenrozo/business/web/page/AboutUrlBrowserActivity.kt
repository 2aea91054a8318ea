/*
 * Shows a settings web page whose URL, page name and title come from intent extras, with empty
 * strings for missing ones. The web view resumes in onStart and pauses in onStop, the toolbar's
 * back icon finishes the activity, and a page tracker tagged with login state is built lazily from
 * the page name.
 */
package com.fenrozo.business.web.page

import android.os.Bundle
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import lib.app.business.web.base.BaseWebActivity
import lib.app.common.account.model.UserInfo
import app.service.locator.ServiceLocator
import lib.track.event.core.EventTracker

class AboutUrlBrowserActivity : BaseWebActivity() {
    private var pageUrl = ""
    private var pageName = ""
    private var pageTitle = ""

    override fun getUrl(): String? = pageUrl

    override fun onStart() {
        super.onStart()
        resumeWebView()
    }

    override fun onStop() {
        super.onStop()
        pauseWebView()
    }

    override fun isLogin(): Boolean {
        return ServiceLocator.getService(ILoginService::class.java)
            .isLogin(AppContextHolder.getContext())
    }

    override fun provideTracker(): EventTracker {
        // A new tracker is built only when none is set and pageName is not blank; is_login is 1 or
        // 0, and 0 when no login service is found.
        val tracker = this.takeIf { currentTracker() == null && pageName.isNotBlank() }?.run{
            val eventTracker = EventTracker.create(pageName)
            val isLogin = ServiceLocator.findService(ILoginService::class.java)
                ?.isLogin(AppContextHolder.getContext()) ?: false
            eventTracker.params.values.put("is_login", if (isLogin) 1 else 0)
            eventTracker
        }
        tracker?.run {
            this@AboutUrlBrowserActivity.setTracker(this)
        }
        // Returns the current tracker even when it was set earlier, so repeated calls keep the
        // first one.
        return currentTracker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        pageUrl = intent.getStringExtra("url") ?: ""
        pageName = intent.getStringExtra("bundle_key_page_name") ?: ""
        pageTitle = intent.getStringExtra("bundle_key_title") ?: ""
        // Extras are read first so the fields already hold their values if the base onCreate calls
        // getUrl or provideTracker.
        super.onCreate(savedInstanceState)
        findViewById<CommonToolBar?>(R.id.common_tool_bar)?.setLeftIconClick {
            finish()
        }
        findViewById<CommonToolBar?>(R.id.common_tool_bar)?.setTitle(pageTitle)
    }

    override fun currentUser(): UserInfo? {
        return null
    }

    override fun layoutId(): Int = R.layout.web_common

    override fun containerId(): Int = R.id.container

    override fun pvEventName() = "settings_h5_page_show"
}
