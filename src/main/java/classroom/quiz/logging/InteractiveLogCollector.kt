/*
 * Times the loading of a web courseware page whose logType is "lego" or "cocos". Results are
 * reported as CourseBridgeLogger log lines, ServiceLogger monitor events and CoursewareShowLogger
 * show statistics. onPageStart opens a load window by setting loadInProgress, loadStartTime and
 * pageUrl. The first onPageSuccess or onPageError closes that window, and a start while the window
 * is open is treated as a reload and ignored. onPageLoad and the data-load callbacks measure from
 * loadStartTime, or from the data "start" time when one was given. Durations go into monitor
 * metrics only when they fall within 1 ms to 60 s, except in the data-load report.
 */
package classroom.quiz.logging

import android.os.Bundle
import app.classroom.quality.ServiceLogger
import app.service.locator.ServiceLocator
import com.fenrozo.commonbusiness.service.main.IMainService
import app.ntp.SntpClient
import courseware.error.monitor.CourseBridgeLogger
import app.courseware.lego.web.LegoParamsManager
import app.cocos.report.CoursewarePreloader
import edu.drariza.page.FileType
import edu.drariza.page.InteractiveStatusInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * 互动Web日志收集器
 */
open class InteractiveLogCollector(val logType: String = "lego") : LogCollector {
    /**
     * Clock value from SntpClient taken at onPageStart. It stays 0 before any start, so durations
     * measured before a start equal the current clock value.
     */
    private var loadStartTime: Long = 0L
    /**
     * 0 means no data "start" was seen, and the data-load duration then falls back to
     * loadStartTime.
     */
    private var dataLoadStartTime: Long = 0L
    /**
     * True between onPageStart and the first terminal callback. It makes repeat starts and repeat
     * finishes no-ops.
     */
    private var loadInProgress = false
    /**
     * Fixed at construction and used as the "V1"/"V2" suffix of metric keys. Later changes to
     * LegoParamsManager do not affect this collector.
     */
    private val versionTag = if (LegoParamsManager.isNewVersion) "V2" else "V1"
    private var pageUrl: String? = ""

    init {
        // Any logType other than "cocos" is recorded as an interactive file.
        CoursewareShowLogger.recordLoadTime(if (logType == "cocos") FileType.FileTypeCocos else FileType.FileTypeInteractive, SntpClient.getRealTimeMillis())
    }
    override fun getVersion(): String = versionTag

    override fun onPageStart(url: String?) {
        if (loadInProgress) {
            CourseBridgeLogger.info("InteractiveLogCollector onPageStart reload:$url")
            return
        }
        loadInProgress = true
        loadStartTime = SntpClient.getRealTimeMillis()
        dataLoadStartTime = 0L
        pageUrl = url
        val data = Bundle()
        data.putString("url", url)
        data.putString("file_type", logType)
        logMessage("courseware_interactive_load_begin", data)

        // Reports 1 only when the main service exists and its flag is true. A missing service
        // counts as 0, and a JSONException is ignored.
        try {
            ServiceLogger.monitorEvent("classroom_courseware_service", JSONObject().apply {
                put("use_ttwebview", if (ServiceLocator.getService(IMainService::class.java)?.isTTWebView == true) 1 else 0)
            }, null, null)
        } catch (e: JSONException) {
            // ignore
        }
    }

    /**
     * Reports a failed load with status "1". It returns early when no load is open, so only the
     * first terminal callback after a start is reported.
     */
    override fun onPageError(url: String?, errorCode: Int?, errorDesc: String?, useOfflineFile: Int, hitGecko: Int) {
        if (!loadInProgress) return

        loadInProgress = false
        val duration = SntpClient.getRealTimeMillis() - loadStartTime
        val data = Bundle()
        data.putString("url", url)
        data.putString("status", "1")
        data.putLong("duration", duration)
        logMessage("courseware_interactive_load_finish", data)

        val event = JSONObject()
        // A null errorCode becomes -1, giving the code "lego_-1" below. An errorCode of 404 gives
        // "lego_404".
        val errCode = errorCode ?: -1;
        val type: FileType;
        if (logType == "cocos") {
            type = FileType.FileTypeCocos
            event.put("cocos_load_finish_status_${getVersion()}", "1")
        } else {
            type = FileType.FileTypeInteractive
            event.put("interactive_load_finish_status_${getVersion()}", "1")
        }
        event.put("courseware_show_file_type", logType)
        // -1 means unknown, and in that case the field is left out.
        if (useOfflineFile != -1) {
            event.put("use_offline_file", useOfflineFile)
        }
        if (hitGecko != -1) {
            event.put("hitGecko", hitGecko)
        }
        // An out-of-range duration leaves metrics null, while the status event is still sent. For
        // example, 0 ms or 75000 ms gives no duration metric.
        val durationWrapped = if (duration.isValidDuration()) duration else null;
        var metrics: JSONObject? = null
        durationWrapped?.let { value ->
            metrics = JSONObject()
            if (logType == "cocos") {
                metrics?.put("cocos_load_finish_duration_${getVersion()}", value)
            } else {
                metrics?.put("interactive_load_finish_duration_${getVersion()}", value)
            }
        }
        ServiceLogger.monitorEvent("classroom_courseware_service", event, metrics, null)

        // Unlike the metric, the show log receives the raw duration even when it is out of range.
        CoursewareShowLogger.logTemplateShow(type, duration, 13, "lego_$errCode", errorDesc)
    }

