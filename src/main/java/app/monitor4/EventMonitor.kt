@file:JvmName("EventMonitor")

package app.monitor4

import classroom.config.ClassroomConfig
import app.ntp.SntpClient
import app.classroom.core.base.quality.EventLogger
import app.screenshot.FrameStats
import com.bytedance.common.utility.Logger
import org.json.JSONObject

fun reportServiceEvent(
    serviceName: String,
    action: String,
    categories: JSONObject?,
    metrics: JSONObject?,
    firstExtra: JSONObject?,
    extra: JSONObject?
) {
    val innerExtra = firstExtra?: JSONObject()
    val innerCategories = categories?: JSONObject()
    val innerMetrics = metrics?: JSONObject()
    // When both categories and metrics are empty, a placeholder "holder" category is added so the
    // event never goes out with neither.
    if(innerCategories.length() == 0 && innerMetrics.length() == 0) {
        innerCategories.put("holder", 0)
    }
    val outerExtra = JSONObject()
    innerExtra.put("user_id", ClassroomConfig.get().accountInfo.userIdProvider())
    innerExtra.put("role", "student")

    // ntp_time is added only when SntpClient reports it is available; otherwise the field is left
    // out instead of falling back to another clock.
    if (SntpClient.isAvailable()) {
        innerExtra.put("ntp_time", SntpClient.getRealTimeMillis())
    }
    innerExtra.put("action", action)
    outerExtra.put("extra", innerExtra)

    if (extra != null) {
        innerExtra.put("params", extra?.toString())
    }
    Logger.d("ev_monitor",
        "service=$serviceName action=$action category=$innerCategories " +
                "metric=$innerMetrics outerJson=$outerExtra")
    EventLogger.logEvent(serviceName, innerCategories, innerMetrics, outerExtra)
}

@JvmOverloads
fun reportServiceStatus(service: String, status: Int, params: MutableMap<String, Any>? = null) {
    val ext = params ?: mutableMapOf<String, Any>()
    // A room_id supplied by the caller is kept, but userId is always overwritten. The caller's map
    // is filled in place.
    if (!ext.containsKey("room_id")) {
        ext["room_id"] = ClassroomConfig.get().roomId()
    }
    ext["userId"] = ClassroomConfig.get().accountInfo.userIdProvider()
    val extra = JSONObject(ext)
    EventLogger.logStatus(service, status, extra)
    Logger.d("ev_monitor",
        "serviceName=$service status=$status params=$ext")
}

@JvmOverloads
fun reportLaunchTime(key: String, time: Long, params: MutableMap<String, Any>? = mutableMapOf()) {
    val ext = params?: mutableMapOf<String, Any>()
    // Here room_id, userId and cost_time always overwrite caller values, and the caller's map is
    // changed in place.
    ext["room_id"] = ClassroomConfig.get().roomId()
    ext["userId"] = ClassroomConfig.get().accountInfo.userIdProvider()
    ext["cost_time"] = time
    addNetworkMetrics(ext)
    val extra = JSONObject().put(key, time)
    EventLogger.logMetrics("detail_launch", extra, JSONObject(ext))
    Logger.d("monitor", "detail_launch key=$key time=$time params=$ext")
}

fun addNetworkMetrics(params: MutableMap<String, Any>) {
    // Each key is added only when its FrameStats check passes, so an absent key means that check
    // failed.
    if (FrameStats.isRecentlyActive()) {
        params["ttnet_http_rtt"] = FrameStats.getLastState()
    }
    if(FrameStats.isRecentTouch()) {
        params["rtc_tx_quality"] = FrameStats.getTouchCount()
    }
    if (FrameStats.isRecentScroll()) {
        params["rtc_rx_quality"] = FrameStats.getScrollCount()
    }
}
