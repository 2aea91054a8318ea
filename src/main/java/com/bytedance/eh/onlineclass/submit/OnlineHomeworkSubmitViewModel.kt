/*
 * Turns captured homework pictures into uploaded images and then starts a page search over them.
 * Each picture becomes a SubmitEntity that runs through a chain: it is decoded to a Bitmap, saved
 * as a JPEG in a cache directory, and uploaded through IOnlineClassUpload. When the picture comes
 * from onHomeworkPictureReady, the entity joins submitEntities once decoding succeeds. Every chain
 * runs as a Job kept both on the entity and in jobs, and a chain that throws puts its entity in
 * failedEntities. startSearch cancels and waits for those jobs, reruns the failed entities once,
 * and calls pageSearch with the entities' tosKey values only when none remain failed.
 */
package com.bytedance.eh.onlineclass.submit

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.eh.onlineclass.wrapper.upload.IOnlineClassUpload
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import io.reactivex.functions.Consumer
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.lens.core.BitmapCallback
import app.camera.camera2.PictureParams
import app.context2.AppConfig
import app.submit.SubmitEntity
import app.service.ServiceLocator
import k.i.o.b.error.CancelError
import k.i.o.b.error.SimpleError
import k.i.o.b.error.WrappedError
import online.drariza.trace.LoggerFactory
import app.onlineclass.studyroom.ImageUtils
import app.storage.StorageUtils
import kit.edu.search.client.api.SearchApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 类描述:批改模块共享ViewModel
 */
class OnlineHomeworkSubmitViewModel : ViewModel() {

    /**
     * Replaced with a fresh random UUID each time startSearch runs, and only this class can set
     * it.
     */
    var homeworkId = UUID.randomUUID().toString()
        private set

    /**
     * Holds the entities whose bitmap decoded with addToList set, in the order their decoding
     * finished. startSearch reads their tosKey values, and removeSubmitEntity removes from it by
     * index.
     */
    val submitEntities = mutableListOf<SubmitEntity>()

    private val submitState = MutableLiveData<Boolean>()

    /**
     * Set to true with postValue after each addition to submitEntities, because postValue can be
     * called from whatever thread runs the bitmap callback.
     */
    private val entityAddedData = MutableLiveData<Boolean>()

    val entityAdded: LiveData<Boolean> = entityAddedData

    /**
     * Only builds the path; saveBitmapToFile writes the image later. Each call gives a new name,
     * so a retry never overwrites an earlier file.
     */
    fun newImagePath(): String {
        val path = homeworkDir().also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        // The name carries System.currentTimeMillis() and a random UUID, and the directory is
        // created on first use.
        return path.absolutePath + File.separator + "onlineclass_homework" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + ".jpeg"
    }

    /**
     * newImagePath and clearHomeworkDir both use this directory, so clearing it removes every
     * image this class has saved.
     */
    fun homeworkDir(): File =
        File(
            StorageUtils.instance.getCacheDirectory(
                AppConfig.INSTANCE.application, true
            ).absolutePath,
            "onlineclass_homework"
        )

    /**
     * Returns a new empty map on each call, and startSearch passes it to pageSearch as extra
     * parameters.
     */
    fun searchParams(): Map<String, String> {
        val hashMap = HashMap<String, String>()
        return hashMap
    }

    /**
     * wid and hgt become the scaled size used for decoding. addToList is true, so the entity joins
     * submitEntities once its bitmap is valid.
     */
    fun onHomeworkPictureReady(result: PictureParams, wid: Int, hgt: Int) {
        val entity =
            SubmitEntity(result, null, wid, hgt, null, null, null)
        startPictureReady(entity, true)
    }

