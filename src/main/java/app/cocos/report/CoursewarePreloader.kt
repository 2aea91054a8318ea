/*
 * Preloads Cocos courseware bundles. It fetches a room's courseware list, downloads each zip URL
 * paired with a cocos URL, unzips it into a cache directory derived from the cocos URL, and
 * reports every outcome with a numeric code. Downloads, unzips and cache-cleanup tasks all go onto
 * one shared SyncTaskRunner. Cleanup tasks are queued just ahead of each download, and the
 * download listener queues the unzip. The mutable fields currentRoomId, inClass and
 * preloadDisabled gate the downloads. Settings come from remote config with defaults, and
 * SharedPreferences overrides them only in debuggable builds.
 */
package app.cocos.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.classroom.settings.PreloadConfig as ClassroomCoursewareSettings
import app.classroom.settings.ClassroomSettingsManager
import app.classroom.settings.CocosPreloadConfig as ResourceManagerSettings
import app.logging2.ClassroomScope2.INSTANCE as ClassroomScope2
import app.network3.NetworkConfig
import app.storage2.PreferenceUtils as SharedPreferencesHelper
import app.ntp.SntpClient
import app.sync.SyncTaskRunner
import app.task.CleanDirTask
import app.task.DownloadException
import app.task.DownloadTask2
import app.task.EmptyCallback
import app.task.UnzipTask
import classroom.config.ClassroomConfig
import com.edu.classroom.courseware.api.provider.apiservice.CoursewareApi
import courseware.error.monitor.CoursewareModule.instance as CoursewareModule
import edu.drariza.page.Courseware
import edu.drariza.page.GetRoomCoursewareRequest
import edu.drariza.page.GetRoomCoursewareResponse
import io.reactivex.Single
import io.reactivex.functions.Consumer
import app.task.PreloadCallback
import video.preload.task.uri.toUri
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.internal.disposables.DisposableContainer

@SuppressLint("CheckResult")
object CoursewarePreloader {

    /**
     * Set by preloadRoomDelay even when preloading is disabled, and cleared only by resetState.
     */
    private var currentRoomId: String = ""

    /**
     * 5 min = 300,000 ms. Used when the remote preload lead time is zero or negative.
     */
    private const val DEFAULT_PRELOAD_DELAY = 5 * 60 * 1000L

    /**
     * Preference file and keys that are read only when isLocalSettingsEnabled() is true.
     */
    private const val KEY_FILE_NAME = "classroom_resource_manager"
    private const val KEY_LOCAL_INTERCEPT_FLAG = "sp_key_local_intercept_404_open"
    private const val KEY_SIZE_LIMIT = "sp_key_size_limit"
    private const val KEY_CLEAR_TIME_INTERVAL = "sp_key_clear_time_interval"

    private val coursewareSettings: ClassroomCoursewareSettings by lazy {
        ClassroomSettingsManager.instance.classroomCoreSettings.coursewareSettings()
    }

    private val resSettings: ResourceManagerSettings by lazy {
        ClassroomSettingsManager.instance.classroomCoreSettings.classResourceManagerSettings()
    }

    /**
     * One runner is shared by download, unzip and clean tasks. Its paused state and its tag lookup
     * both gate new downloads in downloadCoursewareResource.
     */
    private val downloadQueue = SyncTaskRunner()
    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms, the fallback age limit passed to CleanDirTask.
     */
    private const val DEFAULT_CLEAR_TIME_INTERVAL = 7 * 24 * 3600 * 1000L
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes, the fallback size limit passed to CleanDirTask.
     */
    private const val DEFAULT_SIZE_LIMIT = 200 * 1024 * 1024L
    /**
     * When true, this lets downloads proceed even while preloadDisabled is set.
     */
    private var inClass: Boolean = false
    private val sp: SharedPreferences by lazy {
        SharedPreferencesHelper.getSharedPreferences(
            ClassroomConfig.get().context,
            KEY_FILE_NAME,
            Context.MODE_PRIVATE
        )
    }

