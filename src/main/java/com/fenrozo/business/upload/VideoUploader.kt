/*
 * VideoUploader.upload only wraps the request in a VideoUploadTask, and startUpload then builds
 * the work as one Rx chain. The chain resolves the authorization first: the cached
 * UploadManager.authKey, or a network fetch whose non-empty result AuthKeyMapper stores. It then
 * flatMaps that key into an Observable that checks the task, the key and the file before it starts
 * a TTVideoUploader. The uploader's listener emits one terminal item, then completes, and it
 * releases the uploader first. cancel and the listener share the active flag and the uploader
 * field, and results are observed on the main thread.
 */
package com.fenrozo.business.upload

import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.commonbusiness.service.upload.FailReason
import com.fenrozo.commonbusiness.service.upload.Status
import com.fenrozo.commonbusiness.service.upload.UploadResult
import com.fenrozo.commonbusiness.service.upload.UploadTask
import com.fenrozo.commonbusiness.service.upload.VideoUploadRequest
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import com.welsato.h.auth.proto.`PB_Auth$AuthReq` as AuthReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Starts video uploads: like an image upload it takes the shared authorization (fetching it once),
 * then the TT video uploader sends the file; the task emits the uploaded video's TTVideoInfo, or an
 * UploadResult with Status.Fail.
 */
object VideoUploader {

    /**
     * Only constructs the task; no authorization request or uploader is created until
     * startUpload's Observable is subscribed.
     */
    fun upload(taskId: Long, request: VideoUploadRequest): UploadTask<Any> = VideoUploadTask(taskId, request)

    class VideoUploadTask(taskId: Long, val request: VideoUploadRequest) : UploadTask<Any>(taskId) {
        // Its startTime is set by startUpload, and it reports once, from the done or the failed
        // notification.
        private val monitor = VideoUploadMonitorFactory()
        // Holds the uploader of the latest subscription so cancel can stop it; it is set just
        // before start and cleared by release.
        private var uploader: TTVideoUploader? = null

        override fun cancel() {
            // Clearing active first makes a second cancel a no-op and makes every later onNotify
            // return at once.
            if (active) {
                active = false
                uploader?.let { release(it) }
            }
        }

        private fun release(videoUploader: TTVideoUploader) {
            // The identity check keeps a newer uploader in the field when an older one is
            // released; the listener is detached before stop and close.
            if (uploader === videoUploader) uploader = null
            videoUploader.setListener(null)
            videoUploader.stop()
            videoUploader.close()
        }

        override fun startUpload(): Observable<Any> {
            // The reported duration counts from here, so it includes the authorization fetch when
            // one is needed.
            monitor.startTime = System.currentTimeMillis()
            // Example: with authKey empty, the first upload fetches on the network scheduler; a
            // reply of "abc" is stored by AuthKeyMapper, so later uploads take the just branch. An
            // empty reply is not stored, so the next upload fetches again.
            val auth = if (UploadManager.authKey.isNotEmpty()) {
                Observable.just(UploadManager.authKey)
            } else {
                CommonUtils.ehsApi().uploadAuth(AuthReq())
                    .map(AuthResponseMapper)
                    .subscribeOn(ThreadManager.networkScheduler)
                    .map(AuthKeyMapper)
            }
            return auth.flatMap { key ->
                Observable.create<Any> { emitter ->
                    if (!active) {
                        // A key that arrives after cancel ends the stream with no item.
                        emitter.onComplete()
                        return@create
                    }
                    // The key is checked before the file, so when both checks fail the reason is
                    // AuthEmpty.
                    if (key.isEmpty() || !request.file.exists()) {
                        emitter.onNext(UploadResult(Status.Fail, failReason = if (key.isEmpty()) FailReason.AuthEmpty else FailReason.FileNotExist))
                        emitter.onComplete()
                        return@create
                    }
                    // A fresh uploader for each subscription, given the shared config's user key
                    // and the resolved authorization.
                    val videoUploader = TTVideoUploader()
                    videoUploader.setUserKey(UploadTask.config.userKey())
                    videoUploader.setAuthorization(key)
                    videoUploader.setPathName(request.file.absolutePath)
                    videoUploader.setListener(object : TTVideoUploaderListener {
                        override fun onNotify(what: Int, parameter: Long, info: TTVideoInfo?) {
                            // Notifications after cancel are dropped, so a cancelled task emits
                            // nothing more.
                            if (!active) return
                            Logger.i("VideoUploader", "[upload] ${request.key} notify $what")
                            // what: 0 done, 1 progress, 2 failed
                            when (what) {
                                // Done: reports success with error code 0, releases, then emits
                                // the info or an empty TTVideoInfo when none came, so this branch
                                // emits exactly one item. Other values of what match no branch and
                                // emit nothing.
                                0 -> {
                                    monitor.report(true, 0, 0)
                                    release(videoUploader)
                                    emitter.onNext(info ?: TTVideoInfo())
                                    emitter.onComplete()
                                }
                                2 -> {
                                    // The notification's parameter becomes the reported error
                                    // code, while the caller always sees FailReason.Network in
                                    // this branch.
                                    monitor.report(false, parameter, 0)
                                    release(videoUploader)
                                    emitter.onNext(UploadResult(Status.Fail, failReason = FailReason.Network))
                                    emitter.onComplete()
                                }
                            }
                        }

                        override fun onLog(type: Int, code: Int, message: String?) {
                            Logger.i("VideoUploader", "[upload] log $type $code $message")
                        }

                        // Answers every network-state query with 1, whatever the type and value.
                        override fun videoUploadCheckNetState(type: Int, value: Int): Int = 1

                        // No external strings are supplied; each key gets an empty string.
                        override fun getStringFromExtern(key: Int): String = ""

                        override fun onUploadVideoStage(stage: Int, timestamp: Long) {
                        }
                    })
                    // Stored before start so a cancel during the upload can find and release it.
                    uploader = videoUploader
                    videoUploader.start()
                }
            }.observeOn(AndroidSchedulers.mainThread())
        }
    }
}
