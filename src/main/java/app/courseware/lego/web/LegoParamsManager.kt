/*
 * Builds the page URLs loaded by the lego web views and holds the interactive state that decides
 * their format. The version chooses between a preview URL and a lego 3.0 URL. tryUpdateInteractive
 * accepts changed InteractiveInfo and copies its first template URL and its version through
 * updateFromInfo. It then asks LegoWebViewManager to preload that info's first data URL. Both
 * builders start from templateUrl when it is set, or else from a built-in base, then add page
 * parameters, the encoded data URL and the common parameters; reset restores the defaults.
 */
package app.courseware.lego.web

import android.content.Context
import android.net.Uri
import app.classroom.settings.ClassroomSettingsManager
import app.courseware.lego.web.InteractiveInfoUtilsKt.isInteractiveChanged
import classroom.config.ClassroomConfig
import com.bytedance.common.utility.Logger
import courseware.error.keynote.WebViewFactory
import courseware.error.monitor.CoursewareModule
import edu.drariza.page.InteractiveInfo
import edu.drariza.page.InteractiveVersion

object LegoParamsManager {

    /**
     * Last info accepted by tryUpdateInteractive, used as the baseline when checking whether new
     * info has changed.
     */
    var interactiveInfo: InteractiveInfo? = null
        private set
    val defaultVersion = InteractiveVersion.InteractiveVersionDefault
    var version: InteractiveVersion = defaultVersion
        private set

    /**
     * Set by updateFromInfo and by LegoWebViewManager; when null or empty, both builders fall back
     * to a built-in base URL.
     */
    private var templateUrl: String? = null

    val isNewVersion: Boolean
        get() = version == InteractiveVersion.InteractiveVersionLego

    fun setTemplateUrl(url: String?) {
        templateUrl = url
    }

    /**
     * Only the lego version uses buildLegoUrl; the default version, or any other, gets the preview
     * format.
     */
    fun getLegoUrl(dataUrl: String, index: Int, isQuiz: Boolean = false): String {
        return if (isNewVersion) buildLegoUrl(dataUrl, index, isQuiz) else buildPreviewUrl(dataUrl, index)
    }

    fun buildPreviewUrl(dataUrl: String, index: Int): String {
        val baseUrl =
            if (templateUrl.isNullOrEmpty()) {
                // When isBoe() is true a staging base is chosen instead of the production one.
                if (ClassroomConfig.get().networkConfig.isBoe()) {
                    "https://staging-interaction.example/lego/preview/interaction/"
                } else {
                    "https://interaction.example/lego/preview/interaction/"
                }
            } else {
                // templateUrl is a mutable property and cannot be smart-cast, so the assertion
                // after the expression covers this branch, which is reached only when it was
                // non-empty.
                templateUrl
            }!!
        val urlBuilder = StringBuilder(baseUrl)
        // The base may already carry a query: a base ending in "/interaction/" gets
        // "?role=student", while a base containing "?x=1" gets "&role=student".
        if (!baseUrl.contains("?")) {
            urlBuilder.append("?role=student")
        } else {
            urlBuilder.append("&role=student")
        }
        urlBuilder.append("&page_index=${index}")
                .append("&page_type=classroom")
                .append("&data_url=")
                .append(Uri.encode(dataUrl))
        appendCommonParams(urlBuilder)
        return urlBuilder.toString()
    }

    fun buildLegoUrl(url: String, index: Int, isQuiz: Boolean): String {
        val compressed = ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings().legoCompressed
        var defaultUrl = if (templateUrl.isNullOrEmpty()) {
            if (ClassroomConfig.get().networkConfig.isBoe()) {
                "http://staging-classroom.example/elego/classroom/"
            } else {
                "https://classroom.example/elego/classroom/"
            }
        } else {
            templateUrl
        }!!

        // In debug builds only, a non-empty "template_url" in the "classroom_lego_debug"
        // preferences overrides both the template and the built-in base.
        if (Logger.debug()) {
            val pref = ClassroomConfig.get().appContext.getSharedPreferences("classroom_lego_debug", Context.MODE_PRIVATE)
            val setting = pref.getString("template_url", null)
            if (!setting.isNullOrEmpty()) {
                defaultUrl = setting
            }
        }

        val urlBuilder = StringBuilder(defaultUrl)
        if (!defaultUrl.contains("?")) {
            urlBuilder.append("?page_index=$index")
        } else {
            urlBuilder.append("&page_index=$index")
        }
        urlBuilder.append("&data_url=")
                .append(Uri.encode(url))
                .append("&compressed=$compressed")
                .append("&view_type=${if (isQuiz) "quiz" else "courseware"}")
                .append("&lego=3.0")
        appendCommonParams(urlBuilder)
        return urlBuilder.toString()
    }

    /**
     * Every parameter starts with &, so the caller must already have opened the query; room_id is
     * added only when resolveRoomId returns a value.
     */
    fun appendCommonParams(urlBuilder: StringBuilder) {
        urlBuilder.append("&did=${ClassroomConfig.get().appProperty.deviceIdProvider.invoke()}")
        urlBuilder.append("&aid=${ClassroomConfig.get().appProperty.aid}")
        urlBuilder.append("&app_version=${ClassroomConfig.get().appProperty.appVersion}")
        urlBuilder.append("&sdk_version=6.8.2")
        WebViewFactory.resolveRoomId()?.let { roomId ->
            urlBuilder.append("&room_id=${roomId}")
        }
    }

    fun tryUpdateInteractive(info: InteractiveInfo?) {
        // Null info, or info that isInteractiveChanged reports as unchanged, is ignored, so the
        // same content is not preloaded again.
        if (info != null && isInteractiveChanged(interactiveInfo, info)) {
            interactiveInfo = info
            updateFromInfo(info)
            CoursewareModule.logger.i("LegoParamsManager tryUpdateInteractive changed interactive_info:${info} templateUrl:${templateUrl}")
            // Runs after updateFromInfo so the preload sees the new version and template; it
            // returns early when the info has no data URL.
            LegoWebViewManager.preload(ClassroomConfig.get().appContext, info.interactive_data_urls?.firstOrNull()
                    , info.interactive_template_urls?.firstOrNull())
        }
    }

    fun updateFromInfo(info: InteractiveInfo?) {
        info ?: return
        // Only the first template is used; a null or empty list yields null, which clears any
        // earlier template.
        val templateUrl = info.interactive_template_urls?.firstOrNull()
        setTemplateUrl(templateUrl)
        // A missing version falls back to the default, which gives preview URLs.
        version = info.version ?: defaultVersion
    }

    fun reset() {
        interactiveInfo = null
        version = defaultVersion
        templateUrl = null
    }
}
