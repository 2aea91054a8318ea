/*
 * Wraps the monitoring SDK for this library and also serves as the MonitorListener for downloads.
 * initMonitor sets the settings and collect endpoints and the upload params built from
 * PackageManager2's device config, then stores the service. Until then, service is null and every
 * report is dropped through the safe call. startTiming and stopTiming measure the init duration
 * and send it together with a download coverage report.
 */
package app.monitor

import android.content.Context
import app.download.MonitorListener
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import org.json.JSONObject
import teldalix.packagemanager.PackageManager2
import k.i.core.ContextHolder
import k.i.u.a.d.k_2 as MonitorService
import java.text.DecimalFormat

object SdkMonitor : MonitorListener {

    /**
     * Only initMonitor assigns it.
     */
    var service: MonitorService? = null
        private set
    /**
     * 0 means no timing is running.
     */
    private var startTimeMillis = 0L
    private val durationFormat = DecimalFormat("0.000")

    fun initMonitor() {
        // initialize sdk
        SDKMonitorUtils.setSettingsUrls(
            "YOUR_MONITOR_AID",
            listOf(
                "https://stats-main.example/monitor/appmonitor/v2/settings",
                "https://stats-alt.example/monitor/appmonitor/v2/settings"
            )
        )

        // set upload domain
        SDKMonitorUtils.setCollectUrls(
            "YOUR_MONITOR_AID",
            listOf("https://stats-main.example/monitor/collect/")
        )

        // upload params
        val params = JSONObject()
        // Reads the config that TeldalixInitializer.init stores before queueing its task.
        val config = PackageManager2.instance.deviceConfig
        params.put("device_id", config.deviceId).put("host_aid", config.appId)
            .put("sdk_version", "1.4.0.i18n-rc.3-r21b")
            .put("channel", config.channel).put("app_version", config.appVersion)
        // JSONObject.put with a null value removes the key, so a null channel or appVersion is
        // left out; these lines set them again only when non-null.
        config.channel?.let { params.put("channel", it) }
        config.appVersion?.let { params.put("app_version", it) }

        // ContextHolder must hold a Context here, or the cast throws.
        val context = ContextHolder.instance.context as Context
        SDKMonitorUtils.initMonitor(
            context,
            "YOUR_MONITOR_AID",
            params,
            CommonParams()
        )

        // monitor
        service = SDKMonitorUtils.getInstance("YOUR_MONITOR_AID")
    }

    fun startTiming() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stopTiming() {
        // A stop without a start, or a second stop, returns early because the start time is reset
        // to 0; for example, starting at 1000 and stopping at 3500 reports 2500 ms as "2.500".
        if (startTimeMillis == 0L) {
            return
        }

        val duration = System.currentTimeMillis() - startTimeMillis
        startTimeMillis = 0L
        reportInitDuration(duration)
        DownloadMonitor.INSTANCE.reportCoverage()
    }

    override fun monitorEvent(
        serviceName: String,
        metric: JSONObject?,
        category: JSONObject?,
        extra: JSONObject?
    ) {
        service?.monitorEvent(serviceName, metric, category, extra)
    }

    /**
     * Converts milliseconds to seconds with three decimals, so 2500 becomes "2.500".
     */
    fun formatDuration(duration: Long): String {
        return durationFormat.format(duration / 1000.0F)
    }

    /**
     * Converts bytes to megabytes with three decimals, so 1572864.0 becomes "1.500".
     */
    fun formatMegabytes(bytes: Double): String {
        return durationFormat.format(bytes / 1024 / 1024)
    }

    /**
     * The host aid and SDK version go in the metric object and the formatted duration in the
     * category object.
     */
    private fun reportInitDuration(duration: Long) {
        service?.monitorEvent(
            "teldalix_sdk_init",
            JSONObject()
                .put("host_aid", PackageManager2.instance.deviceConfig.appId)
                .put("sdk", "1.4.0.i18n-rc.3-r21b"),
            JSONObject().put("duration", formatDuration(duration)),
            null
        )
    }

    /**
     * Supplies an empty common-parameter map to the monitor SDK.
     */
    private class CommonParams : MonitorService.i_2 {

        override fun getCommonParams(): Map<String, String> {
            return LinkedHashMap()
        }

        override fun getSessionId(): String {
            return ""
        }
    }
}