    /**
     * Turns the toBitmap callback into a suspend call. A bitmap is valid only if it is non-null,
     * not recycled and at least 1x1; a valid bitmap resumes with the same entity, and anything
     * else resumes with SimpleError. With addToList false, as in processBatch, submitEntities is
     * left unchanged.
     */
    suspend fun generateHomeworkBitmap(entity: SubmitEntity, addToList: Boolean = false): SubmitEntity =
        suspendCancellableCoroutine {
            LoggerFactory.getLogger(TAG).d("generateHomeworkBitmap start")
            entity.result.toBitmap(entity.scaledWidth, entity.scaledHeight, object : BitmapCallback {
                override fun onBitmapReady(bm: Bitmap?) {
                    if (bm != null && !bm.isRecycled && bm.width > 0 && bm.height > 0) {
                        entity.bitmap = bm
                        if (addToList) {
                            submitEntities.add(entity)
                            entityAddedData.postValue(true)
                        }
                        LoggerFactory.getLogger(TAG).d("generateHomeworkBitmap, convert result to bitmap success")
                        it.resume(entity)
                    } else {
                        LoggerFactory.getLogger(TAG).d("generateHomeworkBitmap, convert result to bitmap failed")
                        it.resumeWithException(SimpleError("invalid bitmap"))
                    }
                }
            })
        }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a fresh path and stores that path in
     * localPath. The write runs synchronously inside the suspend block, so both callers run it
     * under Dispatchers.IO. A missing or recycled bitmap, or a failed write, resumes with
     * WrappedError.
     */
    suspend fun saveBitmapToFile(entity: SubmitEntity): SubmitEntity = suspendCancellableCoroutine {
        LoggerFactory.getLogger(TAG).d("saveBitmapToFile start")
        val path = newImagePath()
        val bitmap = entity.bitmap
        if (bitmap != null && !bitmap.isRecycled) {
            try {
                ImageUtils.INSTANCE.saveBitmap(bitmap, path, 100)
                entity.localPath = path
                LoggerFactory.getLogger(TAG).d("saveBitmapToFile success, entity=$entity")
                it.resume(entity)
            } catch (e: Exception) {
                LoggerFactory.getLogger(TAG).d("saveBitmapToFile failed, $e")
                it.resumeWithException(WrappedError("", e))
            }
        } else {
            LoggerFactory.getLogger(TAG).d("saveBitmapToFile failed, invalid Bitmap=${entity.bitmap}")
            it.resumeWithException(WrappedError("invalid Bitmap", null))
        }
    }

    suspend fun uploadHomeworkToSS(
        entity: SubmitEntity,
    ): SubmitEntity? {
        LoggerFactory.getLogger(TAG).d("uploadHomeworkToSS start")
        // Without a saved file there is nothing to upload, so the call returns null and starts no
        // upload.
        entity.localPath ?: return null
        // awaitFirst suspends until the upload stream emits its first item, and it throws if the
        // stream ends with an error or with no items. If startUpload returns null, the result is
        // null.
        val uploaded = (ServiceLocator.claymoreImpl(IOnlineClassUpload::class) as IOnlineClassUpload)
            .startUpload(entity)
            ?.awaitFirst()
        LoggerFactory.getLogger(TAG).d("uploadHomeworkToSS success, entity=$entity")
        return uploaded
    }

    /**
     * Holds the chains launched by startPictureReady plus the job of the latest startSearch;
     * cancelJobs empties it.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Holds entities whose chain threw. startSearch drains it into one retry and fails the search
     * if any entity is still here afterwards.
     */
    private val failedEntities = mutableListOf<SubmitEntity>()

    fun removeSubmitEntity(index: Int) {
        // An out-of-range index is ignored. The entity leaves submitEntities before its job is
        // cancelled, so the catch in startPictureReady finds it missing and does not queue it
        // again.
        if (index in 0..submitEntities.lastIndex) {
            submitEntities.removeAt(index)?.apply {
                val entity = this
                // Only an entity that has a job is removed from jobs and failedEntities here.
                job?.apply {
                    cancel()
                    jobs.remove(this)
                    failedEntities.remove(entity)
                }
            }
        }
    }

    /**
     * Only jobs that are still active are cancelled, each with a CancelError whose message tells a
     * destroy apart from a submit. The list is cleared either way, so finished jobs are dropped
     * too.
     */
    fun cancelJobs(byDestroy: Boolean = false) {
        jobs.forEach {
            if (it.isActive) {
                it.cancel(
                    CancelError(
                        if (byDestroy) {
                            "cancel by destroy"
                        } else {
                            "upload not finish before submit, cancel it instead"
                        }
                    )
                )
            }
        }
        jobs.clear()
    }

    fun clearHomeworkDir() {
        homeworkDir().deleteRecursively()
    }

