/*
 * Keeps one shared record of the courseware page on screen and turns its display lifecycle into
 * log events and monitor metrics. setCurrentPage picks the page and whether it is the first one,
 * and recordLoadTime and updateInteractiveVersion add the load timestamps and version label used
 * as trace ids and tags. logShowBegin stamps a start time, and the matching logShowEnd or
 * logShowFailure measures from it, logs the page result and clears the stamp so the end is logged
 * only once. onPageEvent turns page events into failures while a show is pending, and
 * initShowCounts arms the per-type first-show flags that getShowCount then consumes.
 */
package classroom.quiz.logging

import android.os.Bundle
import androidx.core.os.bundleOf
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.classroom.settings.ClassroomSettingsManager
import app.ntp.SntpClient
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import courseware.error.keynote.StatusCodes
import courseware.error.keynote.WebViewFactory
import courseware.error.monitor.CoursewareModule
import edu.drariza.page.Courseware
import edu.drariza.page.FileType
import edu.drariza.page.InteractiveVersion
import org.json.JSONObject

/**
 * All state lives in this singleton, so every caller shares one current page, one start stamp and
 * one set of load times; a second page's calls overwrite the first's.
 */
object CoursewareShowLogger {
    /**
     * Page that events are charged to; null means no page is shown, and its coursewareId and
     * pageId go into most events.
     */
    private var currentPage: KeynotePage? = null
    /**
     * Starts true and is then recomputed by each setCurrentPage; it controls the
     * enter_room_action_id field and the extra first-page result keys.
     */
    private var firstPage = true
    /**
     * SNTP time in milliseconds set by logShowBegin; 0 means no show is pending, and it doubles as
     * the trace id whenever no file type is given.
     */
    private var pageStartTime: Long = 0
    /**
     * Reported as data_load_status only when the current page is interactive.
     */
    private var interactiveStatus = 0
    /**
     * Each load time keeps only the first nonzero value until setCurrentPage(null) clears it to 0.
     */
    private var cocosLoadTime: Long = 0
    private var interactiveLoadTime: Long = 0
    /**
     * Label set by updateInteractiveVersion and attached to most events; it is not reset when the
     * page is cleared.
     */
    private var interactiveType = "unKnown"

    val isFirstPage: Boolean
        get() = firstPage

    /**
     * A null file type fills both slots if they are still empty. Example: recordLoadTime(null,
     * 100) then recordLoadTime(Cocos, 200) leaves cocos at 100 and interactive at 100, since the
     * second call finds the cocos slot already set.
     */
    fun recordLoadTime(fileType: FileType?, loadTime: Long) {
        if (fileType == null) {
            if (cocosLoadTime == 0L) cocosLoadTime = loadTime
            if (interactiveLoadTime == 0L) interactiveLoadTime = loadTime
        } else {
            if (fileType == FileType.FileTypeCocos) {
                if (cocosLoadTime == 0L) cocosLoadTime = loadTime
            } else {
                if (interactiveLoadTime == 0L) interactiveLoadTime = loadTime
            }
        }
    }

    fun setInteractiveStatus(status: Int) {
        interactiveStatus = status
    }

    /**
     * firstPage is taken from the page being replaced, before it is overwritten. Example: null to
     * A gives true, A to B gives false, and B to null then null to C gives true again.
     */
    fun setCurrentPage(page: KeynotePage?) {
        firstPage = currentPage == null
        currentPage = page
        // Clearing the page also clears the interactive status and both load times, but leaves
        // pageStartTime and interactiveType as they are.
        if (currentPage == null) {
            interactiveStatus = 0
            cocosLoadTime = 0L
            interactiveLoadTime = 0L
        }
    }

