/*
 * Times the loading of a quiz web page and its data, in the same start-then-finish order as the
 * interactive collector. Its log lines use "quiz_" event names prefixed by the calling method's
 * tag, and its monitor events go to "classroom_quiz_service". onPageStart opens the window. The
 * first onPageSuccess or onPageError closes it and reports status and duration. A start while the
 * window is open is only logged as a reload. Durations are sent without any range filter, there is
 * no show-statistics logging, and status messages are ignored.
 */
package classroom.quiz.logging

import android.os.Bundle
import app.classroom.quality.ServiceLogger
import app.ntp.SntpClient
import courseware.error.monitor.CourseBridgeLogger
import app.courseware.lego.web.LegoParamsManager
import edu.drariza.page.InteractiveStatusInfo
import org.json.JSONObject

class QuizLogCollector : LogCollector {
    /**
     * Clock value at onPageStart. It stays 0 before any start, so measurements taken then equal
     * the current clock value.
     */
    private var loadStartTime = 0L
    /**
     * 0 means no data "start" has been seen since the last page start.
     */
    private var dataLoadStartTime = 0L
    /**
     * Set by onPageStart and cleared by the first terminal callback, so each load reports at most
     * one finish.
     */
    private var loadInProgress = false
    /**
     * Computed once per collector and appended to every metric key.
     */
    private val versionTag: String =
        if (LegoParamsManager.isNewVersion) "V2" else "V1"
    private var pageUrl: String? = ""

    /**
     * Reports a failed load with status "1". errorCode, errorDesc and useOfflineFile are not
     * recorded. The duration is sent unfiltered.
     */
    override fun onPageError(webUrl: String?, errorCode: Int?, errorDesc: String?, useOfflineFile: Int, hitGecko: Int) {
        if (!loadInProgress) {
            return;
        }
        loadInProgress = false
        val loadDuration = SntpClient.getRealTimeMillis() - loadStartTime
        val data = Bundle()
        data.putString("url", webUrl)
        data.putString("status", "1")
        data.putLong("duration", loadDuration)
        logMessage("QuizInteractiveLogCollector#onPageError", "quiz_interactive_load_finish", data)
        // The status object is passed as the event category and the duration object as the
        // metrics. hitGecko is added only when it is not -1.
        val metric = JSONObject().put("interactive_load_finish_status_$versionTag", "1")
        val duration = JSONObject().put("interactive_load_finish_duration_$versionTag", loadDuration)
        if (hitGecko != -1) {
            metric.put("hitGecko", hitGecko)
        }
        ServiceLogger.monitorEvent("classroom_quiz_service", metric, duration, null)
    }

    /**
     * A start while a load is open is only logged. The original start time and URL stay in place.
     */
    override fun onPageStart(webUrl: String?) {
        if (loadInProgress) {
            CourseBridgeLogger.info("QuizInteractiveLogCollector#onPageStart，already start, reload:$webUrl")
            return;
        }
        loadInProgress = true
        loadStartTime = SntpClient.getRealTimeMillis()
        dataLoadStartTime = 0L
        pageUrl = webUrl
        val data = Bundle()
        data.putString("url", webUrl)
        logMessage("QuizInteractiveLogCollector#onPageStart", "quiz_interactive_load_begin", data)
    }

    override fun onStatus(way: String, status: InteractiveStatusInfo?, isAck: Boolean) {
        // ignore
    }

    /**
     * Same report as onPageError but with status "0".
     */
    override fun onPageSuccess(webUrl: String?, useOfflineFile: Int, hitGecko: Int) {
        if (!loadInProgress) {
            return;
        }
        loadInProgress = false
        val loadDuration = SntpClient.getRealTimeMillis() - loadStartTime
        val data = Bundle()
        data.putString("url", webUrl)
        data.putString("status", "0")
        data.putLong("duration", loadDuration)
        logMessage("QuizInteractiveLogCollector#onPageSuccess", "quiz_interactive_load_finish", data)
        val metric = JSONObject().put("interactive_load_finish_status_$versionTag", "0")
        val duration = JSONObject().put("interactive_load_finish_duration_$versionTag", loadDuration)
        if (hitGecko != -1) {
            metric.put("hitGecko", hitGecko)
        }
        ServiceLogger.monitorEvent("classroom_quiz_service", metric, duration, null)
    }

    /**
     * Not guarded by loadInProgress. If called before any start, the duration is the full clock
     * value, because loadStartTime is 0.
     */
    override fun onPageLoad() {
        val curTime: Long = SntpClient.getRealTimeMillis()
        val duration = curTime - loadStartTime
        val data = Bundle()
        data.putLong("duration", duration)
        data.putString("url", pageUrl)
        logMessage("QuizInteractiveLogCollector#onPageLoad", "quiz_interactive_page_load", data)
    }

    /**
     * "start" and unrecognized statuses log the same bundle. Only "start" records the data start
     * time.
     */
    override fun onDataLoadStatus(status: String) {
        when (status) {
            "start" -> {
                dataLoadStartTime = SntpClient.getRealTimeMillis()
                val data = Bundle()
                data.putString("data_url", pageUrl)
                data.putString("status", status)
                CourseBridgeLogger.info("QuizInteractiveLogCollector" + "onDataLoad", data)
            }
            "success" -> {
                // Always passes true, since this branch runs only for "success".
                handleDataLoad(status == "success")
            }
            "fail" -> {
                handleDataLoad(false)
            }
            else -> {
                val data = Bundle()
                data.putString("data_url", pageUrl)
                data.putString("status", status)
                CourseBridgeLogger.info("QuizInteractiveLogCollector" + "onDataLoad", data)
            }
        }
    }

    /**
     * Measures from the data start, or from page start if no data start was seen. Example: page
     * start 1000, data start 1400, now 1900 gives 500, or 900 without a data start.
     */
    private fun handleDataLoad(success: Boolean) {
        val curTime = SntpClient.getRealTimeMillis()
        val duration = curTime - if (dataLoadStartTime == 0L) loadStartTime else dataLoadStartTime
        val status = if (success) "0" else "1"
        val data = Bundle()
        data.putString("status", status)
        data.putString("url", pageUrl)
        data.putLong("duration", duration)
        logMessage("QuizInteractiveLogCollector#handleDataLoad", "quiz_interactive_data_load", data)
        val metric = JSONObject().put("interactive_data_load_status_$versionTag", status)
        val durationLog = JSONObject().put("interactive_data_load_duration_$versionTag", duration)
        ServiceLogger.monitorEvent("classroom_quiz_service", metric, durationLog, null)
    }

    override fun onH5Error(errorType: String, errorMsg: String?) {
        val data = Bundle()
        data.putString("type", errorType)
        logMessage("QuizInteractiveLogCollector#onH5Error", "quiz_interactive_failure", data)
    }

    /**
     * The tag and event name are joined with ", " into one log message.
     */
    private fun logMessage(tag: String, event: String, data: Bundle?) {
        CourseBridgeLogger.info("$tag, $event", data)
    }
}