    /**
     * The jobs are cancelled with the destroy message before the image directory is deleted.
     */
    fun cancelAndClear() {
        cancelJobs(true)
        clearHomeworkDir()
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the CheckResult suppression. The
     * launched job ends right after subscribing, and the callbacks arrive later on the main
     * scheduler.
     */
    @SuppressLint("CheckResult")
    fun startSearch(successCallback: (() -> Unit)?, failCallback: (() -> Unit)?) {
        homeworkId = UUID.randomUUID().toString()
        // The snapshot is taken before cancelJobs clears the list. This lets the new job still
        // join the cancelled chains and see any entities their catch blocks add to failedEntities.
        val pendingJobs = jobs.toList()
        cancelJobs()
        jobs.add(viewModelScope.launch {
            pendingJobs.joinAll()
            if (failedEntities.isEmpty()) {
                LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch no need: failed list empty")
            } else {
                // Copied and cleared before the retry, because processBatch adds any entity that
                // fails again back to failedEntities, and the next check reads that list.
                val failedList = failedEntities.toList()
                failedEntities.clear()
                LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch start: failed list not empty")
                processBatch(failedList)
                LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch end")
            }
            if (failedEntities.isEmpty()) {
                LoggerFactory.getLogger(TAG).d("startSearch failed list empty")
                val extraCookie = searchParams()
                // Entities without a tosKey are left out, so the logged count can be lower than
                // submitEntities.size.
                val tosList = submitEntities.mapNotNull { it.tosKey }
                LoggerFactory.getLogger(TAG).d("startSearch totalCount=${tosList.size}, list=${tosList.joinToString(", ")}")
                // If no response arrives within 10 seconds, the timeout error goes to the error
                // consumer, which calls failCallback.
                SearchApi.pageSearch(
                    tosList,
                    15,
                    extraCookie
                )
                    .timeout(10, TimeUnit.SECONDS)
                    .observeOn(AppConfig.INSTANCE.mainScheduler)
                    .subscribeOn(AppConfig.INSTANCE.scheduler)
                    .subscribe(Consumer<PageSearchResp> {
                        // Success needs an error code of 0 and a non-zero searchId. For example,
                        // code 0 with a null result gives searchId 0 and calls failCallback. A
                        // null error gives a null code, which is not 0, so that also fails.
                        if (it.baseResp.error?.code != 0 ||
                            (it.result?.searchId ?: 0L) == 0L
                        ) {
                            LoggerFactory.getLogger(TAG).d("startSearch error, homeworkId=${it.result?.searchId}, error=${it.baseResp.error}")
                            failCallback?.invoke()
                        } else {
                            LoggerFactory.getLogger(TAG).d("startSearch success")
                            successCallback?.invoke()
                        }
                    }, Consumer<Throwable> {
                        LoggerFactory.getLogger(TAG).d("startSearch exception, throwable=$it")
                        failCallback?.invoke()
                    })
            } else {
                LoggerFactory.getLogger(TAG).d("startSearch failed list not empty")
                failCallback?.invoke()
            }
        })
    }

    /**
     * Launches one chain per entity at once and returns only after all of them end, so the caller
     * reads a complete failedEntities. These jobs are not added to jobs, and addToList keeps its
     * default of false, so submitEntities does not change. Any Throwable, cancellation included,
     * queues the entity again.
     */
    suspend fun processBatch(list: List<SubmitEntity>) {
        val jobsOfBatch = mutableListOf<Job>()
        LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch start")
        list.forEach { entity ->
            jobsOfBatch.add(viewModelScope.launch {
                try {
                    generateHomeworkBitmap(entity)
                    LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch generateHomeworkBitmap success")
                    // Decoding stays on the viewModelScope dispatcher, while the file write and
                    // the upload run on Dispatchers.IO.
                    withContext(Dispatchers.IO) {
                        saveBitmapToFile(entity)
                        LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch saveBitmapToFile success")
                        uploadHomeworkToSS(entity)
                        LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch uploadHomeworkToSS success")
                    }
                    LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch process chain end")
                } catch (e: Throwable) {
                    LoggerFactory.getLogger(TAG).d("startHomeworkProcessBatch process chain failed, entity=$entity")
                    failedEntities.add(entity)
                    e.printStackTrace()
                }
            })
        }
        jobsOfBatch.joinAll()
    }

    /**
     * Runs the same chain as processBatch for a single entity. The job is stored on the entity so
     * removeSubmitEntity can cancel it, and added to jobs so startSearch waits for it before
     * reading failedEntities.
     */
    fun startPictureReady(entity: SubmitEntity, addToList: Boolean) {
        val job = viewModelScope.launch {
            LoggerFactory.getLogger(TAG).d("onHomeworkPictureReady start")
            try {
                generateHomeworkBitmap(entity, addToList)
                LoggerFactory.getLogger(TAG).d("onHomeworkPictureReady generateHomeworkBitmap success")
                withContext(Dispatchers.IO) {
                    saveBitmapToFile(entity)
                    LoggerFactory.getLogger(TAG).d("onHomeworkPictureReady saveBitmapToFile success")
                    uploadHomeworkToSS(entity)
                    LoggerFactory.getLogger(TAG).d("onHomeworkPictureReady uploadHomeworkToSS success")
                }
                LoggerFactory.getLogger(TAG).d("onHomeworkPictureReady process chain end")
            } catch (e: Throwable) {
                // Throwable here also catches the CancelError from cancelJobs, so a cancelled
                // upload is queued in failedEntities as well and is retried by the next
                // startSearch. A cancelled entity that was removed is not queued.
                if (e !is CancellationException || submitEntities.contains(entity)) {
                    failedEntities.add(entity)
                }
                e.printStackTrace()
            }
        }
        entity.job = job
        jobs.add(job)
    }

    companion object {
        private const val TAG = "OnlineHomeworkSubmitViewModel"
    }

}
