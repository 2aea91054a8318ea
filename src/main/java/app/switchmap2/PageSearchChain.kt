/*
 * Runs a whole-page correction search over several page images. It creates one ChildSearchInfo per
 * bitmap, starts an inherited search job for each, and turns per-image progress into one
 * page-level SearchStatus posted on resultLiveData. updateChildValue writes progress into the
 * items list. onAlgorithmResult waits until every item has either succeeded or failed upload, then
 * moves the chain into a wait for the user's Query press, and the conflated queryTrigger channel
 * and the needsReUpload flag decide whether that wait blocks. runBatchQuery can re-upload
 * unfinished images first, runQuery sends all upload keys and algorithm results in one request,
 * and runImageUpdate may then process each image against the response.
 */
package app.switchmap2

import android.graphics.Bitmap
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import app.search.ChildSearchInfo
import app.search.CameraType
import app.search.ImageStatus
import app.search.PageSearchType
import app.search.SearchInfo
import app.search.SearchRequestExtras
import app.search.SearchStatus
import app.search.SdkCameraTypeKt.toSdkInfoCameraTypeValue as toSdkCameraTypeName
import app.search.SearchRequestExtras.appendSdkInfoExtraData as appendSdkInfoExtra
import app.search.mode.SearchType
import app.search.prefs.SearchPrefs.INSTANCE as SearchPrefs
import app.request.ImageSearchRepository
import app.upload2.Uploader
import app.upload4.UploadResult
import app.util4.AppLogger.INSTANCE as AppLogger
import app.common4.SearchResponseUtils
import imagesearch.sample.SearchSampleManager.INSTANCE as SearchSampleManager
import k.i.k.f.search.SearchMonitor
import teldalix.cache.BitmapCache
import teldalix.decode.TeldalixAlgResult
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 整页批改搜题链路
 */
