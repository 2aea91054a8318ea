/*
 * Keeps cocos courseware WebViews warmed up and builds the URLs they load. updateCocosInfo stores
 * the latest CocosInfo. When its URL list differs from the stored one, it preloads the first URL
 * into the courseware WebView, and also into the quiz WebView when the quiz config is enabled. The
 * WebView instances themselves come from WebViewFactory. buildCoursewareUrl rewrites a data URL
 * through an optional debug preference and an optional resolver, then appends query parameters.
 * The state shared across calls is cocosInfo, the lazily opened debug prefs and urlResolver; most
 * methods lock on the object, but updateCocosInfo and buildCoursewareUrl do not.
 */
package app.cocos.preload

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.common.utility.Logger
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.CocosQuizWebView
import courseware.error.keynote.WebViewFactory
import courseware.error.monitor.CoursewareModule
import app.storage2.PreferenceUtils
import event.listener.FileTypeUtils
import classroom.config.ClassroomConfig
import app.classroom.settings.ClassroomSettingsManager
import edu.drariza.page.CocosInfo

object CocosPreloader {
    /**
     * Last CocosInfo accepted by updateCocosInfo. Null, at start or after clearCocosInfo, makes
     * the next non-null info count as changed.
     */
    private var cocosInfo: CocosInfo? = null
    /**
     * Debug-only preferences "classroom_cocos_debug", opened lazily by buildCoursewareUrl or
     * isTouchEnabled, and only while Logger.debug() is true.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Optional hook: its non-null result replaces the URL in buildCoursewareUrl, and its mere
     * presence can suppress the appended query parameters.
     */
    var urlResolver: CocosUrlResolver? = null

    @JvmStatic
    @Synchronized
    fun getPreloadedWebView(): CocosWebView? {
        return WebViewFactory.getCocosWebView()
    }

    @JvmStatic
    @Synchronized
    fun createWebView(context: Context, initialDataUrl: String): CocosWebView {
        return WebViewFactory.getOrCreateCocosWebView(context, initialDataUrl)
    }

    @Synchronized
    fun preloadCocos(context: Context, initialDataUrl: String?) {
        val existing = getPreloadedWebView()
        // Returns early only when the WebView switch is off and no preloaded view exists; an
        // existing view keeps preloading on even with the switch off.
        if (!FileTypeUtils.isWebViewEnabled() && existing == null) {
            return
        }
        if (initialDataUrl == null || initialDataUrl.isEmpty()) {
            return
        }
        CoursewareModule.logger.debug("cocos keynote webview preload")
        val interactive = createWebView(context, initialDataUrl)
        // Loads only when the view is not already on this URL; the boolean passed to
        // reportPreloadUsage records whether a new load was issued (true) or the existing page
        // reused (false).
        if (initialDataUrl != interactive.dataUrl) {
            interactive.loadUrl(initialDataUrl)
            WebViewFactory.reportPreloadUsage("Cocos", true, initialDataUrl)
        } else {
            WebViewFactory.reportPreloadUsage("Cocos", false, initialDataUrl)
        }
    }