    private var preloadDisabled: Boolean = false

    /**
     * Only preloadRoomDelay checks this, so direct calls to preloadCourseware or
     * downloadCoursewareResource are not gated by it.
     */
    val isPreloadEnabled: Boolean
        get() = isLocalSettingsEnabled() || coursewareSettings.cocosPreloadInClass

    fun setPreloadDisabled(disabled: Boolean) {
        this.preloadDisabled = disabled
    }

    /**
     * Leaves preloadDisabled unchanged and does not cancel timers already added to a
     * DisposableContainer.
     */
    fun resetState() {
        currentRoomId = ""
        inClass = false
    }

    // A positive remote value turns preloading off.
    fun isPreloadAllowedByConfig(): Boolean =
        (resSettings.enable.takeIf { it > 0L } ?: 0L) == 0L

    /**
     * Lead time in milliseconds. For example, a remote value of 0 gives 300,000.
     */
    fun getDelayTime(): Long {
        return coursewareSettings.cocosPreloadTime.takeIf { it > 0 }
            ?: DEFAULT_PRELOAD_DELAY
    }

    /**
     * The debug-only preference is consulted only in debuggable builds; release builds always get
     * false.
     */
    fun isLocalIntercept404Open(): Boolean {
        return if (!isLocalSettingsEnabled()) {
            false
        } else {
            sp.getBoolean(KEY_LOCAL_INTERCEPT_FLAG, false)
        }
    }

    fun getCurrentRoomId(): String = currentRoomId

    /**
     * The remote value is used if positive, otherwise the default. In a debuggable build the
     * stored preference wins, and the remote value is its fallback. With remote 0 and no
     * preference, the result is 209,715,200.
     */
    fun getSizeLimit(): Long {
        val remoteLimit = resSettings.sizeLimit.takeIf { it > 0L } ?: DEFAULT_SIZE_LIMIT
        return if (isLocalSettingsEnabled()) sp.getLong(
            KEY_SIZE_LIMIT,
            remoteLimit
        ) else remoteLimit
    }

    /**
     * Same resolution as getSizeLimit. With remote 0 and no preference, the result is 604,800,000.
     */
    fun getClearTimeInterval(): Long {
        val remoteValue = resSettings.clearTimeInterval.takeIf { it > 0L }
            ?: DEFAULT_CLEAR_TIME_INTERVAL
        return if (isLocalSettingsEnabled()) sp.getLong(
            KEY_CLEAR_TIME_INTERVAL,
            remoteValue
        ) else remoteValue
    }

    /**
     * Both the local overrides and the isPreloadEnabled bypass depend only on the app's debuggable
     * flag.
     */
    fun isLocalSettingsEnabled(): Boolean {
        return ClassroomConfig.get().appProperty.isDebuggable()
    }

    fun isInClass(): Boolean = inClass

    /**
     * Runs an immediate "outside" preload, then schedules or immediately runs a "forced" one. The
     * timer is added to the caller's container, so disposing that container cancels it.
     */
    fun preloadRoomDelay(roomId: String, disposables: DisposableContainer, delayTime: Long) {
        currentRoomId = roomId
        if (!isPreloadEnabled) {
            return
        }
        // A blank room id or a non-positive delayTime skips both the immediate and the scheduled
        // preload.
        if (currentRoomId.isNotBlank() && delayTime > 0) {
            preloadRoomCourseware(currentRoomId, "outside")

            // delayTime is in seconds; the forced preload runs ahead of it by the preload lead time plus up to one minute of jitter.
            val realDelayMs = (delayTime * 1000) - SntpClient.getRealTimeMillis() - getDelayTime() - (Math.random() * 60 * 1000).toLong()
            // Example: if delayTime × 1000 exceeds the SNTP time by 1,200,000, with a 300,000 lead
            // and 30,000 jitter, the timer is 870,000 ms. A result ≤ 0 makes preloadRoomWithDelay
            // preload at once.
            preloadRoomWithDelay(currentRoomId, true, realDelayMs, disposables)
        }
    }

