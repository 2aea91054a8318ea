/*
 * Sends cocos resource and WebView download events to two sinks: CoursewareModule logging (a
 * Bundle or a message string) and ServiceLogger (a JSON category plus an optional metric object,
 * under a service name). The download-start/finish and unzip methods also post local notifications
 * through showNotification. showNotification does nothing unless both debug logging and the
 * debuggable app property are on, and it creates the builder and channel lazily. Status codes are
 * passed through unchanged; only the notification text interprets them, treating 0 as success.
 */
package app.cocos.report

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import courseware.error.monitor.CoursewareModule
import classroom.config.ClassroomConfig
import app.classroom.quality.ServiceLogger
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

object CocosResourceReporter {
    /** The reporter under the name its Java callers (WebResourceCache, DownloadCallback2) read. */
    @JvmField
    val instance: CocosResourceReporter = this

    /**
     * incrementAndGet makes the first id 1 and gives each notification its own id, so they stack
     * instead of replacing one another.
     */
    private val notificationId = AtomicInteger(0)
    /**
     * Built on first use by createNotificationBuilder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var builder: NotificationCompat.Builder

    /**
     * A null or blank way is left out of the JSON; the Bundle carries only status.
     */
    fun reportPreloadResult(status: Int, way: String? = "") {
        val bundle = Bundle().apply {
            putInt("status", status)
        }
        CoursewareModule.instance.info("cocos_resource_preload_result", bundle)

        val category = JSONObject().apply {
            put("cocos_resource_preload_result", status)
            if (!way.isNullOrBlank()){
                put("cocos_preload_result_way", way)
            }
        }
        ServiceLogger.report("classroom_cocos_resource_service", category)
    }

    fun reportWebviewDownloadStart(url: String) {
        val bundle = Bundle().apply {
            putString("url", url)
        }
        CoursewareModule.instance.info("webview_data_download_begin", bundle)
    }

    fun reportWebviewDownloadFinish(url: String, status: Int, downloadDur: Long) {
        val bundle = Bundle().apply {
            putString("url", url)
            putInt("status", status)
        }
        CoursewareModule.instance.info("webview_data_download_finish", bundle)

        val categoryFinish = JSONObject().apply {
            put("webview_data_download_finish", status)
        }
        val categorySuccess = JSONObject().apply {
            put("webview_data_download_success", status)
        }
        // The duration metric is attached to both reports below, which send the same status under
        // two separate keys.
        val metric = JSONObject().apply {
            put("webview_data_download_duration", downloadDur)
        }
        ServiceLogger.report("classroom_courseware_service", categoryFinish, metric)
        ServiceLogger.report("classroom_courseware_service", categorySuccess, metric)
    }

    fun reportWebviewDownloadError(url: String, status: Int, throwable: Throwable? = null) {
        val bundle = Bundle().apply {
            putString("url", url)
            putInt("status", status)
        }
        // Logged at error level, with the throwable, under the same event name that
        // reportWebviewDownloadFinish uses.
        CoursewareModule.instance.error("webview_data_download_finish", throwable, bundle)

        val categoryFinish = JSONObject().apply {
            put("webview_data_download_finish", status)
        }
        val categorySuccess = JSONObject().apply {
            put("webview_data_download_success", status)
        }
        ServiceLogger.report("classroom_courseware_service", categoryFinish)
        // The finish key is always reported, but the success key is reported only when status is
        // not 1.
        if (status != 1) {
            ServiceLogger.report("classroom_courseware_service", categorySuccess)
        }
    }

    fun reportWebviewDownloadSwitchOff() {
        CoursewareModule.instance.info("webview_data_download_switch_off")
    }


    /**
     * Declares JSONObject's checked JSONException for Java callers.
     */
    @Throws(JSONException::class)
    fun reportIntercept(status: Int, url: String, fileName: String) {
        val bundle = Bundle().apply {
            putInt("status", status)
            putString("url", url)
            putString("file_name", fileName)
        }
        CoursewareModule.instance.info("webview_data_intercept", bundle)

        val category = JSONObject().apply {
            put("webview_data_intercept", status)
        }
        ServiceLogger.report("classroom_courseware_service", category)
    }

