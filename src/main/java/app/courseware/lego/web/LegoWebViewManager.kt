/*
 * Caches preloaded lego web views, at most one keynote and one quiz view, so a page can take a
 * view that is already loading. preload creates each view once, when its settings allow it, and
 * records it in webViews. It then reports whether the cached keynote already held the requested
 * data URL and pushes that URL to every tracked view. getKeynoteView hands out the cached keynote
 * once or builds a new one. release clears the tracking list and destroys the views still cached.
 */
package app.courseware.lego.web

import android.content.Context
import app.classroom.settings.ClassroomSettingsManager
import classroom.config.ClassroomConfig
import com.edu.classroom.courseware.api.provider.keynote.lego.BaseLegoWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.LegoQuizWebView
import courseware.error.keynote.WebViewFactory
import courseware.error.monitor.CoursewareModule

object LegoWebViewManager {

    private var keynoteWebView: KeynoteWebView? = null
    private var quizWebView: LegoQuizWebView? = null

    /**
     * Holds every view created here, including views handed out by getKeynoteView, so updateUrl
     * can still reload them; only release empties it.
     */
    private val webViews = mutableListOf<BaseLegoWebView>()

    @Synchronized
    fun preload(context: Context, initialDataUrl: String?, templateUrl: String?) {
        if (initialDataUrl.isNullOrEmpty()) {
            return
        }
        // A non-empty template replaces the one in LegoParamsManager before any view is built from
        // it.
        templateUrl?.takeIf {
            it.isNotEmpty()
        }?.let {
            LegoParamsManager.setTemplateUrl(it)
        }
        val isNewVersion = LegoParamsManager.isNewVersion
        CoursewareModule.logger.d("lego webview preload")
        // The keynote view is preloaded only when the trace setting is on and no keynote is
        // already cached.
        if (keynoteWebView == null && ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings()
                .getTraceEnabled()) {
            keynoteWebView = WebViewFactory.getLegoWebView(context, initialDataUrl, templateUrl).apply {
                CoursewareModule.logger.d("LegoWebViewManager preload keynote isNewVersion:${isNewVersion} url:${url}")
                webViews.add(this)
            }
        }
        // The quiz view needs both the quiz config and the overlay setting to be enabled.
        if (ClassroomConfig.get().businessConfig.quizConfig.enabled
                && ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().getOverlayEnabled()) {
            if (quizWebView == null) {
                quizWebView = WebViewFactory.getLegoQuizWebView(context, initialDataUrl, templateUrl).apply {
                    CoursewareModule.logger.i("LegoWebViewManager preload quiz isNewVersion:${isNewVersion} url:${url}")
                    webViews.add(this)
                }
            }
        }

        keynoteWebView?.apply {
            // Reports true when the cached keynote holds a data URL different from the requested
            // one, and false when they match.
            if (initialDataUrl != this.dataUrl) {
                WebViewFactory.reportPreloadUsage("Lego", true, initialDataUrl)
            } else {
                WebViewFactory.reportPreloadUsage("Lego", false, initialDataUrl)
            }
        }
        // Reloads any tracked view that still shows a different data URL.
        updateUrl(context, templateUrl, initialDataUrl)
    }

    fun updateUrl(context: Context, templateUrl: String?, initialDataUrl: String) {
        templateUrl?.takeIf { it.isNotEmpty() }?.let { LegoParamsManager.setTemplateUrl(it) }
        CoursewareModule.logger.d("LegoWebViewManager updateUrl initialDataUrl:${initialDataUrl}")
        // Views already showing the requested URL are skipped, and destroyed views are never
        // reloaded.
        webViews.forEach {
            if (initialDataUrl != it.dataUrl) {
                if (!it.destroyed) {
                    it.loadDataUrl(initialDataUrl)
                }
            }
        }
    }

    fun getKeynoteView(context: Context, initialDataUrl: String): KeynoteWebView {
        // A cached view is returned only while it is not destroyed; clearing the slot means the
        // next caller gets a new view.
        return if (keynoteWebView != null && !keynoteWebView!!.destroyed) {
            keynoteWebView!!.also {
                keynoteWebView = null
                CoursewareModule.logger.d("LegoWebViewManager getKeynoteView cache isNewVersion:${LegoParamsManager.isNewVersion} url:${it.url}")
            }
        } else {
            // Passes no template, so the URL depends on the template already held by
            // LegoParamsManager; the new view is tracked for later updates.
            WebViewFactory.getLegoWebView(context, initialDataUrl, templateUrl = null)
                    .also {
                        // Builds the URL for the log only, using page index 0.
                        val url = LegoParamsManager.getLegoUrl(initialDataUrl, 0)
                        CoursewareModule.logger.d("LegoWebViewManager getKeynoteView new isNewVersion:${LegoParamsManager.isNewVersion} url:${url}")
                        webViews.add(it)
                    }
        }

    }

    @Synchronized
    fun release() {
        // Views handed out earlier are only dropped from tracking; only the views still cached are
        // destroyed.
        webViews.clear()
        quizWebView?.destroy()
        keynoteWebView?.destroy()
        quizWebView = null
        keynoteWebView = null
    }
}