class PageSearchChain(
    logger: SearchMonitor?,
    private val lifeScope: CoroutineScope,
    isNeedAlgorithm: Boolean,
    isNeedUpload: Boolean,
    private val updateAfterQuery: Boolean
) : ImageSearchChain(
    logger, isNeedAlgorithm, isNeedUpload
) {
    companion object {
        private const val TAG = "Chain_PageSearchChain"
    }

    // 原有的图片数据
    private val items: ArrayList<ChildSearchInfo> = arrayListOf()

    // 取消任务数组
    private val jobs: ArrayList<WeakReference<Job>> = arrayListOf()

    // 用户是否已经点击了Query
    private var needsReUpload: Boolean = false;

    // 用户查询当前题目的信号
    private var queryTrigger: Channel<Boolean> = Channel(Channel.CONFLATED)

    // 最近一次的结果
    var lastResult: Serializable? = null

    /**
     * Bitmaps already in the cache are recycled before this chain adds its own, and the first
     * state posted is INIT with the still-empty items list.
     */
    init {
        // 初始化的时候清空所有Bitmap
        BitmapCache.instance.recycleAll()
        // 初始化状态
        this.resultLiveData.postValue(
            SearchInfo(
                SearchStatus.INIT,
                items
            )
        )
    }

    /**
     * An item counts as successful only when its status is IMAGE_HANDLE_SUCCESS and bitmap,
     * filePath, algResult and uploadResult are all set, so a successful re-upload that leaves
     * algResult null still fails this check.
     */
    fun isItemSuccessful(item: ChildSearchInfo): Boolean {
        return item.status == ImageStatus.IMAGE_HANDLE_SUCCESS && isItemReady(item)
    }

    /**
     * Checks only that the four fields are present, not the status; runImageUpdate uses this
     * looser test, while runQuery and awaitImageHandling go through allItemsReady and also need
     * IMAGE_HANDLE_SUCCESS.
     */
    fun isItemReady(item: ChildSearchInfo): Boolean {
        return (item.bitmap != null &&
                item.filePath != null &&
                item.algResult != null &&
                item.uploadResult != null)
    }

    /**
     * True only when every item passes isItemSuccessful; an empty items list returns true.
     */
    fun allItemsReady(): Boolean {
        for (item in items) {
            if (!isItemSuccessful(item)) {
                return false
            }
        }
        return true
    }

    /**
     * Every item must be in IMAGE_UPDATE_SUCCESS; runImageUpdate reads this after all its update
     * tasks end to pick the final page state.
     */
    fun allItemsUpdated(): Boolean {
        for (item in items) {
            if (item.status != ImageStatus.IMAGE_UPDATE_SUCCESS) {
                return false
            }
        }
        return true
    }

    /**
     * Bridges upload work launched in lifeScope back to the suspended caller, which resumes with
     * false at the first item lacking a file path or with allItemsReady() after every started
     * upload was awaited. Items already successful are skipped, so with three pages of which one
     * failed upload only that one is uploaded again.
     */
    suspend fun awaitImageHandling(): Boolean =
        suspendCancellableCoroutine { continuation ->
            lifeScope.launch(Dispatchers.Default + exceptionHandler) {
                // 对需要处理的数据集合进行检测处理
                val futures = arrayListOf<Deferred<Unit>>()
                for (item in items) {
                    val filePath = item.filePath
                    // A null or blank path ends the whole check at once, without awaiting uploads
                    // already started for earlier items.
                    if (filePath.isNullOrBlank()) {
                        postState(SearchStatus.NOT_KNOW_ERROR)
                        continuation.resume(false)
                        return@launch
                    }
                    // 对已经识别成功的情况不再进行上传
                    if (!isItemSuccessful(item)) {
                        futures.add(async(exceptionHandler) {
                            // The pair's first element marks success and its second is the
                            // UploadResult stored on the item.
                            val result = Uploader().uploadImage(filePath)
                            val status = if (result.first) {
                                ImageStatus.IMAGE_HANDLE_SUCCESS
                            } else {
                                ImageStatus.IMAGE_HANDLE_FAILED_UPLOAD
                            }
                            // isCancel is passed as true because onImageUpdated writes item fields
                            // and posts states only in that case; a successful upload becomes
                            // IMAGE_HANDLE_SUCCESS, a failed one IMAGE_HANDLE_FAILED_UPLOAD.
                            updateChildValue(true, item.id, status, null, null, null, result.second)
                        })
                    }
                }
                // Readiness is judged only after every upload has finished writing its item
                // through updateChildValue.
                for (deferred in futures) {
                    deferred.await()
                }
                // 全部处理完成后返回是否全部就绪
                continuation.resume(allItemsReady())
            }
        }

    /**
     * 用户点击Query
     */
    fun requestQuery() {
        // queryTrigger keeps the press until a waiting coroutine receives it; the press is also
        // kept as needsReUpload = true.
        queryTrigger.trySend(true)
        needsReUpload = true
    }

    /**
     * Tags the request with the camera type, keeps the first bitmap as the secondary screenshot,
     * builds one item per bitmap and starts one inherited search job per item; later progress
     * returns through updateChildValue and onAlgorithmResult.
     */
    fun startSearch(
        sceneType: CameraType,
        bitmaps: ArrayList<Bitmap>,
        sample: Boolean = false
    ) {
        // 1. 整页拍搜增加拍搜类型
        appendSdkInfoExtra(
            pageSearchReq,
            Pair("camera_type", toSdkCameraTypeName(sceneType))
        )

        // 2. 增加辅助截图
        val secondaryBitmap = bitmaps.getOrNull(0)
        // With an empty bitmap list getOrNull gives null, which is stored as is and also skips the
        // sample upload below.
        BitmapCache.instance.setSecondaryBitmap(secondaryBitmap)

        // 上报抽检样本逻辑,只上报第一张
        if (secondaryBitmap != null) {
            SearchSampleManager.uploadBitmap(
                secondaryBitmap,
                SearchType.PAGE_CORRECT,
                SearchPrefs.sampleIsNewUser,
                sample
            )
        }
        // The new-user flag is cleared after the first page search whether or not a sample was
        // uploaded.
        SearchPrefs.sampleIsNewUser = false


        // 初始化数据
        initItems(bitmaps)
        AppLogger.logDebug(TAG, "整页搜进入数据处理阶段  START")
        // 数据处理阶段
        postState(SearchStatus.PROCESS_START)
        // Items start in id order; each Job is held only weakly, so cancelJobs reaches only jobs
        // still referenced elsewhere.
        for (item in items) {
            val job = startSearch(
                lifeScope,
                item.id,
                sceneType,
                PageSearchType.PAGE_CORRECT,
                item.bitmap
            )
            jobs.add(
                WeakReference(job)
            )
        }
    }

    /**
     * Cancels every reachable job, then empties the list so a second call does nothing; because
     * updateChildValue calls it when one image fails, the remaining images of the page stop too.
     */
    fun cancelJobs() {
        AppLogger.logDebug(TAG, "任务截停，停止当前所有任务")
        for (job in jobs) {
            job.get()?.cancel()
        }
        jobs.clear()
    }

    /**
     * The processing stage is over when each item is IMAGE_HANDLE_SUCCESS or
     * IMAGE_HANDLE_FAILED_UPLOAD; a blurred or data-failed item never matches, and an empty list
     * counts as handled.
     */
    fun allItemsHandled(): Boolean {
        for (item in items) {
            if (item.status != ImageStatus.IMAGE_HANDLE_FAILED_UPLOAD &&
                item.status != ImageStatus.IMAGE_HANDLE_SUCCESS
            ) {
                return false;
            }
        }
        return true;
    }


    /**
     * Runs one Query attempt. Without re-upload the waiting callbacks fire back to back and the
     * query starts; with re-upload the images are uploaded again first, and on failure
     * QUERY_FAILED is posted and a forced wait begins with re-upload still requested, so the next
     * press retries the upload.
     */
    suspend fun runBatchQuery(needReUpload: Boolean) {
        AppLogger.logDebug(TAG, "整页批改Query  START")
        postState(SearchStatus.QUERY_START)
        if (!needReUpload) {
            // 进入图片处理完成的阶段 进行整页批改的逻辑
            AppLogger.logDebug(TAG, "不需要重新上传  进行整页模式搜题")
            callback?.onQueryWaitingStart()
            callback?.onQueryWaitingEnd(true)
            runQuery()
        } else {
            callback?.onQueryWaitingStart()
            val isSuccess = awaitImageHandling()
            if (isSuccess) {
                callback?.onQueryWaitingEnd(true)
                AppLogger.logDebug(TAG, "整页模式Query  -> 重新进行图片上传成功 -> 发起请求")
                runQuery()

            } else {
                callback?.onQueryWaitingEnd(false, "重新进行图片上传失败")
                AppLogger.logDebug(TAG, "整页模式Query  -> 重新进行图片上传失败")
                postState(SearchStatus.QUERY_FAILED)
                enterBatchWaiting(true, true)
            }
        }
    }

    /**
     * Collects one tos key and one algorithm result per item in items order, so index i of both
     * lists belongs to the same page, and sends them in one correctPage request; if any item is
     * not ready it posts NOT_KNOW_ERROR and returns before any query callback.
     */
    suspend fun runQuery() {
        // 所有的图片加工完成
        val tosKeyList = arrayListOf<String>()
        val jsonList = arrayListOf<TeldalixAlgResult>()
        if (allItemsReady()) {
            for (item in items) {
                tosKeyList.add(item.uploadResult!!.tosKey)
                jsonList.add(item.algResult!!)
            }
        } else {
            postState(SearchStatus.NOT_KNOW_ERROR)
            return
        }

        // 发起请求
        // 基于批改结果提交搜题请求
        callback?.onQueryStart()
        val pair =
            ImageSearchRepository.correctPage(pageSearchReq, tosKeyList, jsonList)
        val response = pair.second
        // Success needs both the true flag and a non-null response; either one missing takes the
        // failure branch.
        if (pair.first && response != null) {
            // 发起请求成功，判断是否有结果
            if (SearchResponseUtils.isHasResult(response.result.result)) {
                AppLogger.logDebug(TAG, "Query请求成功有结果  END")
                postState(SearchStatus.QUERY_SUCCESS_HAS_RESULT, response)
            } else {
                AppLogger.logDebug(TAG, "Query请求成功无结果  END")
                postState(SearchStatus.QUERY_SUCCESS_NO_RESULT, response)
            }
            callback?.onQueryEnd(
                true,
                response.result?.searchId ?: 0,
                response?.baseResp?.error?.code,
                response?.baseResp?.error?.eMessage,
                null,
                null
            )
            // 后续针对图片进行状态加工
            if (updateAfterQuery) {
                // Image updating runs only when the chain was built with updateAfterQuery;
                // otherwise the flow ends at the query state.
                postState(SearchStatus.IMAGE_UPDATE_START)
                runImageUpdate(response)
            }
        } else {
            // 整页模式不进行重试
            AppLogger.logDebug(TAG, "Query请求失败  END   重新进入整页模式等待态")
            postState(SearchStatus.QUERY_FAILED)
            // A failed query forces a wait for a fresh press and asks for no re-upload, because
            // runQuery only sent the request once every item was ready.
            enterBatchWaiting(true, false)
            callback?.onQueryEnd(
                false,
                response?.result?.searchId ?: 0,
                response?.baseResp?.error?.code,
                response?.baseResp?.error?.eMessage,
                null,
                null
            )
        }
    }

    /**
     * Starts the per-image update on the IO dispatcher and returns without waiting for it; the
     * outcome shows only through the states posted inside the launched coroutine.
     */
    suspend fun runImageUpdate(response: PageSearchResp) {
        AppLogger.logDebug(TAG, "所有图片加工开始  START")
        // 对图片进行进行加工处理并返回
        lifeScope.launch(Dispatchers.IO) {
            val futures = arrayListOf<Deferred<Unit>>()
            for (item in items) {
                if (isItemReady(item)) {
                    futures.add(async {
                        updateImage(
                            item.id, item.bitmap!!, item.filePath!!,
                            item.algResult!!, item.uploadResult!!, response
                        )
                    })
                } else {
                    // An item missing any of its four fields aborts the pass, and cancel() here
                    // cancels the launched coroutine itself, together with the update tasks
                    // already started for earlier items.
                    postState(SearchStatus.NOT_KNOW_ERROR)
                    cancel()
                    return@launch
                }
            }
            for (future in futures) {
                future.await()
            }
            if (allItemsUpdated()) {
                AppLogger.logDebug(TAG, "本地图片加工成功  END")
                postState(SearchStatus.IMAGE_UPDATE_SUCCESS)
            } else {
                AppLogger.logDebug(TAG, "本地图片加工失败  END")
                postState(SearchStatus.IMAGE_UPDATE_FAILED)
            }
        }
    }


    /**
     * 发送数据的时候需要考虑复原上一次的 result
     */
    fun postState(status: SearchStatus, result: Serializable? = null) {
        AppLogger.logDebug(TAG, "PostValue($status)")
        // A null result keeps the previous one: after QUERY_SUCCESS_HAS_RESULT posts a response, a
        // following IMAGE_UPDATE_START still carries that response.
        if (result != null) {
            lastResult = result
        }
        resultLiveData.postValue(
            SearchInfo(status, items).apply {
                this.result = lastResult
            }
        )
    }

    /**
     * 进入等待 query
     *
     * forcePendingMode
     *
     * true 首次进入强制等待  queryTrigger
     *
     * false 用户已点击Query时直接发起整页批改Query
     */
    fun enterBatchWaiting(
        forcePendingMode: Boolean,
        isNeedUpload: Boolean
    ) {
        AppLogger.logDebug(TAG, "进入整页批改Query等待态...  isNeedReUpload:$isNeedUpload ")
        // 用户没有触发 Query 事件 -> 还是等待用户触发Query事件
        if (forcePendingMode || !needsReUpload) {
            // Dropping a buffered press matters after a failure: a press made during the failed
            // attempt would otherwise start the retry immediately.
            if (forcePendingMode) queryTrigger.tryReceive()
            // 阻断式等待用户触发Query事件
            lifeScope.launch(Dispatchers.Default + exceptionHandler) {
                AppLogger.logDebug(TAG, "FirstJob  等待用户QueryEvent事件...")
                // Suspends until requestQuery sends a press after this wait state began.
                queryTrigger.receive()
                AppLogger.logDebug(TAG, "FirstJob  接收到QueryEvent   取消SecondJob   ")
                runBatchQuery(isNeedUpload)
            }
        } else {
            // The press is consumed here so it cannot later satisfy a future wait.
            queryTrigger.tryReceive()
            // 用户点击了Query按钮，还没等到图片处理完成，就直接发起批量处理
            lifeScope.launch(Dispatchers.Default + exceptionHandler) {
                AppLogger.logDebug(
                    TAG,
                    "SecondJob  用户先于图片数据处理阶段点击Query  直接发起整页批改Query逻辑    isNeedReUpload:$isNeedUpload  取消FirstJob"
                )
                runBatchQuery(isNeedUpload)
            }
        }
    }

    /**
     * Every call schedules BitmapCache tracking on the main thread, but only calls with isCancel
     * true change the matching item, where non-null arguments overwrite its fields and nulls keep
     * the old values. The new status then selects a page state, a pre-processing callback and, for
     * data failure, blur or update failure, cancellation of every image job.
     */
    override fun updateChildValue(
        isCancel: Boolean,
        id: Int,
        searchStatus: ImageStatus,
        bitmap: Bitmap?,
        filePath: String?,
        algResult: TeldalixAlgResult?,
        uploadResult: UploadResult?
    ) {
        // 切换到主线程Track当前Bitmap
        lifeScope.launch(Dispatchers.Main + exceptionHandler) {
            BitmapCache.instance.track(bitmap)
        }
        if (!isCancel) {
            return
        }
        // 更新图片的参数，然后进行全局的状态检查，以及回调通知
        for (item in items) {
            // Ids equal list positions from initItems, so at most one item matches.
            if (item.id == id) {
                item.also {
                    it.status = searchStatus
                    bitmap?.let { item.bitmap = bitmap }
                    filePath?.let { item.filePath = filePath }
                    algResult?.let { item.algResult = algResult }
                    uploadResult?.let { item.uploadResult = uploadResult }
                }
            }
        }
        // 错误全局状态
        when (searchStatus) {
            ImageStatus.IMAGE_PREPARE_FAILED -> {
                postState(SearchStatus.PROCESS_DATA_FAILED)
            }
            ImageStatus.IMAGE_HANDLE_DATA_FAILED -> {
                postState(SearchStatus.PROCESS_DATA_FAILED)
            }
            ImageStatus.IMAGE_HANDLE_IS_BLURRED -> {
                postState(SearchStatus.PROCESS_BLURRED)
            }
            ImageStatus.IMAGE_UPDATE_FAILED -> {
                postState(SearchStatus.IMAGE_UPDATE_FAILED)
            }
            else -> {
                // Do Nothing
            }
        }
        // 通知前端图片预加工的Event
        when (searchStatus) {
            ImageStatus.IMAGE_PREPARE_START -> {
                callback?.onImgPreProcessStart()
            }
            ImageStatus.IMAGE_PREPARE_FAILED -> {
                callback?.onImgPreProcessEnd(false, "第一阶段准备图片数据失败")
            }
            ImageStatus.IMAGE_HANDLE_DATA_FAILED -> {
                callback?.onImgPreProcessEnd(false, "第二阶段准备图片数据失败")
            }
            ImageStatus.IMAGE_HANDLE_IS_BLURRED -> {
                callback?.onImgPreProcessEnd(false, "第二阶段图片模糊")
            }
            // Only this status reports success to the callback; IMAGE_HANDLE_SUCCESS from a
            // re-upload triggers no callback.
            ImageStatus.IMAGE_HANDLE_ALG_END -> {
                // 批改算法完成
                callback?.onImgPreProcessEnd(true, "")
            }
            else -> {
                // Do Nothing
            }
        }
        // 停止所有任务
        when (searchStatus) {
            // Only these three statuses stop the page; IMAGE_PREPARE_FAILED also posts
            // PROCESS_DATA_FAILED but leaves the other images running.
            ImageStatus.IMAGE_HANDLE_DATA_FAILED,
            ImageStatus.IMAGE_HANDLE_IS_BLURRED,
            ImageStatus.IMAGE_UPDATE_FAILED -> {
                cancelJobs()
            }

            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Apart from logging code, the arguments are not used; the method acts only once
     * allItemsHandled holds. Re-upload is then requested when at least one item is not fully
     * successful, so two successes and one failed upload give enterBatchWaiting(false, true).
     */
    override fun onAlgorithmResult(
        code: Int,
        algResult: TeldalixAlgResult,
        uploadOutput: Pair<Boolean, UploadResult?>,
        latestBitmap: Bitmap,
        filePath: String,
        searchType: PageSearchType,
    ) {
        if (allItemsHandled()) {
            // 数据处理阶段结束 : 每张图片都已处理成功或上传失败
            AppLogger.logDebug(TAG, "整页模式数据处理阶段结束  END")
            postState(SearchStatus.PROCESS_SUCCESS)
            // 当前的子页面有未成功的时候需要重新上传
            enterBatchWaiting(false, !allItemsReady())
        } else {
            AppLogger.logDebug(TAG, "整页模式数据($code)处理阶段进行中...")
        }
    }

    /**
     * 初始化数据
     */
    fun initItems(bitmapList: ArrayList<Bitmap>) {
        AppLogger.logDebug(TAG, "初始化数据  START")
        // Appends one item per bitmap with id equal to its index and status INIT; three bitmaps
        // give ids 0, 1 and 2, the ids updateChildValue matches later.
        for (i in 0 until bitmapList.size) {
            items.add(
                ChildSearchInfo(
                    i,
                    ImageStatus.INIT
                ).apply {
                    this.bitmap = bitmapList[i]
                })
        }
        AppLogger.logDebug(TAG, "初始化数据  END")
    }


}
