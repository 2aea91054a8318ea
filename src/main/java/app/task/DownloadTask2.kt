/*
 * Downloads url to savePath/fileName through the socialbase Downloader and passes its listener
 * callbacks on to the Single's emitter. A file already at the target path is emitted without
 * downloading, and a save directory that cannot be created produces an error. taskId holds the id
 * returned by download(); pause and resume pass that id back to the Downloader. A second execute
 * on the same instance fails once an id has been stored.
 */
package app.task

import android.content.Context
import android.text.TextUtils
import classroom.config.ClassroomConfig
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.SingleEmitter
import java.io.File
import video.preload.task.PreloadModule

internal class DownloadTask2 (
    val url: String,
    val fileName: String,
    val savePath: String,
    listener: DownloadCallback2<File>?
): CallbackTask<File>(listener) {
    /**
     * Stays -1 until download() returns an id; a later execute on this instance then errors.
     */
    var taskId = -1
        private set

    /**
     * The context is read from ClassroomConfig on every access.
     */
    private val context: Context
        get() = ClassroomConfig.getInstance().appContext
    private val filePath: String
        get() = "$savePath/$fileName"

    override fun execute(observableEmitter: SingleEmitter<File>) {
        if (taskId >= 0) {
            PreloadModule.instance.debug("Download task $taskId is already exists")
            observableEmitter.onError(java.lang.Exception("Download task $taskId is already exists"))
            return
        }
        val fileDir = File(filePath)
        // Only existence is checked, so any file already at this path counts as the result.
        if (fileDir.exists()) {
            PreloadModule.instance.debug("File ${fileDir.absolutePath} is already exists")
            observableEmitter.onSuccess(fileDir)
            return
        }

        val saveDir = File(savePath)
        if (!saveDir.exists()) {
            // mkdirs creates missing parent directories too; a false result ends the task with an
            // error.
            if (!saveDir.mkdirs()) {
                PreloadModule.instance.error("The dir ${saveDir.absolutePath} not exists")
                observableEmitter.onError(java.lang.Exception("The dir ${saveDir.absolutePath} not exists"))
                return
            }
        }

        taskId = Downloader.with(context)
            .name(fileName)
            .url(url)
            .savePath(savePath)
            .subThreadListener(object : AbsDownloadListener() {
                // Counts callbacks, not percent: the third onProgress call reports 3.
                var progress = 0
                override fun onStart(p0: DownloadInfo?) {
                    PreloadModule.instance.debug("File $filePath start download")
                }

                override fun onProgress(p0: DownloadInfo?) {
                    progress++
                    listener?.onProgress(progress)
                }

                override fun onFailed(p0: DownloadInfo?, p1: BaseException?) {
                    PreloadModule.instance.error("File $filePath download fialed")
                    // The error code comes from p1.a(), or -1 when the SDK passes no exception.
                    observableEmitter.onError((DownloadException (
                        p1?.a() ?: -1,
                        "errorCode = ${p1?.a() ?: -1} File $filePath download failed with sdk Exception ${p1?.message}"
                    )))
                    p1?.printStackTrace()
                }

                override fun onSuccessed(p0: DownloadInfo?) {
                    PreloadModule.instance.debug("File $filePath download success")
                    // Error code -3 means the SDK reported no save path, and -2 means the reported
                    // file does not exist.
                    if (TextUtils.isEmpty(p0?.savePath)) {
                        observableEmitter.onError(DownloadException (
                            -3,
                            "Exception, entity.savePath is empty"
                        ))
                    } else {
                        // The result path is built from the DownloadInfo's savePath and name, not
                        // from filePath.
                        val file = File("${p0?.savePath}/${p0?.name}")

                        if (file.exists()) observableEmitter.onSuccess(file)
                        else observableEmitter.onError(DownloadException (
                            -2,
                            "Exception, file is empty after download"
                        ))
                    }
                }
            }).download()
    }

    override fun onPause() {
        // If download() has not run yet, taskId is still -1 when it is passed here.
        Downloader.getInstance(context).pause(taskId)
    }

    override fun onResume() {
        Downloader.getInstance(context).resume(taskId)
    }
}
