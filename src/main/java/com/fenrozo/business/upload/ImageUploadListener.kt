/*
 * Listener for one image of an ImageUploadTask. It forwards progress, turns completion into a
 * success or failure result, and on failure asks the task to retry until MAX_RETRY is reached.
 * Every terminal path goes through finish, which reports to the task's monitor, emits the result,
 * completes the emitter and ends the uploader.
 */
package com.fenrozo.business.upload

import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.service.upload.FailReason
import com.fenrozo.commonbusiness.service.upload.Status
import com.fenrozo.commonbusiness.service.upload.UploadResult
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.TTImageUploaderListener
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

/**
 * Turns the uploader's notifications into UploadResults: progress, the uploaded image (success),
 * or, after the task's retries are used up, a network failure. what: 0 all done, 1 progress,
 * 3 one file done, 4 one file failed, 2 failed.
 */
class ImageUploadListener(
    private val task: ImageUploadTask,
    private val uploader: TTImageUploader,
    private val emitter: ObservableEmitter<UploadResult>,
    private val imageRetryCount: Ref.IntRef,
    private val file: ImageUploadTask.ImageFile,
    private val retry: () -> Unit
) : TTImageUploaderListener {

    override fun onNotify(what: Int, parameter: Long, info: TTImageInfo?) {
        if (!task.active) return
        when (what) {
            1 -> emitter.onNext(UploadResult(Status.Progress, progress = parameter.toInt()))
            0, 3 -> {
                val tosKey = info?.mImageToskey
                // A completion without a storage key counts as a failure, and the notification's
                // parameter is reported as its error code.
                if (tosKey.isNullOrEmpty()) {
                    finish(false, parameter, UploadResult(Status.Fail, failReason = FailReason.TosKeyEmpty))
                } else {
                    finish(true, 0, UploadResult(Status.Success, UploadResult.ImageInfo(tosKey, file.width, file.height)))
                }
            }
            // A single file's failure only increments the shared counter; it neither retries nor
            // ends the upload.
            4 -> imageRetryCount.element++
            2 -> {
                Logger.i("ImageUploadTask", "[upload] ${task.request.key} failed: $parameter, retry ${task.retryCount}")
                // retryCount lives on the task, so it counts across the listeners made for
                // retries; with MAX_RETRY 2, the first two failures retry and the third ends with
                // a network failure.
                if (task.retryCount < MAX_RETRY) {
                    task.retryCount++
                    retry()
                } else {
                    finish(false, parameter, UploadResult(Status.Fail, failReason = FailReason.Network))
                }
            }
        }
    }

    private fun finish(success: Boolean, errorCode: Long, result: UploadResult) {
        // The monitor gets the final retry count before the result is emitted and the emitter
        // completes.
        task.mMonitor.report(success, errorCode, task.retryCount)
        emitter.onNext(result)
        emitter.onComplete()
        with(task) { this@ImageUploadListener.uploader.finishUpload() }
    }

    companion object {
        const val MAX_RETRY = 2
    }
}