    fun reportInterceptSwitchOff() {
        CoursewareModule.instance.info("webview_data_intercept_switch_off")
    }

    fun reportInterceptError(status: Int, url: String, fileName: String, throwable: Throwable? = null) {
        val bundle = Bundle().apply {
            putInt("status", status)
            putString("url", url)
            putString("file_name", fileName)
        }
        CoursewareModule.instance.error("webview_data_intercept", throwable, bundle)

        val category = JSONObject().apply {
            put("webview_data_intercept", status)
        }
        ServiceLogger.report("classroom_courseware_service", category)
    }

    fun reportDownloadStart(url: String) {
        val mapping = JSONObject()
        mapping.put("download_url", url)
        // Only a log line embedding the JSON as text, plus a notification; nothing goes to
        // ServiceLogger.
        CoursewareModule.instance.info("courseware_cocos_download_begin: $mapping")
        showNotification("开始下载", "下载 Url: $url")
    }

    fun reportCocosDownloadFinish(url: String, status: Int, downloadCost: Long = -1) {
        val category = JSONObject().apply {
            put("courseware_cocos_download_finish", status)
        }
        ServiceLogger.report("classroom_courseware_service", category)
        // The default -1, and zero, skip the duration metric; that report sends a null category
        // with only the metric.
        if (downloadCost > 0) {
            val metric = JSONObject().apply {
                put("courseware_cocos_download_duration", downloadCost)
            }
            ServiceLogger.report("classroom_cocos_resource_service", null, metric)
        }

        val mapping = JSONObject()
        mapping.put("download_url", url)
        mapping.put("status", status)
        CoursewareModule.instance.info("courseware_cocos_download_finish, $mapping")
        // Status 0 reads as success and any other value as failure.
        showNotification("下载结果", "下载 Url: $url\n结果: ${if (status == 0) "成功" else "失败"}")
    }

    fun reportUnzipStart(url: String) {
        val mapping = JSONObject()
        mapping.put("mapping_url", url)
        CoursewareModule.instance.info("courseware_cocos_unzip_begin, $mapping")
        showNotification("解压开始", "匹配 Url: $url")
    }

    fun reportUnzipResult(url: String, status: Int) {
        val category = JSONObject().apply {
            put("cocos_resource_unzip_result", status)
        }
        ServiceLogger.report("classroom_cocos_resource_service", category)

        val bundle = Bundle().apply {
            putString("mapping_url", url)
            putInt("status", status)
        }
        CoursewareModule.instance.info("cocos_resource_unzip_result", bundle)
        showNotification("解压结果", "匹配 Url: $url\n结果: ${if (status == 0) "成功" else "失败"}")
    }

    /**
     * Goes only to ServiceLogger, with no log line or notification.
     */
    fun reportOfflineMatch(status: Int) {
        val category = JSONObject()
        category.put("cocos_resource_offline_match", status)
        ServiceLogger.report("classroom_cocos_resource_service", category)
    }

    fun createNotificationChannel2() {
        // Channels exist only from API 26; the id "Cocos-Debug" must match the builder's channel
        // id. This runs before every notification, and re-registering the same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Cocos-Debug", "ofh_channel", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "ofh use for cocos test"
            val notificationManager = ClassroomConfig.instance.getAppContext().getSystemService("notification") as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun createNotificationBuilder() {
        // Keeps one shared builder; each showNotification call overwrites its title, text and
        // style.
        if (::builder.isInitialized) return
        builder = NotificationCompat.Builder(ClassroomConfig.instance.getAppContext(), "Cocos-Debug")
            .setSmallIcon(R.drawable.icon_coin)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    fun showNotification(title: String, content: String) {
        // Both debug logging and a debuggable app are required, otherwise nothing is built or
        // shown.
        if (!Logger.debug() || !ClassroomConfig.instance.getAppProperty().isDebuggable) return

        createNotificationBuilder()
        createNotificationChannel2()

        // BigTextStyle lets multi-line content, such as the URL and result on separate lines, show
        // expanded.
        builder.setContentTitle(title).setContentText(content).setStyle(NotificationCompat.BigTextStyle()
            .bigText(content))
        NotificationManagerCompat.from(ClassroomConfig.instance.getAppContext()).
        notify(notificationId.incrementAndGet(), builder.build())
    }
}
