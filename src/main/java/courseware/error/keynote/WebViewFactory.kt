/*
 * Keeps at most one courseware web view per engine key ("Lego", "Quiz", "Cocos", "Cocos_Quiz") in
 * a process-wide map of soft references, and builds a view only when no live cached one exists.
 * loadCourseWareWebView is the entry point: it stores the room ID and courseware info in companion
 * fields, saves the info for up to three rooms in shared preferences, and then preloadWebViews
 * builds the views that the settings allow. The getters reuse a cached view while its reference is
 * set and it is not destroyed; otherwise a builder creates one and replaces the map entry. Flags
 * set when a view is created feed the report methods, and onDestroy tears the cached views down.
 */
package courseware.error.keynote

import android.content.Context
import classroom.config.ClassroomConfig
import app.screenshot.GsonHolder
import app.worker.EventLogger
import app.classroom.settings.ClassroomSettingsManager
import courseware.error.monitor.CourseBridgeLogger
import app.courseware.lego.web.LegoParamsManager
import app.cocos.preload.CocosPreloader
import classroom.quiz.lego.EngineType
import event.listener.FileTypeUtils
import app.storage2.PreferenceUtils
import com.edu.classroom.courseware.api.provider.keynote.lego.BaseLegoWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.CocosQuizWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.quiz.LegoQuizWebView
import edu.drariza.page.CocosInfo
import edu.drariza.page.Courseware
import edu.drariza.page.InteractiveInfo
import java.lang.ref.SoftReference
import org.json.JSONObject

class WebViewFactory {