    /**
     * Maps the courseware's interactive version to a label; a missing info block or any other
     * version gives "unKnown".
     */
    fun updateInteractiveVersion(courseware: Courseware) {
        val version = courseware.interactive_info?.version
        interactiveType = if (version != null) {
            when (version) {
                InteractiveVersion.InteractiveVersionDefault -> {
                    "lego_1.0"
                }
                InteractiveVersion.InteractiveVersionLego -> {
                    "lego_2.0"
                }
                else -> {
                    "unKnown"
                }
            }
        } else {
            "unKnown"
        }
    }

    fun logCoursewareInfo(
        duration: Long,
        coursewareId: String,
        status: Int = 0,
        code: String = "",
        cause: String? = null
    ) {
        // The later of the two load times picks the trace id; a tie, including both still 0, picks
        // interactive. Example: cocos 500 and interactive 300 give Cocos and trace id "500", and
        // both at 0 give trace id "".
        val type = if (cocosLoadTime > interactiveLoadTime) {
            FileType.FileTypeCocos
        } else {
            FileType.FileTypeInteractive
        }
        CoursewareModule.logger.info(
            "courseware_info_get",
            bundleOf(
                "duration" to duration.toString(),
                "courseware_id" to coursewareId,
                "status" to StatusCodes.instance.toStatusCode(status),
                "err_code" to code,
                "trace_id" to getTraceId(type),
                "interactive_type" to interactiveType,
                "cause" to cause
            )
        )
    }

    /**
     * Returns the stored timestamp as a decimal string, or an empty string while it is still 0. A
     * null or unlisted file type reads pageStartTime. Example: an interactive load time of 1700
     * gives "1700".
     */
    private fun getTraceId(fileType: FileType?): String {
        val loadTime = when (fileType) {
            null -> pageStartTime
            FileType.FileTypeCocos -> cocosLoadTime
            FileType.FileTypeInteractive -> interactiveLoadTime
            else -> pageStartTime
        }
        if (loadTime == 0L) {
            return ""
        } else {
            return loadTime.toString()
        }
    }

    /**
     * Reads the first-show flag without clearing it (replace is false), so a later logPageShow for
     * the same type still sees the pending 1.
     */
    fun logWebViewShow(fileType: FileType, duration: Long, status: Int) {
        CoursewareModule.logger.info(
            "courseware_webview_show",
            bundleOf(
                "duration" to duration.toString(), "status" to StatusCodes.instance.toStatusCode(
                    status
                ),
                "courseware_id" to currentPage?.coursewareId,
                "err_code" to "not_support",
                "page_id" to currentPage?.pageId,
                "page_file_type" to getFileTypeName(fileType),
                "trace_id" to getTraceId(fileType),
                "enter_room_action_id" to if (firstPage) {
                    EnterRoomMonitor.instance.enterRoomActionId
                } else {
                    ""
                },
                "page_file_type_first_show" to getShowCount(fileType, false),
                "interactive_type" to interactiveType
            )
        )
    }

    fun logPageShow(
        duration: Long,
        statusCode: Int = 0,
        code: String = "",
        cause: String? = null
    ) {
        // Every type other than interactive, including a null page, reports a data load status of
        // 2; statusCode itself goes into the separate status field.
        val status: Int = if (currentPage?.pageType == FileType.FileTypeInteractive) {
            interactiveStatus
        } else {
            2
        }
        CoursewareModule.logger.info(
            "courseware_page_show",
            bundleOf(
                "duration" to duration.toString(),
                "status" to StatusCodes.instance.toStatusCode(statusCode),
                "courseware_id" to currentPage?.coursewareId,
                "err_code" to code,
                "cause" to cause,
                "page_id" to currentPage?.pageId,
                "trace_id" to getTraceId(currentPage?.pageType),
                "data_load_status" to status.toString(),
                "enter_room_action_id" to if (firstPage) {
                    EnterRoomMonitor.instance.enterRoomActionId
                } else {
                    ""
                },
                "interactive_type" to interactiveType,
                "page_file_type_first_show" to getShowCount(currentPage?.pageType),
                "page_file_type" to getFileTypeName(currentPage?.pageType)
            )
        )
    }

