/*
 * Uploads local images as an RxJava stream. A check for an empty path list comes first, then a
 * request for an upload signature, whose access key and signature set up a TTImageUploader. The
 * uploader's listener callbacks drive the emitter: each finished file gives an UploadResult, and
 * the batch ends by completing or failing. When the batch completes or fails, the buffered upload
 * events are drained and recorded through TeaAgent. The public single-path method wraps the array
 * version.
 */
package com.welsato.android.photosearch.core.upload

import android.annotation.SuppressLint
import android.content.Context
import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.exception.GetUploadSignException
import com.welsato.android.photosearch.core.service.PhotoSearchService
import com.welsato.android.photosearch.core.service.UploadSign
import com.ss.android.common.applog.TeaAgent
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.TTImageUploaderListener
import com.ss.ttuploader.TTUploadResolver
import com.ss.ttuploader.UploadEventManager
import io.reactivex.Observable
import org.json.JSONException

class Uploader {
    /**
     * Turns the sign response into a stream: a nonzero status becomes a GetUploadSignException
     * carrying the response message, otherwise the sign is emitted once and the stream completes.
     */
    @SuppressLint("CheckResult")
    private fun fetchUploadSign(token: String): Observable<UploadSign> {
        val service = PhotoSearchService(token, false)

        return service.genUploadSign().flatMap { resp ->
            Observable.create<UploadSign> { emitter ->
                if (resp.status != 0) {
                    emitter.onError(GetUploadSignException(resp.msg))
                } else {
                    emitter.onNext(resp.data.sign)
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Emits one UploadResult per file that finishes uploading, and terminates when the uploader
     * reports that the batch is done or has failed.
     */
    private fun uploadImagesWithRxJava(context: Context, imagePaths: Array<String>, token: String): Observable<UploadResult> {
        // The first stage only validates the paths and emits a placeholder value, so the sign
        // request is made only after the check passes.
        return Observable.create<Any> { emitter ->
            if (imagePaths.isEmpty()) {
                emitter.onError(IllegalArgumentException("Uploader invalid image path"))
                return@create
            }
            emitter.onNext("")
            emitter.onComplete()
        }.flatMap {
            // If the sign fetch fails, the error reaches the subscriber and the upload stage never
            // runs.
            fetchUploadSign(token)
        }.flatMap { sign ->
            val (accessKey, signature) = sign
            // A new uploader is built for each subscription, with the sign's first component as
            // user key and its second as authorization.
            Observable.create<UploadResult> { emitter ->
                val imageUploader = TTImageUploader()
                imageUploader.authorization = signature
                imageUploader.userKey = accessKey
                imageUploader.imageUploadDomain = "upload.example"
                imageUploader.fileRetryCount = 1
                imageUploader.setOpenBoe(false)
                imageUploader.socketNum = 1
                imageUploader.sliceTimeout = 20 //上传超时控制
                imageUploader.maxFailTime = 20 //重试超时控制
                TTUploadResolver.setDNSType(1, 0, 2, 2, 60)
                // The count is passed along with the array, so the uploader takes every path.
                imageUploader.setFilePath(imagePaths.size, imagePaths)

                imageUploader.listener = object : TTImageUploaderListener {
                    override fun onNotify(i: Int, l: Long, tTImageInfo: TTImageInfo?) {
                        // 0: all done, 1: progress, 2/4: failure, 3: single file done
                        when (i) {
                            0 -> {
                                Logger.i(TAG, "Uploader uploadImages 上传完成")
                                emitter.onComplete()
                                // The listener is detached and the uploader closed, which releases
                                // this one-shot uploader once the batch ends.
                                imageUploader.listener = null
                                imageUploader.close()
                                uploadUploaderLog(context)
                            }
                            2, 4 -> {
                                Logger.e(TAG, "Uploader uploadImages 上传失败")
                                // tryOnError, unlike onError, does not forward the error to the
                                // global RxJava handler when the downstream is already disposed.
                                emitter.tryOnError(Exception("上传失败"))
                                imageUploader.listener = null
                                imageUploader.close()
                                uploadUploaderLog(context)
                            }
                            1 -> {
                                // Disposal is checked only on progress callbacks; when it is seen,
                                // the upload is stopped and closed without any terminal event.
                                if (emitter.isDisposed) {
                                    Logger.i(TAG, "disposed")
                                    imageUploader.stop()
                                    imageUploader.close()
                                    return
                                }
                                Logger.i(TAG, "Uploader uploadImages 图片上传中: $l")
                            }
                            3 -> {
                                Logger.i(TAG, "Uploader uploadImages 单文件上传完成")
                                // Each finished file gives a result built from its own image info,
                                // but the whole path array is attached, not just the matching
                                // path.
                                emitter.onNext(UploadResult(tTImageInfo!!, imagePaths))
                            }
                        }
                    }
                }
                imageUploader.start()
            }

        }
    }

    /**
     * Pops all queued image events from the shared manager, so each call records only events not
     * already taken. A JSONException on one entry is logged, and the loop continues with the rest.
     */
    internal fun uploadUploaderLog(context: Context) {
        val events = UploadEventManager.instance.popAllImageEvents()
        if (events != null) {
            for (i in 0 until events.length()) {
                try {
                    val jsonObject = events.getJSONObject(i)
                    TeaAgent.recordMiscLog(context, "image_upload", jsonObject)
                } catch (e: JSONException) {
                    Logger.e(TAG, "${e.message}", e)
                }

            }
        }
    }

    /**
     * Wraps the single path in a one-element array and delegates to the batch upload.
     */
    fun uploadImageWithRxJava(context: Context, imagePath: String, token: String): Observable<UploadResult> {
        return uploadImagesWithRxJava(context, arrayOf(imagePath), token)
    }

    companion object {
        private const val TAG = "module-photosearch"
    }
}