    companion object {
        /**
         * Preference file and keys. The value under roomIdKey holds entries of the form
         * roomId_time, joined by "#". Each room's serialized info is stored under a prefix plus
         * its slot index, which is 0 to 2.
         */
        private var tableName = "webview_factory_table_name"
        private var roomIdKey = "webview_factory_room_id_key"
        private var entrySeparator = "#"
        private var fieldSeparator = "_"
        private var cocosInfoKeyPrefix = "webview_factory_cocos_info_"
        private var legoInfoKeyPrefix = "webview_factory_lego_info_"

        /**
         * Info from the last courseware loaded. When it is set, the Lego and Quiz builders
         * configure LegoParamsManager from it and ignore their templateUrl argument.
         */
        var interactiveInfo: InteractiveInfo? = null

        var cocosInfo: CocosInfo? = null

        /**
         * Set on every loadCourseWareWebView call, even when courseware is null; resolveRoomId
         * falls back to it.
         */
        var roomId: String? = null

        /**
         * KeynoteWebView 缓存map, key是课件渲染引擎的类型
         */
        private val webViewMap = hashMapOf<String, SoftReference<BaseLegoWebView>>()

        /**
         * 是否预加载过cocos webview
         */
        private var cocosPreloaded: Boolean = false

        /**
         * 是否预加载过lego webview
         */
        private var legoPreloaded: Boolean = false

        /**
         * 是否开启fastload，默认是false
         */
        private var fastLoad = false

        /**
         * 保存课件信息并预加载课件WebView
         */
        fun loadCourseWareWebView(context: Context, roomId: String?, courseware: Courseware?, isPreload: Boolean) {
            // Assigned before the null check, so a call with null courseware still replaces the
            // stored room ID.
            WebViewFactory.roomId = roomId
            if (courseware != null) {
                // A call that is not a preload returns early when any live view is cached, so that
                // view is reused without saving or re-reading the info. A preload call always
                // continues, but the getters still reuse any cached view.
                if (!isPreload && checkWebViewExist()) {
                    return
                }
                CourseBridgeLogger.d("WebViewFactory#loadCourseWareWebView, room id : $roomId")
                saveCourseWareInfo(context, roomId, courseware)
                // The fields must be set before preloadWebViews, because the Lego and Quiz
                // builders read interactiveInfo.
                interactiveInfo = courseware.interactive_info
                cocosInfo = courseware.cocos_info
                preloadWebViews(context, interactiveInfo, cocosInfo, isPreload)
            }
        }

        /**
         * 保存课件信息
         * 课件最多只存储3份，存储满之后每次新增一个课件则将最久之前没有保存的课件删除
         * raw数据存储：roomId_time#roomId_time#roomId_time
         * 保存(更新)课件信息，遵循以下原则：
         * 1、优先更新已存的课件
         * 2、若没有，若当前存储队列未满将当前课件数据存入队列
         * 3、若当前存储队列已满，用当前需要保存的课件替换掉时间最久前的课件
         */
        private fun saveCourseWareInfo(context: Context, roomId: String?, courseware: Courseware?) {
            // Nothing is persisted for a blank room ID or a null courseware.
            if (roomId.isNullOrBlank() || courseware == null) {
                return
            }
            // Saving happens only when at least one kind of info is present.
            if (courseware.interactive_info != null || courseware.cocos_info != null) {
                CourseBridgeLogger.d("WebViewFactory#saveCourseWareInfo, room id : $roomId")
                val prefs = PreferenceUtils.getSharedPreferences(
                    context,
                    tableName,
                    Context.MODE_PRIVATE
                )
                //在这里创造key 要根据id来确定是几号存储位
                val editor = prefs.edit()
                val preRoomId = prefs.getString(roomIdKey, null)
                var index = 0
                // On the first save the raw value holds a single entry, and the info goes to slot
                // 0.
                if (preRoomId == null) {
                    val value = "${roomId}_${System.currentTimeMillis()}"
                    editor.putString(roomIdKey, value)
                } else {
                    val idList = mutableListOf<String>()
                    val timeList = mutableListOf<String>()
                    // Only the first three entries are read. An entry that does not split into
                    // exactly two fields is skipped.
                    preRoomId.split(entrySeparator).take(3).map { e ->
                        val ss = e.split(fieldSeparator)
                        if (ss.size == 2) {
                            idList.add(ss[0])
                            timeList.add(ss[1])
                        }
                    }
                    //课件存储策略
                    if (idList.contains(roomId)) {
                        // A known room keeps its slot and only its timestamp is refreshed.
                        index = idList.indexOf(roomId)
                        timeList[index] = System.currentTimeMillis().toString()
                    } else if (timeList.size < 3) {
                        // With a free slot, the new room is appended and its slot is the old list
                        // size; for example, two stored entries give index 2.
                        index = timeList.size
                        idList.add(roomId)
                        timeList.add(System.currentTimeMillis().toString())
                    } else {
                        // With all three slots full, the entry with the oldest timestamp is
                        // replaced. The times are compared as strings, which matches numeric order
                        // when they have the same number of digits. For example, times "1700",
                        // "1500" and "1600" give index 1, and index stays 0 when the first entry
                        // is the oldest.
                        var minTime = timeList[0]
                        timeList.forEachIndexed { i, s ->
                            if (s < minTime) {
                                index = i
                                minTime = s
                            }
                        }
                        idList[index] = roomId
                        timeList[index] = System.currentTimeMillis().toString()
                    }
                    // Rebuilds the raw value in slot order. idList always has at least one entry
                    // here, so there is always a trailing "#" for the next step to drop.
                    val newPre = StringBuilder()
                    idList.forEachIndexed { i, s ->
                        newPre.append(s).append(fieldSeparator).append(timeList[i]).append(
                            entrySeparator)
                    }
                    newPre.deleteCharAt(newPre.length - 1)
                    editor.putString(roomIdKey, newPre.toString())
                }
                // The slot index ties the room entry to its Lego and Cocos info keys.
                val legoKey = "${legoInfoKeyPrefix}$index"
                val cocosKey = "${cocosInfoKeyPrefix}$index"
                val legoValue = courseware.interactive_info?.let { GsonHolder.gson.toJson(it) }
                val cocosValue = courseware.cocos_info?.let { GsonHolder.gson.toJson(it) }
                // Passing a null value to putString removes the key, so a courseware without one
                // kind of info clears that slot's old data.
                editor.putString(legoKey, legoValue)
                editor.putString(cocosKey, cocosValue)
                // apply writes the changes asynchronously.
                editor.apply()
            }
        }

        /**
         * 检查是否存在预加载的WebView
         */
        fun checkWebViewExist(): Boolean {
            // A view counts only if its soft reference has not been cleared and the view is not
            // destroyed.
            val result = webViewMap.any {
                val webView = it.value.get()
                webView != null && !webView.destroyed
            }
            CourseBridgeLogger.d("WebViewFactory#checkWebViewExist , result : $result")
            return result
        }

        /**
         * 预加载课件WebView
         */
        fun preloadWebViews(context: Context, legoInfo: InteractiveInfo?, cocosInfo: CocosInfo?, isPreload: Boolean) {
            // A Lego view needs both the first data URL and the first template URL.
            if (legoInfo != null) {
                val legoUrl = legoInfo.interactive_data_urls?.firstOrNull()
                val templateUrl = legoInfo.interactive_template_urls?.firstOrNull()
                if (!legoUrl.isNullOrBlank() && !templateUrl.isNullOrBlank()) {
                    // The main Lego view is built only when the web view settings' trace flag is
                    // on.
                    if (ClassroomSettingsManager.instance.getClassroomCoreSettings().webViewSettings().getTraceEnabled()) {
                        getLegoWebView(context, legoUrl, templateUrl, isPreload)
                    }
                    // 按配置预加载quiz的webview
                    if (ClassroomConfig.getInstance().getBusinessConfig().getQuizConfig().getEnabled() && ClassroomSettingsManager.instance.getClassroomCoreSettings().webViewSettings().getOverlayEnabled()) {
                        getLegoQuizWebView(context, legoUrl, templateUrl)
                    }
                }
            }
            // The Cocos view depends on FileTypeUtils.isWebViewEnabled and a non-blank first Cocos
            // URL. Preloading never builds the Cocos quiz view.
            if (FileTypeUtils.isWebViewEnabled() && cocosInfo != null) {
                val cocosUrl = cocosInfo.cocos_urls?.firstOrNull()
                if (!cocosUrl.isNullOrBlank()) {
                    getOrCreateCocosWebView(context, cocosUrl, isPreload)
                }
            }
        }

        /**
         * 释放webview
         */
        fun onDestroy() {
            CourseBridgeLogger.i("WebViewFactory#onDestroy")
            // roomId and both preload flags are left as they are; only fastLoad and the info
            // fields are reset.
            fastLoad = false
            interactiveInfo = null
            cocosInfo = null
            // Each live view is destroyed and its reference cleared, then the map is emptied, so
            // every later getter builds fresh views.
            webViewMap.values.forEach {
                val webview = it.get()
                if (webview != null && !webview.destroyed) {
                    webview.destroy()
                }
                it.clear()
            }
            webViewMap.clear()
        }

        fun reportPreloadUsage(
            webViewType: String,
            isUseFastLoad: Boolean,
            dataUrl: String
        ) {
            val generalParams = JSONObject()
            val resourceParams = JSONObject()
            // The checks run in priority order: 2 if fast load was used, else 1 if the preload
            // flag is set, else 0 if the fastLoad field is false, else 3. For example, with
            // isUseFastLoad false, cocosPreloaded false and fastLoad false, the value is 0.
            if (webViewType == "Cocos") {
                var useType = 3
                if (isUseFastLoad) {
                    useType = 2 //强制走fastload场景
                } else if (cocosPreloaded) {
                    useType = 1 // 曾经走过预加载场景
                } else if (!fastLoad) {
                    useType = 0 // 没走过预加载也没走过fastload场景
                }

                generalParams.put("cocos_use_preload", useType)
                resourceParams.put("cocos_resource_url", dataUrl)
            } else {
                var useType = 3
                if (isUseFastLoad) {
                    useType = 2
                } else if (legoPreloaded) {
                    useType = 1
                } else if (!fastLoad) {
                    useType = 0
                }
                generalParams.put("lego_use_preload", useType)
                resourceParams.put("lego_resource_url", dataUrl)
            }

            EventLogger.logEvent(
                "classroom_courseware_preload_service",
                generalParams,
                null,
                resourceParams
            )
        }

        /**
         * The metric name is built from the engine, the preload state and the load type. For
         * example, a Cocos duration with cocosPreloaded true and fastLoad false is logged as
         * cocos_first_show_duration_with_preload.
         */
        fun reportFirstShowDuration(isCocosDuration: Boolean, duration: Long) {
            var preloadState = "without"
            var engineType = "lego"
            if (isCocosDuration) {
                if (cocosPreloaded || fastLoad) {
                    preloadState = "with"
                }
                engineType = "cocos"
            } else if (legoPreloaded || fastLoad) {
                preloadState = "with"
            }
            // The load type depends only on the fastLoad field, not on which engine is reported.
            val loadType = if (fastLoad) "fastload" else "preload"
            val report = JSONObject().put("${engineType}_first_show_duration_${preloadState}_$loadType", duration)
            EventLogger.logEvent(
                "classroom_courseware_preload_service",
                null,
                report,
                null
            )
        }

        /**
         * Logged only when a Lego or Cocos view is newly created. The value is 1 when the creating
         * call passed isPreload false, otherwise 0.
         */
        private fun reportPreloadType(
            webViewType: String,
            isFastloadScene: Boolean,
            dataUrl: String
        ) {
            val generalParams = JSONObject()
            val resourceParams = JSONObject()
            if (webViewType == "Cocos") {
                generalParams.put("cocos_preload_type", if (isFastloadScene) 1 else 0)
                resourceParams.put("cocos_resource_url", dataUrl)
            } else {
                generalParams.put("lego_preload_type", if (isFastloadScene) 1 else 0)
                resourceParams.put("lego_resource_url", dataUrl)
            }
            EventLogger.logEvent(
                "classroom_courseware_preload_service",
                generalParams,
                null,
                resourceParams
            )
        }

        /**
         * The room ID from ClassroomConfig wins; the stored roomId is used only when that one is
         * null or empty.
         */
        fun resolveRoomId(): String? {
            val preRoomId = ClassroomConfig.getInstance().getRoomId()
            return if (preRoomId.isNullOrEmpty()) roomId else preRoomId
        }

        /**
         * 获取KeynoteWebView
         */
        fun getLegoWebView(context: Context, urlString: String, templateUrl: String?, isPreload: Boolean = true): KeynoteWebView {
            // The preload flag is updated and reported only when a new view is built; reusing a
            // cached view changes neither.
            var keynoteWebView = getWebViewByType<KeynoteWebView>("Lego")
            if (keynoteWebView == null) {
                keynoteWebView = buildLegoWebView(context, urlString, templateUrl)
                // The flag is set from the creating call's !isPreload, so a later creation
                // overwrites it.
                legoPreloaded = !isPreload
                reportPreloadType("Lego", !isPreload, urlString)
            }
            return keynoteWebView
        }

        /**
         * 获取quiz的KeynoteWebView
         */
        fun getLegoQuizWebView(context: Context, urlString: String, templateUrl: String?): LegoQuizWebView {
            // Quiz views are reused or built without touching any preload flag or report.
            return getWebViewByType<LegoQuizWebView>("Quiz") ?: buildQuizWebView(context, urlString, templateUrl)
        }

        /**
         * 获取缓存的 cocos webview
         */
        fun getCocosWebView(): CocosWebView? {
            // Never builds a view, and returns null when none is cached or alive.
            return getWebViewByType<CocosWebView>("Cocos")
        }

        fun getOrCreateCocosWebView(context: Context, urlString: String, isPreload: Boolean = true): CocosWebView {
            // Follows the same reuse, flag and report steps as getLegoWebView, but for Cocos.
            var cocosWebView = getWebViewByType<CocosWebView>("Cocos")
            if (cocosWebView == null) {
                cocosWebView = buildCocosWebView(context, urlString)
                cocosPreloaded = !isPreload
                reportPreloadType("Cocos", !isPreload, urlString)
            }
            return cocosWebView
        }

        /**
         * 获取缓存的 cocos quiz webview
         */
        fun getCachedCocosQuizWebView(): CocosQuizWebView? {
            // Lookup only, with no creation, unlike getCocosQuizWebView.
            return getWebViewByType<CocosQuizWebView>("Cocos_Quiz")
        }

        fun getCocosQuizWebView(context: Context, urlString: String): CocosQuizWebView {
            return getWebViewByType<CocosQuizWebView>("Cocos_Quiz") ?: buildCocosQuizWebView(context, urlString)
        }

        /**
         * 根据WebView类型获取对应的WebView。
         *
         * @param type WebView类型字符串。可选值： "Cocos", "Lego", "Quiz", "Cocos_Quiz"。
         * @return 返回类型为 BaseLegoWebView 或其子类的 WebView 实例，如果 WebView 不存在或者类型转换失败，返回null。
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : BaseLegoWebView> getWebViewByType(type: String): T? {
            // A cleared or destroyed entry returns null but stays in the map until a builder
            // overwrites it.
            val webView = webViewMap[type]?.get()
            if (webView == null || webView.destroyed) {
                return null
            }
            return try {
                webView as? T
            } catch (exception: Exception) {
                CourseBridgeLogger.e("WebViewFactory#getWebViewByType cast fail", exception)
                null
            }

        }

        private fun buildLegoWebView(context: Context, urlString: String, templateUrl: String?): KeynoteWebView {
            // LegoParamsManager must be updated before buildLegoUrl and isNewVersion are read, so
            // the URL and controller match the current courseware.
            interactiveInfo?.let {
                LegoParamsManager.updateFromInfo(it)
            } ?: let {
                templateUrl?.let {
                    LegoParamsManager.setTemplateUrl(templateUrl)
                }
            }
            CourseBridgeLogger.d("WebViewFactory#buildLegoWebView, url : $urlString")
            val keynoteWebView = KeynoteWebView(context)
            // The main view passes false as the last argument; the quiz builder passes true.
            keynoteWebView.loadUrl(LegoParamsManager.buildLegoUrl(urlString, 0, false))
            val isNewEngine = LegoParamsManager.isNewVersion
            keynoteWebView.createWebController(isNewEngine)
            keynoteWebView.dataUrl = urlString
            // The map holds only a soft reference, so the caller has to keep the returned view
            // referenced or it may be collected.
            webViewMap["Lego"] = SoftReference(keynoteWebView)
            return keynoteWebView
        }

        private fun buildCocosWebView(context: Context, urlString: String): CocosWebView {
            CourseBridgeLogger.d("WebViewFactory#buildCocosWebView, url : $urlString")
            val cocosWebView = CocosWebView(context)
            val url = CocosPreloader.buildCoursewareUrl(urlString)
            cocosWebView.loadUrl(url)
            // onStartLoad is called after loadUrl has started the load.
            cocosWebView.onStartLoad()
            cocosWebView.dataUrl = urlString
            // Replaces any stale Cocos entry with the new view.
            webViewMap["Cocos"] = SoftReference(cocosWebView)
            return cocosWebView
        }

        private fun buildQuizWebView(context: Context, urlString: String, templateUrl: String?): LegoQuizWebView {
            // Configures LegoParamsManager the same way as buildLegoWebView, before the URL is
            // built.
            interactiveInfo?.let {
                LegoParamsManager.updateFromInfo(it)
            } ?: let {
                templateUrl?.let {
                    LegoParamsManager.setTemplateUrl(templateUrl)
                }
            }
            CourseBridgeLogger.d("WebViewFactory#buildQuizWebView, url : $urlString")
            val quizWebView = LegoQuizWebView(context)

            quizWebView.loadUrl(LegoParamsManager.buildLegoUrl(urlString, 0, true))
            val isNewEngine = LegoParamsManager.isNewVersion
            // The quiz engine type comes from the same isNewVersion flag that chose the main
            // view's controller.
            quizWebView.setEngineType(if (isNewEngine) EngineType.LEGO_V2 else EngineType.LEGO_V1)
            quizWebView.dataUrl = urlString
            webViewMap["Quiz"] = SoftReference(quizWebView)
            return quizWebView
        }

        private fun buildCocosQuizWebView(context: Context, urlString: String): CocosQuizWebView {
            CourseBridgeLogger.d("WebViewFactory#buildCocosWebView, url : $urlString")
            val cocosQuizWebView = CocosQuizWebView(context)
            // Unlike the main Cocos view, this one passes true to buildCoursewareUrl, and its
            // engine type is always COCOS.
            cocosQuizWebView.loadUrl(CocosPreloader.buildCoursewareUrl(urlString, true))
            cocosQuizWebView.setEngineType(EngineType.COCOS)
            cocosQuizWebView.dataUrl = urlString
            // Stored under "Cocos_Quiz", which both Cocos quiz getters read.
            webViewMap["Cocos_Quiz"] = SoftReference(cocosQuizWebView)
            return cocosQuizWebView
        }
    }
}