    fun setInClass(intoClass: Boolean) {
        this.inClass = intoClass
    }

    /**
     * The inClass argument is applied only when the preload actually starts: at once if the delay
     * is not positive, otherwise inside DelayedPreloadTask when the timer fires.
     */
    fun preloadRoomWithDelay(
        roomId: String,
        inClass: Boolean,
        delayTimeMillis: Long,
        disposables: DisposableContainer
    ) {
        if (delayTimeMillis > 0) {
            val disposableDelayTask =
                Single.timer(delayTimeMillis, TimeUnit.MILLISECONDS).subscribe(
                    DelayedPreloadTask(
                        inClass,
                        roomId
                    ), RoomDelayErrorLogger)
            // Registering the timer lets the owner of the container cancel it before it fires.
            disposables.add(disposableDelayTask)
        } else {
            this.inClass = inClass
            preloadRoomCourseware(roomId, "forced")
        }
    }

    /**
     * The network call's disposable is not kept. Each courseware in the response is handed to
     * RoomCoursewareConsumer with this "from" label.
     */
    fun preloadRoomCourseware(roomId: String, from: String?) {
        val api = ClassroomConfig.get().networkClient.create(CoursewareApi::class.java)
        val coursewareRequest =
            GetRoomCoursewareRequest.Builder().room_id(roomId).build()
        api.getRoomCourseware(coursewareRequest, NetworkConfig.getTimeoutConfig())
            .subscribe(RoomCoursewareConsumer(from), RoomCoursewareErrorLogger)
    }

    fun preloadCourseware(
        courseware: Courseware?,
        preloadCallback: PreloadCallback? = null,
        from: String? = "inside"
    ) {
        // URLs are paired by index, so only the shorter list's count is processed. For example, 3
        // cocos and 2 zip URLs gives indices 0 and 1. A null courseware gives 0, and 0..-1 is an
        // empty range.
        val minOf =
            minOf(
                courseware?.cocos_info?.cocos_urls?.size ?: 0,
                courseware?.cocos_info?.zip_urls?.size ?: 0
            )
        for (index in 0..(minOf - 1)) {
            val preloadTaskUrl = courseware?.cocos_info?.cocos_urls?.get(index)
            val zipUrl = courseware?.cocos_info?.zip_urls?.get(index)
            // A pair is skipped when either URL is null or empty.
            if (TextUtils.isEmpty(preloadTaskUrl) || TextUtils.isEmpty(zipUrl)) {
                continue
            }
            downloadCoursewareResource(
                zipUrl!!,
                preloadTaskUrl!!,
                PreloadResultListener(preloadTaskUrl, preloadCallback),
                from
            )
        }
    }