    /**
     * The trace id always comes from the interactive load time, whatever the current page type is.
     */
    fun logDataLoadNotSupported(duration: Long, status: Int) {
        CoursewareModule.logger.info(
            "courseware_data_load",
            bundleOf(
                "duration" to duration.toString(),
                "courseware_id" to currentPage?.coursewareId,
                "status" to StatusCodes.instance.toStatusCode(status),
                "err_code" to "not_support",
                "page_id" to currentPage?.pageId,
                "trace_id" to getTraceId(FileType.FileTypeInteractive),
                "interactive_type" to interactiveType
            )
        )
    }

    /**
     * The file type comes from the caller, while the page and courseware ids still come from the
     * current page.
     */
    fun logTemplateShow(
        fileType: FileType,
        duration: Long,
        status: Int = 0,
        code: String = "",
        cause: String? = null
    ) {
        CoursewareModule.logger.info(
            "courseware_template_show",
            bundleOf(
                "duration" to duration.toString(),
                "status" to StatusCodes.instance.toStatusCode(status),
                "courseware_id" to currentPage?.coursewareId,
                "err_code" to code,
                "page_id" to currentPage?.pageId,
                "page_file_type" to getFileTypeName(fileType),
                "trace_id" to getTraceId(fileType),
                "interactive_type" to interactiveType,
                "cause" to cause
            )
        )
    }

    /**
     * Null and unlisted types map to "static". The returned names are also the keys of showCounts.
     */
    private fun getFileTypeName(fileType: FileType?): String {
        val type: String
        if (fileType == null) {
            type = "static"
        } else {
            when (fileType) {
                FileType.FileTypeStatic -> type = "static"
                FileType.FileTypeH5 -> type = "h5"
                FileType.FileTypeCocos -> type = "cocos"
                FileType.FileTypeInteractive -> type = "interactive"
                else -> type = "static"
            }
        }

        return type
    }

    fun logShowBegin(from: String) {
        // Set before the bundle is built, so getTraceId(null) below returns this new stamp as the
        // trace id.
        pageStartTime = SntpClient.getRealTimeMillis()
        CoursewareModule.logger.info(
            "courseware_show_begin",
            bundleOf(
                "courseware_id" to currentPage?.coursewareId,
                "page_id" to currentPage?.pageId,
                "file_type" to getFileTypeName(currentPage?.pageType),
                "first_page" to if (firstPage) 1 else 0,
                "trace_id" to getTraceId(null),
                "enter_room_action_id" to if (firstPage) {
                    EnterRoomMonitor.instance.enterRoomActionId
                } else {
                    ""
                },
                "from" to from
            ).apply { putReleaseSettings(this) }
        )
    }