    @Synchronized
    fun preloadQuiz(context: Context, initialDataUrl: String?) {
        val existing = getPreloadedQuizWebView()
        val isPreloadEnabled =
            ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().logEnabled
        // Unlike preloadCocos, the enabled path needs both the WebView switch and the logEnabled
        // setting; a cached quiz view bypasses both checks.
        if ((FileTypeUtils.isWebViewEnabled() && isPreloadEnabled) || existing != null) {
            if (initialDataUrl == null || initialDataUrl.isEmpty()) {
                return
            }
            CoursewareModule.logger.info("cocos quiz webview preload")
            val cocosQuizWebView = createQuizWebView(context, initialDataUrl)
            if (initialDataUrl != cocosQuizWebView.dataUrl) {
                cocosQuizWebView.loadUrl(initialDataUrl)
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun createQuizWebView(context: Context, initialDataUrl: String): CocosQuizWebView {
        return WebViewFactory.getCocosQuizWebView(context, initialDataUrl)
    }

    @JvmStatic
    @Synchronized
    fun getPreloadedQuizWebView(): CocosQuizWebView? {
        return WebViewFactory.getCachedCocosQuizWebView()
    }

    @Synchronized
    fun clearCocosInfo() {
        cocosInfo = null
    }

    /**
     * The cocos courseware changed when there was none or its URLs differ (another courseware or
     * version is served from other URLs).
     */
    private fun isCocosChanged(old: CocosInfo?, new: CocosInfo): Boolean {
        // Lists compare element by element, so the same URLs in a different order still count as a
        // change.
        return old == null || old.cocos_urls != new.cocos_urls
    }

    fun updateCocosInfo(newCocosInfo: CocosInfo?) {
        if (newCocosInfo == null) {
            return
        }
        // Example: info whose URL list equals the stored one does nothing, so a repeated update
        // never reloads.
        if (isCocosChanged(cocosInfo, newCocosInfo)) {
            CoursewareModule.logger.info("try to update cocos info : $newCocosInfo")
            cocosInfo = newCocosInfo
            val appContext = ClassroomConfig.instance.getAppContext()
            val cocosUrls: MutableList<String?>? = newCocosInfo.cocos_urls
            // Only the first URL is preloaded; an empty or null list yields null, which
            // preloadCocos ignores, yet cocosInfo is already stored, so the same list is not
            // retried.
            preloadCocos(appContext, if (cocosUrls == null) null else cocosUrls.firstOrNull())
            if (ClassroomConfig.instance.getBusinessConfig().getQuizConfig()
                    .getEnabled()
            ) {
                val context = ClassroomConfig.instance.getAppContext()
                val list: MutableList<String?>? = newCocosInfo.cocos_urls
                preloadQuiz(context, if (list == null) null else list.firstOrNull())
            }
        }
    }

    fun buildCoursewareUrl(dataUrl: String, isQuiz: Boolean = false): String {
        // Resolution order: debug override first, then resolver, then parameters.
        var targetUrl = dataUrl
        val sb: StringBuffer
        if (Logger.debug()) {
            if (prefs == null) {
                prefs = PreferenceUtils.getSharedPreferences(
                    ClassroomConfig.instance.getAppContext(),
                    "classroom_cocos_debug",
                    0
                )
            }
            val tmpDataUrl =
                if (prefs == null) null else prefs!!.getString("cocos_url", null)
            // A missing "cocos_url" key leaves dataUrl in place.
            targetUrl = if (tmpDataUrl == null) dataUrl else tmpDataUrl
        }
        if (urlResolver != null) {
            val url = urlResolver!!.resolveUrl(targetUrl)
            if (url != null) {
                targetUrl = url
            }
        }
        val didProvider = ClassroomConfig.instance.getAppProperty().deviceIdProvider
        val did = didProvider() as String
        sb = StringBuffer().apply {
            append(targetUrl)
            val index = targetUrl.indexOf("?")
            if (urlResolver != null && targetUrl == dataUrl) {
                // no op
            } else {
                // The separator comes from targetUrl. No "?" or a leading "?" gives
                // "?". A trailing "?" gives "". Otherwise "&" is used, so "a?x=1" gets "&did=...".
                append(if (index <= 0) "?" else if (index == targetUrl.length - 1) "" else "&")
                append("did=$did")
                append("&view_type=" + (if (isQuiz) "quiz" else "courseware"))
                val resolveRoomId = WebViewFactory.resolveRoomId()
                // room_id is added only when resolveRoomId returns non-null.
                if (resolveRoomId != null) {
                    append("&room_id=$resolveRoomId")
                }
                append(
                    "&compressed=" + ClassroomSettingsManager.instance.classroomCoreSettings
                        .coursewareSettings().cocosCompressed
                )
            }
        }

        return sb.toString()
    }

    /**
     * True only when debug logging is on and the "cocos_touch" preference is set; any other case
     * gives false.
     */
    val isTouchEnabled: Boolean
        get() {
            if (Logger.debug()) {
                if (prefs == null) {
                    prefs = PreferenceUtils.getSharedPreferences(
                        ClassroomConfig.instance.getAppContext(),
                        "classroom_cocos_debug",
                        0
                    )
                }
                prefs?.let {
                    return it.getBoolean("cocos_touch", false)
                }
            }
            return false
        }
}