    /**
     * Gates run in order, and each failure reports a distinct code from 1 to 5 and returns.
     * Resource type 2 marks the download stage and 1 the unzip stage.
     */
    fun downloadCoursewareResource(
        downloadUrl: String,
        requestUrl: String,
        preloadCallback: PreloadCallback?,
        from: String?
    ) {
        if (!isPreloadAllowedByConfig()) {
            preloadCallback?.onError(2, "preload disabled or is in class.")
            CocosResourceReporter.reportPreloadResult(1)
            return
        }

        // preloadDisabled blocks the download unless the room is currently marked in class.
        if (preloadDisabled && !inClass) {
            preloadCallback?.onError(2, "preload disabled or is in class.")
            CocosResourceReporter.reportPreloadResult(2)
            return
        }
        // A paused queue rejects this request but resumes the queue, so only a later call for the
        // same resource can succeed.
        if (downloadQueue.isPaused) {
            preloadCallback?.onError(2, "task is paused, resume now.")
            CocosResourceReporter.reportPreloadResult(3)
            resumeDownloads()
            return
        }
        // Duplicate check by tag: download tasks are tagged with downloadUrl in downloadResource.
        if (downloadQueue.findTask(downloadUrl) != null) {
            preloadCallback?.onError(2, "task has been added in the queue, wait please")
            CocosResourceReporter.reportPreloadResult(4)
            return
        }
        // Any non-empty cache directory counts as already preloaded, and is reported as type 1
        // (unzip) success.
        val savePathDir = getUrlCacheDir(requestUrl)
        if (savePathDir.exists() && savePathDir.isDirectory && savePathDir.listFiles()
                .isNotEmpty()
        ) {
            preloadCallback?.onSuccess(1)
            CocosResourceReporter.reportPreloadResult(5)
            return
        }
        savePathDir.deleteOnExit()
        // Both cleanup tasks are queued before the download task is added.
        cleanCache()
        // The unzip is chained through this lambda, which DownloadResultListener invokes with the
        // downloaded file.
        downloadResource(downloadUrl, preloadCallback, from) {
            unzipResource(it, requestUrl, preloadCallback, from)
        }
    }

    fun downloadResource(
        downloadUrl: String,
        preloadCallback: PreloadCallback?,
        from: String?,
        unZipFunction: ((File) -> Unit)?
    ) {
        // The file name comes from the URL's last path segment. A URL with no path reports code 6.
        val fileName = downloadUrl.toUri().lastPathSegment
        if (fileName == null) {
            preloadCallback?.onError(2, "Download url contain no file name.")
            CocosResourceReporter.reportPreloadResult(6, from)
            return
        }
        // Monotonic start time, used by DownloadResultListener to compute the reported duration.
        val startDownloadTime = SystemClock.elapsedRealtime()
        val downloadDir = getDownloadDir(ClassroomConfig.get().context).absolutePath

        val downloadTask = DownloadTask2(
            downloadUrl,
            fileName,
            downloadDir,
            DownloadResultListener(downloadUrl, preloadCallback, startDownloadTime, unZipFunction, from)
        )
        // This tag is what findTask matches for duplicate detection.
        downloadTask.tag = downloadUrl
        downloadQueue.addTask(downloadTask)
    }

    /**
     * Runs after the download succeeds. The download callback already sent onSuccess(2), so the
     * caller receives download success again here.
     */
    private fun unzipResource(
        sourceZipFile: File,
        requestUrl: String,
        preloadCallback: PreloadCallback? = null,
        from: String? = "",
        unZipFunction: ((File) -> Unit)? = null
    ) {
        val fileName = sourceZipFile.name
        // Only the name suffix is checked. Non-zip files report code 7 and are left in the
        // download directory.
        if (!fileName.endsWith(".zip")) {
            preloadCallback?.onError(1, "unzip file is not a zip file.")
            CocosResourceReporter.reportPreloadResult(7, from)
            return
        }
        CoursewareModule.i(
            "courseware_cocos_preload_result",
            Bundle().apply {
                putString("success", "Download success. ${sourceZipFile.absolutePath}")
                putInt("type", 2)
            }
        )

        preloadCallback?.onSuccess(2)
        val realTargetFile = getUrlCacheDir(requestUrl)
        // A missing target directory is created. Failing to create it reports code 7, the same as
        // a failed unzip.
        if (!realTargetFile.exists() && !realTargetFile.mkdirs()) {
            preloadCallback?.onError(1, "make unzip target dir fail.")
            CocosResourceReporter.reportPreloadResult(7, from)
            return
        }
        val unzipTask =
            UnzipTask(
                sourceZipFile,
                realTargetFile,
                UnzipListener(requestUrl, preloadCallback, sourceZipFile, from)
            )
        // Unzip tasks are tagged by requestUrl rather than downloadUrl.
        unzipTask.tag = requestUrl
        downloadQueue.addTask(unzipTask)
    }

