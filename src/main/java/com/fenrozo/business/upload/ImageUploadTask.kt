/*
 * Uploads one image for an UploadRequest as an RxJava stream. startUpload uses the cached
 * UploadManager auth key, or fetches one over the network, then creates the upload through
 * ImageUploadOnSubscribe and delivers results on the main thread. initUploaderAndStart configures
 * a TTImageUploader from the app's upload settings and the task config, stores it in uploader, and
 * retries with a fresh uploader while the task is active. cancel clears active, and finishUpload
 * detaches the listener and releases the uploader on the io scheduler.
 */
package com.fenrozo.business.upload

import com.bytedance.common.utility.Logger
import com.welsato.h.auth.proto.`PB_Auth$AuthReq` as AuthReq
import com.fenrozo.business.upload.monitor.UploadMonitor
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.settings.IAppSettings
import com.fenrozo.commonbusiness.service.upload.UploadRequest
import com.fenrozo.commonbusiness.service.upload.UploadResult
import com.fenrozo.commonbusiness.service.upload.UploadTask
import com.ss.android.common.applog.TeaAgent
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.UploadEventManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONException
import k.i.imageupload.FileMediaDataReader
import app.service.locator.ServiceLocator

class ImageUploadTask(taskId: Long, val request: UploadRequest) :
    UploadTask<UploadResult>(taskId) {
    /**
     * Created on first access; startUpload stamps its start time.
     */
    val mMonitor: UploadMonitor.ImageUploadMonitor by lazy { UploadMonitor.ImageUploadMonitor() }
    var uploader: TTImageUploader? = null
    var retryCount = 0
    var uploading = false

    override fun cancel() {
        // After the first call clears active, later calls do nothing until active is set again.
        if (active) {
            Logger.i("ImageUploadTask", "[upload] cancel upload ${request.key}")
            active = false
            uploader?.finishUpload()
        }
    }

    /**
     * An extension function, so the uploader to release is the receiver. The listener is removed
     * first so no further callbacks reach the task, and the release is scheduled on the io
     * scheduler rather than run on the caller's thread.
     */
    fun TTImageUploader.finishUpload() {
        Logger.i("ImageUploadTask", "[upload] upload end ${request.key}")
        uploading = false
        setListener(null)
        ThreadManager.ioScheduler.scheduleDirect(ReleaseUploaderRunnable(this@ImageUploadTask, this))
    }

    fun reportImageEvents() {
        // Drains the events queued by the upload library and records each one as an image_upload
        // misc log; an entry that throws JSONException is skipped and the rest are still recorded.
        val allImageEvents = UploadEventManager.instance.popAllImageEvents()
        Logger.d("ImageUploadTask", "$allImageEvents")
        if (allImageEvents != null) {
            var i = 0
            val length = allImageEvents.length()
            while (i < length) {
                try {
                    TeaAgent.recordMiscLog(BaseApplication.instance, "image_upload", allImageEvents.getJSONObject(i))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                i++
            }
        }
    }

    override fun startUpload(): Observable<UploadResult> {
        Logger.i("ImageUploadTask", "[upload] start upload image ${request.key}")
        mMonitor.startTime = System.currentTimeMillis()
        // Reuses the cached upload auth key, otherwise requests a new one
        return (if (UploadManager.authKey.isNotEmpty()) {
            Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty")
            Observable.just(
                UploadManager.authKey
            )
        } else {
            Logger.i("UploadManager", "[upload] getUploadAuthNet")
            // The auth response is mapped to a key string, and subscribeOn moves the whole request
            // onto the network scheduler.
            CommonUtils.ehsApi().uploadAuth(AuthReq())
                .map(AuthResponseMapper)
                .subscribeOn(ThreadManager.networkScheduler)
                .map(AuthKeyMapper)
        }).flatMap(Function<String, Observable<UploadResult>> { auth ->
            Observable.create(ImageUploadOnSubscribe(this@ImageUploadTask, auth))
        })
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun initUploaderAndStart(file: ImageUploadTask.ImageFile, emitter: ObservableEmitter<UploadResult>) {
        Logger.i("ImageUploadTask", "[upload] initUploaderAndStart${request.key}, path:${file.file.absolutePath}")
        // Each attempt gets a new uploader. The retry lambda stops and closes this one and reports
        // its queued events before recursing, and it does nothing once the task is inactive.
        val uploader = TTImageUploader(0)
        // Restarts the upload with a new uploader while the task is still active
        val retry: () -> Unit = {
            if (active) {
                uploader.stop()
                uploader.close()
                reportImageEvents()
                initUploaderAndStart(file, emitter)
            }
        }
        // Per-attempt counter handed to the listener; it restarts at zero for every new uploader.
        val imageRetryCount = Ref.IntRef()
        imageRetryCount.element = 0
        uploader.setListener(ImageUploadListener(this, uploader, emitter, imageRetryCount, file, retry))
        val uploadSettings = ServiceLocator.getService(IAppSettings::class.java).uploadSettings()
        uploader.setUserKey(UploadTask.config.userKey())
        // A debug switch replaces the authorization with a fixed string so the upload fails;
        // otherwise the cached UploadManager.authKey is used.
        if (ServiceLocator.getService(IDebugService::class.java).forceUploadFail()) {
            uploader.setAuthorization("upload fail")
        } else {
            uploader.setAuthorization(UploadManager.authKey)
        }
        uploader.setEnableHttps(if (UploadTask.config.httpsEnabled()) 1 else 0)
        uploader.setImageUploadDomain(UploadTask.config.imageUploadDomain())
        uploader.setMaxFailTime(uploadSettings.maxFailTime)
        uploader.setTranTimeOutUnit(uploadSettings.tranTimeOutUnit)
        uploader.setSliceSize(uploadSettings.sliceSize)
        uploader.setSliceTimeout(uploadSettings.sliceTimeout)
        uploader.setSliceReTryCount(uploadSettings.sliceRetryCount)
        uploader.setFileRetryCount(uploadSettings.fileRetryCount)
        uploader.setSocketNum(uploadSettings.socketNum)
        // The file is read through FileMediaDataReader. The uploader is stored in the field only
        // after start returns, so cancel reaches this uploader only from then on.
        uploader.setMediaDataReader(FileMediaDataReader().apply { setFile(file.file) }, 1)
        uploader.start()
        this@ImageUploadTask.uploader = uploader
    }

    /**
     * The file to upload, together with its width and height.
     */
    data class ImageFile(val file: File, val width: Int, val height: Int)
}