    fun logShowEnd(
        pageId: String?,
        duration: Long,
        rebuild: Boolean = false,
        activeImage: Int = -1,
        hitGecko: Int = -1
    ) {
        // A null pageId also matches when no page is set, because null equals null here.
        if (pageId == currentPage?.pageId) {
            val typeName = getFileTypeName(currentPage?.pageType)
            // The show_end and page_show events need a pending begin. Their duration is measured
            // here from the SNTP clock, while the caller's duration feeds only the monitor metrics
            // below.
            if (pageStartTime > 0L) {
                val duration2 = SntpClient.getRealTimeMillis() - pageStartTime
                CoursewareModule.logger.info(
                    "courseware_show_end",
                    bundleOf(
                        "courseware_id" to currentPage?.coursewareId,
                        "page_id" to pageId,
                        "duration" to duration2,
                        "status" to 0,
                        "enter_type" to EnterRoomMonitor.instance.getEnterType(),
                        "file_type" to typeName,
                        "trace_id" to getTraceId(null),
                        "enter_room_action_id" to if (firstPage) {
                            EnterRoomMonitor.instance.enterRoomActionId
                        } else {
                            ""
                        }
                    ).apply { putReleaseSettings(this) }
                )
                if (rebuild) logRebuildShowResult(currentPage?.pageType, duration2)
                logPageShow(duration2, 0)
                // Clearing the stamp stops a repeated end or a later onPageEvent from logging this
                // show again.
                pageStartTime = 0
            }
            // The suffix builds keys such as "courseware_show_cocos_result" for cocos and
            // "courseware_show_result" for interactive and H5.
            val typeStr = if (currentPage?.pageType == FileType.FileTypeCocos) {
                "_cocos"
            } else {
                ""
            }
            val json: JSONObject
            val json2: JSONObject
            // Interactive, H5 and cocos pages use the courseware_show keys; static and null types
            // fall through to the static keys.
            if (currentPage?.pageType == FileType.FileTypeInteractive || currentPage?.pageType == FileType.FileTypeH5 || currentPage?.pageType == FileType.FileTypeCocos) {
                json = JSONObject().put(
                    "courseware_show${typeStr}_result",
                    0
                )
                json.put("courseware_show_file_type", typeName)
                // json carries the result category (0 on success), and json2 carries durations,
                // which putIfValid leaves out when negative.
                json2 = JSONObject()
                json2.putIfValid(
                    "courseware_show${typeStr}_duration",
                    duration
                )
                if (firstPage) {
                    json.put(
                        "courseware_show_first${typeStr}_result",
                        0
                    )
                    json2.putIfValid(
                        "courseware_show_first${typeStr}_duration",
                        duration
                    )
                    // The first-page durations go to the room and WebView monitors only when they
                    // are non-negative, the same rule putIfValid applies.
                    if (duration >= 0) {
                        EnterRoomMonitor.instance.reportInteractiveCoursewareDuration(duration)
                        WebViewFactory.reportFirstShowDuration(
                            currentPage?.pageType == FileType.FileTypeCocos,
                            duration
                        )
                    }
                }
            } else {
                json = JSONObject().put(
                    "courseware_static_show_result",
                    0
                )
                json2 = JSONObject()
                json2.putIfValid("courseware_static_show_duration", duration)
                if (firstPage) {
                    json.put(
                        "courseware_static_show_first_result",
                        0
                    )
                    json2.putIfValid("courseware_static_show_first_duration", duration)
                    if (duration >= 0) {
                        EnterRoomMonitor.instance.reportStaticCoursewareDuration(duration)
                    }
                }
            }
            ServiceLogger.monitorEvent(
                "classroom_courseware_service",
                json,
                json2,
                JSONObject().put("page_id", pageId)
            )
            // Passes the caller's duration; logPageShowResult drops it when negative.
            logPageShowResult(
                currentPage?.pageType,
                0,
                duration,
                firstPage,
                activeImage,
                hitGecko
            )
        } else {
            // The ids differ, so only a jump record with both ids is logged, and no result metrics
            // are sent.
            CoursewareModule.logger.info(
                "onPageShowSuccessLog jumped page",
                Bundle().apply {
                    putString("page_id_begin", pageId)
                    putString("page_id_end", currentPage?.pageId)
                }
            )
        }
        // Runs on both branches, so every call to this method reports a successful video play
        // result.
        EnterRoomMonitor.instance.reportVideoPlayResult(true, null)
    }

    /**
     * Only interactive and cocos pages have rebuild events; other types and null log nothing.
     */
    private fun logRebuildShowResult(fileType: FileType?, duration: Long) {
        if (fileType != null) {
            val type = when (fileType) {
                FileType.FileTypeInteractive -> "courseware_lego_rebuild_show_result"
                FileType.FileTypeCocos -> "courseware_cocos_rebuild_show_result"
                else -> null
            }
            type?.let {
                CoursewareModule.logger.info(
                    it,
                    bundleOf(
                        "duration" to duration,
                        "status" to 0
                    ).apply {
                        putReleaseSettings(this)
                    })
            }
        }
    }