    /**
     * Does not check or change loadInProgress. The duration is measured from the most recent
     * onPageStart, or from 0 if there was none.
     */
    override fun onPageLoad() {
        val cur = SntpClient.getRealTimeMillis()
        val duration = cur - loadStartTime
        val data = Bundle()
        data.putLong("duration", duration)
        data.putString("url", pageUrl)
        logMessage("courseware_interactive_page_load", data)

        val type = if (logType == "cocos")
            FileType.FileTypeCocos
        else
            FileType.FileTypeInteractive
        CoursewareShowLogger.logTemplateShow(type, duration)

        // For cocos pages, the metric is split by whether the preloader's cache directory for
        // pageUrl exists as a directory. A null pageUrl counts as not preloaded.
        if (logType == "cocos") {
            CoursewareShowLogger.logWebViewShow(type, duration, 0)
            val urlStr = pageUrl
            var hasPreload = 0
            urlStr?.let {
                val preloadDir = CoursewarePreloader.getUrlCacheDir(it)
                if (preloadDir.exists() && preloadDir.isDirectory) {
                    hasPreload = 1
                }
            }
            val durationWrapped = if (duration.isValidDuration()) duration else null
            var metrics: JSONObject? = null
            durationWrapped?.let { value ->
                metrics = JSONObject()
                // "with_preload" needs both the config permission and an existing directory;
                // otherwise "without_preload" is used. These keys always carry "V2", whatever
                // versionTag is.
                if (CoursewarePreloader.isPreloadAllowedByConfig() && hasPreload != 0) {
                    metrics?.put("cocos_page_load_duration_V2_with_preload", value)
                } else {
                    metrics?.put("cocos_page_load_duration_V2_without_preload", value)
                }
            }
            // The resource URL is sent as category data even when metrics is null because the
            // duration was out of range.
            val cata = JSONObject().put("cocos_resource_url", pageUrl)
            ServiceLogger.monitorEvent("classroom_courseware_preload_service", null, metrics, cata)
        } else if (logType == "lego") {
            val durationWrapped = if (duration.isValidDuration()) duration else null;
            durationWrapped?.let { value ->
                val metrics = JSONObject()
                metrics.put("interactive_page_load_duration_${getVersion()}", value)
                ServiceLogger.monitorEvent("classroom_courseware_service", null, metrics, null)
            }
        }
    }

    /**
     * Mirrors onPageError with status "0". It makes no template-show call, and it has no error
     * code.
     */
    override fun onPageSuccess(url: String?, useOfflineFile: Int, hitGecko: Int) {
        if (!loadInProgress) return

        loadInProgress = false
        val duration = SntpClient.getRealTimeMillis() - loadStartTime
        val data = Bundle()
        data.putString("url", url)
        data.putString("status", "0")
        data.putLong("duration", duration)
        logMessage("courseware_interactive_load_finish", data)

        val event = JSONObject()
        if (logType == "cocos") {
            event.put("cocos_load_finish_status_${getVersion()}", "0")
        } else {
            event.put("interactive_load_finish_status_${getVersion()}", "0")
        }
        event.put("courseware_show_file_type", logType)
        if (useOfflineFile != -1) {
            event.put("use_offline_file", useOfflineFile)
        }
        if (hitGecko != -1) {
            event.put("hitGecko", hitGecko)
        }
        val durationWrapped2 = if (duration.isValidDuration()) duration else null
        var metrics2: JSONObject? = null
        durationWrapped2?.let { value ->
            metrics2 = JSONObject()
            if (logType == "cocos") {
                metrics2?.put("cocos_load_finish_duration_${getVersion()}", value)
            } else {
                metrics2?.put("interactive_load_finish_duration_${getVersion()}", value)
            }
        }
        ServiceLogger.monitorEvent("classroom_courseware_service", event, metrics2, null)
    }