    /**
     * Any later downloadCoursewareResource call resumes the queue.
     */
    fun pauseDownloads() {
        downloadQueue.pause()
    }

    fun resumeDownloads() {
        downloadQueue.resume()
    }

    /**
     * Builds host/dir/dir/ under the Cocos dir. For example, host h with segments [a, v1.2, b,
     * index.html] gives "h/a/b/". A null host becomes the text "null/".
     */
    fun getUrlCacheDir(url: String): File {
        val requestUri = url.toUri()
        val realTargetFileName = StringBuilder().apply {
            append(requestUri.host + "/")
            // Keeps the directory segments: the last segment and segments containing a dot are skipped.
            requestUri.pathSegments.filterIndexed { index: Int, segment: String ->
                index + 1 != requestUri.pathSegments.size && !segment.contains(
                    "."
                )
            }.forEach {
                append("$it/")
            }
        }
        return File(getCocosDir(ClassroomConfig.get().context), realTargetFileName.toString())
    }

    /**
     * Queues one CleanDirTask for the download directory and one for the Cocos directory, each
     * with the same size limit and age interval.
     */
    private fun cleanCache() {
        CoursewareModule.d(
            "ResourceManagerImpl#clean, start clean download resources, size limit : " +
                    "${getSizeLimit()}, time interval : ${getClearTimeInterval()}."
        )
        val defaultCocosDir = getCocosDir(ClassroomConfig.get().context)
        val downloadDir = getDownloadDir(ClassroomConfig.get().context)
        CoursewareModule.i("courseware_cocos_clean", Bundle().apply {
            putString("type", "clean_part")
        })
        downloadQueue.addTask(
            CleanDirTask(
                downloadDir,
                getSizeLimit(),
                getClearTimeInterval()
            )
        )
        downloadQueue.addTask(
            CleanDirTask(
                defaultCocosDir,
                getSizeLimit(),
                getClearTimeInterval()
            )
        )
    }

    /**
     * Uses app-specific external storage, falling back to internal cache when that is unavailable.
     */
    fun getCocosDir(context: Context): File {
        return context.getExternalFilesDir("Cocos") ?: File(context.cacheDir, "Cocos")
    }

    private fun getDownloadDir(context: Context): File {
        return context.getExternalFilesDir("Download") ?: File(context.cacheDir, "Download")
    }

    // Intentionally empty.
    fun init() {
    }

    /**
     * For each courseware in the response, it both preloads the Cocos zips and passes the data to
     * WebResourceCache.
     */
    private class RoomCoursewareConsumer(private val from: String?) : Consumer<GetRoomCoursewareResponse> {
        override fun accept(t: GetRoomCoursewareResponse) {
            t.courseware_list.forEach { courseware ->
                preloadCourseware(courseware, null, from)
                WebResourceCache.INSTANCE.cacheCoursewareData(courseware, null)
            }
        }
    }