    fun logShowFailure(
        pageId: String?,
        statusCode: Int,
        e: Throwable? = null,
        rebuild: Boolean = false,
        activeImage: Int = -1,
        hitGecko: Int = -1
    ) {
        // Converted once, and the converted code is used for every field and metric in this
        // method.
        val code = StatusCodes.instance.toStatusCode(statusCode)
        if (pageId == currentPage?.pageId) {
            // Computed before the pending check but used only inside it, where pageStartTime is
            // positive.
            val duration = SntpClient.getRealTimeMillis() - pageStartTime
            val typeName = getFileTypeName(currentPage?.pageType)
            if (pageStartTime > 0L) {
                CoursewareModule.logger.info(
                    "courseware_show_end",
                    bundleOf(
                        "courseware_id" to currentPage?.coursewareId,
                        "page_id" to pageId,
                        "status" to code,
                        "duration" to duration,
                        "enter_type" to EnterRoomMonitor.instance.getEnterType(),
                        "file_type" to typeName,
                        "trace_id" to getTraceId(null),
                        "enter_room_action_id" to if (firstPage) {
                            EnterRoomMonitor.instance.enterRoomActionId
                        } else {
                            ""
                        }
                    ).apply { putReleaseSettings(this) }
                )
                if (rebuild) logRebuildShowFailure(currentPage?.pageType, code)
                // Passes the raw statusCode because logPageShow converts it itself. When e or its
                // cause is null, the cause field is the text "null".
                logPageShow(duration, statusCode, "not_support", e?.cause.toString())
                pageStartTime = 0
            }
            // A converted code of 4 is still reported as a successful video play; any other code
            // is reported as a failure.
            if (code == 4) {
                EnterRoomMonitor.instance.reportVideoPlayResult(true, null)
            } else {
                EnterRoomMonitor.instance.reportVideoPlayResult(false, null)
            }
            val str = if (currentPage?.pageType == FileType.FileTypeCocos) {
                "_cocos"
            } else {
                ""
            }
            val json: JSONObject
            // Uses the same key scheme as logShowEnd, but with no duration metrics, so the metrics
            // argument below is null.
            if (currentPage?.pageType == FileType.FileTypeInteractive || currentPage?.pageType == FileType.FileTypeH5 || currentPage?.pageType == FileType.FileTypeCocos) {
                json = JSONObject().put(
                    "courseware_show${str}_result",
                    code
                )
                if (firstPage) {
                    json.put(
                        "courseware_show_first${str}_result",
                        code
                    )
                }
                json.put("courseware_show_file_type", typeName)
            } else {
                json = JSONObject().put(
                    "courseware_static_show_result",
                    code
                )
                if (firstPage) {
                    json.put(
                        "courseware_static_show_first_result",
                        code
                    )
                }
            }
            ServiceLogger.monitorEvent("classroom_courseware_service", json, null, JSONObject().put("page_id", pageId))
            // A null duration makes logPageShowResult send no metrics object.
            logPageShowResult(currentPage?.pageType, code, null, firstPage, activeImage, hitGecko)
        } else {
            CoursewareModule.logger.info(
                "onPageShowFailureLog jumped page",
                Bundle().apply {
                    putString("page_id_begin", pageId)
                    putString("page_id_end", currentPage?.pageId)
                    putInt("status", code)
                }
            )
            EnterRoomMonitor.instance.reportVideoPlayResult(false, null)
        }
        // Logged on both branches, even when e is null.
        CoursewareModule.logger.error("onPageShowFailureLog", e)
    }

    /**
     * Uses the same event names as the success path, carrying only the converted status.
     */
    private fun logRebuildShowFailure(fileType: FileType?, errorCode: Int) {
        if (fileType != null) {
            val type = when (fileType) {
                FileType.FileTypeInteractive -> "courseware_lego_rebuild_show_result"
                FileType.FileTypeCocos -> "courseware_cocos_rebuild_show_result"
                else -> null
            }
            type?.let {
                CoursewareModule.logger.info(
                    it,
                    bundleOf("status" to errorCode).apply { putReleaseSettings(this) })
            }
        }
    }