    override fun onMediaEvent(pageId: String?, type: Int) {
        val data = Bundle()
        data.putString("page_id", pageId)
        data.putInt("type", type)
        logMessage("courseware_interactive_on_media", data)
    }

    /**
     * "start" marks the data load as running and records its start time. "success" and "fail"
     * report the result, and any other status is only logged.
     */
    override fun onDataLoadStatus(status: String) {
        when (status) {
            "start" -> {
                CoursewareShowLogger.setInteractiveStatus(1)
                dataLoadStartTime = SntpClient.getRealTimeMillis()
                CourseBridgeLogger.info("InteractiveLogCollector onDataLoad dataUrl:$pageUrl status:$status")
            }
            "success" -> {
                reportDataLoad(true)
            }
            "fail" -> {
                reportDataLoad(false)
            }
            else -> {
                CourseBridgeLogger.info("InteractiveLogCollector onDataLoad dataUrl:$pageUrl status:$status")
            }
        }
    }

    /**
     * Two durations are computed. duration runs from page start and feeds the web view show.
     * durationData runs from the data start, or from page start if there was no data start.
     * Example: page start 1000, data start 1500, now 2300 gives durationData 800 and duration
     * 1300. Without a data start, durationData would be 1300. Neither value is range-checked here.
     */
    private fun reportDataLoad(success: Boolean) {
        val duration = SntpClient.getRealTimeMillis() - loadStartTime
        val curTime = SntpClient.getRealTimeMillis()
        var durationData = curTime - if (dataLoadStartTime == 0L) loadStartTime else dataLoadStartTime
        val status = if (success) "0" else "1"

        val data = Bundle()
        data.putString("status", status)
        data.putString("url", pageUrl)
        data.putLong("duration", durationData)
        logMessage("courseware_interactive_data_load", data)

        val event = JSONObject()
        event.put("interactive_data_load_status_${getVersion()}", status)
        val metrics = JSONObject()
        metrics.put("interactive_data_load_duration_${getVersion()}", durationData)
        ServiceLogger.monitorEvent("classroom_courseware_service", event, metrics, null)

        // 0 on success and 10 on failure. It is passed to both show-log calls below.
        var failedCause = 0

        if (success) {
            CoursewareShowLogger.setInteractiveStatus(2)
        } else {
            CoursewareShowLogger.setInteractiveStatus(0)
            failedCause = 10
        }

        CoursewareShowLogger.logDataLoadNotSupported(durationData, failedCause)
        // Only lego pages report the web view show here, and within this branch the type always
        // resolves to interactive.
        if (logType == "lego") {
            val type = if (logType == "cocos")
                FileType.FileTypeCocos
            else
                FileType.FileTypeInteractive
            CoursewareShowLogger.logWebViewShow(type, duration, failedCause)
        }
    }

    /**
     * Same payload as onMediaEvent, logged under a different tag.
     */
    override fun onMedia(pageId: String?, type: Int) {
        val data = Bundle()
        data.putString("page_id", pageId)
        data.putInt("type", type)
        logMessage("courseware_interactive_media", data)
    }

    /**
     * Only the error type is logged. errorDesc is not recorded.
     */
    override fun onH5Error(errorType: String, errorDesc: String?) {
        val data = Bundle()
        data.putString("type", errorType)
        logMessage("courseware_interactive_failure", data)
    }

    /**
     * A missing info object is logged as seq_id 0 and an empty page_id.
     */
    override fun onStatus(way: String, info: InteractiveStatusInfo?, ignore: Boolean) {
        val data = Bundle()
        data.putString("way", way)
        data.putString("file_type", logType)
        data.putLong("seq_id", info?.seq_id ?: 0)
        data.putString("page_id", info?.page_id ?: "")
        data.putBoolean("ignore", ignore)
        logMessage("courseware_interactive_status", data)
    }

    private fun logMessage(tag: String, data: Bundle?) {
        CourseBridgeLogger.info(tag, data)
    }

    /**
     * Inclusive range from 1 to 60000 ms. 60000 is valid, while 0, 60001 and negative values (the
     * clock moved backwards) are rejected.
     */
    private fun Long.isValidDuration(): Boolean {
        return this in 1..MAX_PAGE_LIFECYCLE_DURATION
    }

    companion object {
        const val MAX_PAGE_LIFECYCLE_DURATION = 60 * 1000L
    }
}