    private object RoomCoursewareErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ClassroomScope2.e("ResourceManagerImpl preloadRoomDelay error", t)
        }
    }

    /**
     * Captures inClass so the flag is applied only when the timer fires, just before the forced
     * fetch.
     */
    private class DelayedPreloadTask(private val inClass: Boolean, private val roomId: String) :
        Consumer<Long> {
        override fun accept(t: Long) {
            setInClass(inClass)
            preloadRoomCourseware(roomId, "forced")
        }

    }

    /**
     * Logs timer failures with the same message that RoomCoursewareErrorLogger uses.
     */
    private object RoomDelayErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ClassroomScope2.e("ResourceManagerImpl preloadRoomDelay error", t)
        }

    }

    /**
     * Maps download events to the caller's callback as type 2, and reports the duration on success
     * before starting the unzip.
     */
    private class DownloadResultListener(
        private val downloadUrl: String,
        private val preloadCallback: PreloadCallback?,
        private val startDownloadTime: Long,
        private val unZipFunction: ((File) -> Unit)?,
        private val from: String?
    ) : EmptyCallback<File>() {
        override fun onProgress(progress: Int) {
            preloadCallback?.onProgress(2, progress)
        }

        override fun onSuccess(result: File) {
            preloadCallback?.onSuccess(2)
            val duration = SystemClock.elapsedRealtime() - startDownloadTime
            CocosResourceReporter.reportCocosDownloadFinish(downloadUrl, 0, duration)
            unZipFunction?.invoke(result)
        }

        override fun onStart() {
            CocosResourceReporter.reportDownloadStart(downloadUrl)
        }

        override fun onError(e: Throwable) {
            preloadCallback?.onError(2, e.message ?: "")
            CocosResourceReporter.reportPreloadResult(6, from)
            CoursewareModule.e(
                "courseware_cocos_preload_result",
                e
            )
            // A DownloadException supplies its own code, and any other error is reported as -1.
            if (e is DownloadException) {
                CocosResourceReporter
                    .reportCocosDownloadFinish(downloadUrl, e.code)
            } else {
                CocosResourceReporter.reportCocosDownloadFinish(downloadUrl, -1)
            }
        }
    }

    /**
     * Wraps the caller's callback to log each failure or success with the cocos URL before
     * forwarding it.
     */
    private class PreloadResultListener(
        private val url: String?,
        private val preloadCallback: PreloadCallback?
    ) : PreloadCallback {
        override fun onError(resourceType: Int, reason: String) {
            CoursewareModule.i(
                "ResourceManagerImpl#preloadCourseWare, download or unzip failed.",
                bundleOf(
                    "res_url" to url,
                    "fail_type" to resourceType,
                    "fail_reason" to reason
                )
            )
            preloadCallback?.onError(resourceType, reason)
        }

        override fun onSuccess(resourceType: Int) {
            // Type 1 is unzip and type 2 is download, matching the values used by the listeners in
            // this object.
            if (resourceType == 1) {
                CoursewareModule.i("ResourceManagerImpl#preloadCourseWare, unzip resource success, url : $url")
            } else {
                CoursewareModule.i("ResourceManagerImpl#preloadCourseWare, download resource success, url : $url")
            }
            preloadCallback?.onSuccess(resourceType)
        }

        /**
         * Progress is dropped and never reaches the wrapped callback.
         */
        override fun onProgress(resourceType: Int, progress: Int) {
        }
    }

    /**
     * Maps unzip events to the caller's callback as type 1. On success it deletes the zip and
     * reports overall code 0.
     */
    private class UnzipListener(
        private val downloadUrl: String,
        private val preloadCallback: PreloadCallback?,
        private val sourceZipFile: File,
        private val from: String?
    ) : EmptyCallback<File>() {
        override fun onProgress(progress: Int) {
            preloadCallback?.onProgress(1, progress)
        }

        override fun onSuccess(result: File) {
            CoursewareModule.i(
                "ResourceManagerImpl#unZip success!!!\nFrom:\n" +
                        "${sourceZipFile.absolutePath} to ${result.absolutePath}"
            )
            preloadCallback?.onSuccess(1)
            CocosResourceReporter.reportUnzipResult(downloadUrl, 0)
            // Deleting the zip after extraction keeps only the unpacked copy in the Cocos
            // directory.
            sourceZipFile.deleteRecursively()
            CocosResourceReporter.reportPreloadResult(0, from)
        }

        override fun onStart() {
            CocosResourceReporter.reportUnzipStart(downloadUrl)
        }


        override fun onError(e: Throwable) {
            preloadCallback?.onError(
                1,
                "ResourceManagerImpl#unZip failed!!!\nFrom:\n" +
                        "${sourceZipFile.absolutePath}, error=${e.message}"
            )
            CocosResourceReporter.reportUnzipResult(downloadUrl, 1)
            // Code 7 is shared with the not-a-zip and mkdir failures in unzipResource.
            CocosResourceReporter.reportPreloadResult(7, from)
        }
    }
}