    /**
     * The firstPage parameter shadows the field, so callers pass the value read at the time of the
     * event.
     */
    private fun logPageShowResult(
        fileType: FileType?,
        statusCode: Int,
        duration: Long?,
        firstPage: Boolean,
        activeImage: Int,
        hitGecko: Int
    ) {
        val json = JSONObject().apply {
            put("enter_type", if (firstPage) "first" else "other")
            put("courseware_show_result", statusCode)
            put("file_type", getFileTypeName(fileType))
            // Offline-file use is sent only for non-negative values, while hitGecko is left out
            // only for exactly -1, so other negative values are still sent.
            if (activeImage >= 0) {
                put("use_offline_file", activeImage)
            }
            if (hitGecko != -1) {
                put("hitGecko", hitGecko)
            }
        }
        // A null or negative duration sends no metrics object at all.
        ServiceLogger.monitorEvent(
            "classroom_courseware_page_service", json, if (duration == null || duration < 0) {
                null
            } else {
                JSONObject().put("courseware_show_duration", duration)
            }
        )
    }

    /**
     * Arms a first-show flag of 1 for each of the four type names; getShowCount clears a flag when
     * it consumes it.
     */
    fun initShowCounts() {
        showCounts.apply {
            clear()
            put("interactive", 1)
            put("h5", 1)
            put("cocos", 1)
            put("static", 1)
        }
    }

    // Negative durations are not recorded.
    private fun JSONObject.putIfValid(name: String, duration: Long) {
        if (duration >= 0) {
            put(name, duration)
        }
    }

    /**
     * Keys are the names from getFileTypeName, and a missing key reads as 0 in getShowCount.
     */
    private val showCounts = hashMapOf<String, Int>()

    // Returns the pending first-show flag of the file type, clearing it when replace is set.
    private fun getShowCount(
        fileType: FileType?,
        replace: Boolean = true
    ): Int {
        // A cocos type with no current page always reports 1 and leaves the map unchanged.
        // Example: after initShowCounts, two page-show logs for H5 give 1 and then 0.
        if (fileType == FileType.FileTypeCocos && currentPage == null) return 1
        val typeName = getFileTypeName(fileType)
        val result = showCounts[typeName]
        if (replace) {
            showCounts[typeName] = 0
        }
        return result ?: 0
    }

    /**
     * Adds four booleans read from the web view settings each time this is called, so events
     * record the settings that held at that moment.
     */
    private fun putReleaseSettings(arguments: Bundle): Bundle = arguments.apply {
        putBoolean(
            "release_lego_keynote_when_change",
            ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().getRenderEnabled()
        )
        putBoolean(
            "release_cocos_keynote_when_change",
            ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().getCacheEnabled()
        )
        putBoolean(
            "release_lego_when_quiz_end",
            ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().getSandboxEnabled()
        )
        putBoolean(
            "release_cocos_when_quiz_end",
            ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings().getPreloadEnabled()
        )
    }

    fun onTitleUpdate(title: String?) {
    }

    fun onProgressUpdate(progress: Int) {
    }

    // Known page events replace the given status code before the failure is logged.
    fun onPageEvent(code: Int, event: String? = null) {
        val page = currentPage
        // Only a page with a pending show reacts; otherwise the event is ignored.
        if (page != null && pageStartTime > 0) {
            // Example: "refresh" on a static page gives 2 and on any other type 8, "data_change"
            // gives 4, and an unknown event keeps the given code.
            val status = when (event) {
                "refresh" -> if (currentPage?.pageType == FileType.FileTypeStatic) {
                    2
                } else {
                    8
                }
                "data_change" -> 4
                "onSizeChanged" -> 5
                else -> code
            }
            // Uses the current page's id, so the id check in logShowFailure always passes. That
            // call clears pageStartTime, so later events are ignored until the next logShowBegin.
            logShowFailure(page.pageId, status)
        }
    }
}
