/*
 * Runs a single-question image search. The inherited search pipeline prepares and uploads an
 * image, and then a query waits for the user's selected points before it requests the second
 * search stage. Pipeline progress arrives through updateChildValue and onAlgorithmResult, which
 * record it in one shared ChildSearchInfo and turn it into SearchStatus posts and monitor
 * callbacks. Points arrive through updateRelativePoints and are kept both in a conflated channel
 * and in latestPoints, so a query can start whether the user picks points before or after
 * processing ends. A failed upload or query loops back into the wait state for fresh points.
 */
package app.switchmap2

import android.graphics.Bitmap
import app.common4.SearchResponseUtils
import app.common4.ViewUtilsKt.normalizeDegree as normalizeDegrees
import k.i.k.f.search.SearchMonitor
import app.request.ImageSearchRepository
import app.search.CameraType
import app.search.ChildSearchInfo
import app.search.ImageStatus
import app.search.PageSearchType
import app.search.SearchInfo
import app.search.SearchRequestExtras
import app.search.SearchStatus
import app.search.SingleQueryReqData
import app.search.UploadEndData
import app.search.SdkCameraTypeKt.toSdkInfoCameraTypeValue as toSdkCameraType
import app.search.SearchRequestExtras.appendSdkInfoExtraData as appendSdkInfoExtra
import app.search.mode.SearchType
import app.search.prefs.SearchPrefs.INSTANCE as SearchPrefs
import app.upload2.Uploader
import app.upload4.UploadResult
import app.util4.AppLogger.INSTANCE as AppLogger
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchPoint` as ImageSearchPoint
import imagesearch.sample.SearchSampleManager.INSTANCE as SearchSampleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import teldalix.cache.BitmapCache
import teldalix.decode.TeldalixAlgResult
import java.io.Serializable

/**
 * Chain_SingleSearchChain
 *
 * 单题搜链路
 */
class SingleSearchChain(
    callback: SearchMonitor?,
    private val lifeScope: CoroutineScope,
    panSearchEnable: Boolean,
    imageSelectEnable: Boolean,
    private val needImageUpdate: Boolean
) : ImageSearchChain(callback, panSearchEnable, imageSelectEnable) {

    companion object {
        const val TAG = "Chain_SingleSearchChain"
    }

    /**
     * The single child entry, index 0, that every posted SearchInfo wraps. Because the same object
     * is posted each time, observers see its fields as they are when they read it.
     */
    private val stateHolder = ChildSearchInfo(0, ImageStatus.INIT)

    /**
     * CONFLATED keeps only the newest unreceived element, so trySend never suspends and repeated
     * point updates replace one another.
     */
    private val pointsChannel = Channel<SingleQueryReqData>(Channel.CONFLATED)

    private var latestPoints: SingleQueryReqData? = null
    /**
     * Sticky result: postState replaces it only with a non-null value, so states posted without a
     * result still carry the last one.
     */
    private var lastResult: Serializable? = null

    init {
        // Clears the shared bitmap cache before this chain starts tracking its own bitmaps.
        BitmapCache.instance.recycleAll()
        // Set with value rather than postValue, so INIT is in place as soon as construction
        // returns; LiveData requires this call on the main thread.
        resultLiveData.value = SearchInfo(SearchStatus.INIT, emptyList())
    }

    /**
     * Maps an angle to a rotation index after normalizing it. For example, a normalized 180 gives
     * 2. Any normalized value other than 0, 90, 180 or 270 falls back to 0.
     */
    fun degreesToRotationIndex(degree: Int): Int {
        val normalized = normalizeDegrees(degree)
        return when (normalized) {
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> 0
        }
    }

    /**
     * Puts the starting bitmap into stateHolder. A null bitmap here overwrites a previous one.
     */
    fun initImageData(bitmap: Bitmap?) {
        AppLogger.logDebug(TAG, "初始化数据 START")
        stateHolder.apply {
            this.bitmap = bitmap
        }
        AppLogger.logDebug(TAG, "初始化数据 END")
    }

    fun startSingleSearch(sceneType: CameraType, bitmap: Bitmap?, isNewUser: Boolean = false) {

        // Both the second-stage request and the pre-search request are tagged with the same camera
        // type before the pipeline starts.
        appendSdkInfoExtra(itemSearchV2Req, Pair("camera_type", toSdkCameraType(sceneType)))
        appendSdkInfoExtra(preItemSearchReq, Pair("camera_type", toSdkCameraType(sceneType)))

        if (bitmap != null) {
            // The stored new-user sample flag is passed here and cleared on the next line, so only
            // the first sampled search sees it as true.
            SearchSampleManager.uploadBitmap(bitmap, SearchType.ITEM_SEARCH, SearchPrefs.sampleIsNewUser, isNewUser)
        }

        SearchPrefs.sampleIsNewUser = false

        // Stored before PROCESS_START is posted, so that state already carries the bitmap.
        initImageData(bitmap)

        AppLogger.logDebug(TAG, "单题搜进入数据处理阶段  START")
        postState(SearchStatus.PROCESS_START)
        startSearch(
            viewModelScope = lifeScope,
            currentIndex = 0,
            sceneType = sceneType,
            searchType = PageSearchType.SINGLE_SEARCH,
            bitmap = bitmap
        )
    }


    /**
     * Records one pipeline step. Tracking runs for every call, but a failed step returns before
     * stateHolder changes, so the previous values stay.
     */
    override fun updateChildValue(
        success: Boolean,
        resultCode: Int,
        status: ImageStatus,
        bitmap: Bitmap?,
        filePath: String?,
        algResult: TeldalixAlgResult?,
        uploadResult: UploadResult?
    ) {
        // Launched on Main, so tracking happens after this call returns rather than in order with
        // the lines below.
        lifeScope.launch(Dispatchers.Main + exceptionHandler) {
            BitmapCache.instance.track(bitmap)
        }

        if(!success) return


        // The bitmap and path at ALG_END become the cache's primary bitmap and label.
        if (status == ImageStatus.IMAGE_HANDLE_ALG_END) {
            // 记录第一次的Bitmap和FilePath
            BitmapCache.instance.primaryBitmap = bitmap
            BitmapCache.instance.setLabel(filePath)
        }


        stateHolder.apply {
            this.status = status
            // Null arguments leave earlier values in place. For example, a re-upload failure
            // passing a null result keeps the old uploadResult.
            if (bitmap != null) this.bitmap = bitmap
            if (filePath != null) this.filePath = filePath
            if (algResult != null) this.algResult = algResult
            if (uploadResult != null) this.uploadResult = uploadResult
        }

        // Maps image status to a posted SearchStatus. Statuses without a case, such as
        // IMAGE_HANDLE_SUCCESS, post nothing.
        when (status) {
            ImageStatus.IMAGE_PREPARE_FAILED -> postState(SearchStatus.PROCESS_DATA_FAILED) // 单题搜核心流程 第一步失败
            ImageStatus.IMAGE_HANDLE_DATA_FAILED -> postState(SearchStatus.PROCESS_DATA_FAILED) // 单题搜核心流程 第二步失败
            ImageStatus.IMAGE_HANDLE_IS_BLURRED -> postState(SearchStatus.PROCESS_BLURRED)
            ImageStatus.IMAGE_HANDLE_ALG_END -> postState(SearchStatus.SINGLE_PROCESS_ALG_END)
            ImageStatus.IMAGE_UPDATE_SUCCESS -> postState(SearchStatus.IMAGE_UPDATE_SUCCESS)
            ImageStatus.IMAGE_UPDATE_FAILED -> postState(SearchStatus.IMAGE_UPDATE_FAILED)
            else -> {}
        }

        // Separate mapping for monitor callbacks. The IMAGE_UPDATE statuses are posted but reach
        // no callback, and IMAGE_PREPARE_START reaches the callback only.
        when (status) {
            ImageStatus.IMAGE_PREPARE_START -> callback?.onImgPreProcessStart()
            ImageStatus.IMAGE_PREPARE_FAILED -> callback?.onImgPreProcessEnd(false, "第一阶段准备图片数据失败")
            ImageStatus.IMAGE_HANDLE_DATA_FAILED -> callback?.onImgPreProcessEnd(false, "第二阶段准备图片数据失败")
            ImageStatus.IMAGE_HANDLE_IS_BLURRED -> callback?.onImgPreProcessEnd(false, "第二阶段图片模糊")
            ImageStatus.IMAGE_HANDLE_ALG_END -> callback?.onImgPreProcessEnd(true, "")
            else -> {}
        }

    }

    override fun onAlgorithmResult(
        resultCode: Int,
        algResult: TeldalixAlgResult,
        uploadOutput: Pair<Boolean, UploadResult?>,
        latestBitmap: Bitmap,
        filePath: String,
        searchType: PageSearchType
    ) {
        handleAlgResult(algResult, uploadOutput, latestBitmap, filePath)
    }

    fun handleAlgResult(
        algResult: TeldalixAlgResult,
        uploadOutput: Pair<Boolean, UploadResult?>,
        latestBitmap: Bitmap,
        filePath: String
    ) {
        val (success, uploadResult) = uploadOutput
        // The pre-search runs only when the upload succeeded with a result. Otherwise, runQuery
        // re-uploads later, because isSuccess is false.
        if (success && uploadResult != null) {
            ImageSearchRepository.runPreItemSearch(preItemSearchReq, algResult, uploadResult)
        }

        val uploadEndData = UploadEndData(
            success && uploadResult != null,
            latestBitmap,
            filePath,
            uploadResult,
            algResult
        )

        AppLogger.logDebug(TAG, "单题搜数据处理阶段结束  END")
        postState(SearchStatus.PROCESS_SUCCESS)

        // PROCESS_SUCCESS is posted before the wait state starts, so it is posted before any
        // query runs.
        enterQueryWaitState(false, uploadEndData)
    }

    /**
     * With fresh points required or none received yet, it waits on the channel. Otherwise, it
     * queries at once with latestPoints.
     */
    fun enterQueryWaitState(isNeedPointChange: Boolean, uploadEndData: UploadEndData) {
        AppLogger.logDebug(TAG, "进入单题搜Query等待态... " + "  isNeedReUpload:" + "${!uploadEndData.isSuccess}")
        // 需要重新选点或还没有收到用户的点位时，等待下一次Query事件
        if (isNeedPointChange || latestPoints == null) {
            // Discards any buffered points, so the retry waits for a new selection instead of
            // reusing the one that failed.
            if (isNeedPointChange) pointsChannel.tryReceive()
            lifeScope.launch(Dispatchers.Default + exceptionHandler) {
                AppLogger.logDebug(TAG, "FirstJob  等待用户QueryEvent事件...")
                // Suspends until updateRelativePoints sends points after this wait state began.
                val queryReqData = pointsChannel.receive()
                AppLogger.logDebug(TAG, "FirstJob  接收到QueryEvent ")
                runQuery(uploadEndData, queryReqData)
            }
        } else {
            // The buffered copy of latestPoints is drained, so a later wait does not receive these
            // same points again.
            pointsChannel.tryReceive()
            lifeScope.launch(Dispatchers.Default + exceptionHandler) {
                AppLogger.logDebug(TAG, "SecondJob  用户先于图片数据处理阶段点击Query  直接发起整页批改Query逻辑" + "    isNeedReUpload:" + "${!uploadEndData.isSuccess} ")
                runQuery(uploadEndData, latestPoints!!)
            }
        }
    }

    suspend fun runQuery(
        uploadEndData: UploadEndData,
        queryReqData: SingleQueryReqData
    ) {
        AppLogger.logDebug(TAG, "单题搜Query  START")
        postState(SearchStatus.QUERY_START)
        val (isSuccess, bitmap, filePath, uploadResult, algResult) = uploadEndData
        // Upload already succeeded: the waiting callbacks fire back to back so the monitor still
        // sees a start and end pair.
        if (isSuccess && uploadResult != null) {
            AppLogger.logDebug(TAG, "单题搜Query  -> 直接发起单题搜请求")
            callback?.onQueryWaitingStart()
            callback?.onQueryWaitingEnd(true)
            requestQuery(true, bitmap, filePath, uploadResult, algResult, queryReqData)
        } else {
            callback?.onQueryWaitingStart()
            // Re-uploads the stored file before querying.
            val (status, result) = Uploader().uploadImage(filePath)
            if (status && result != null) {
                callback?.onQueryWaitingEnd(true)
                AppLogger.logDebug(TAG, "单题搜Query  -> 重新进行图片上传成功 -> 发起单题搜请求")
                // IMAGE_HANDLE_SUCCESS updates stateHolder with the new upload result but posts no
                // state.
                updateChildValue(true, 0, ImageStatus.IMAGE_HANDLE_SUCCESS, bitmap, filePath, algResult, result)
                requestQuery(false, bitmap, filePath, result, algResult, queryReqData)
            } else {
                callback?.onQueryWaitingEnd(false, "重新进行图片上传失败")
                AppLogger.logDebug(TAG, "单题搜Query  -> 重新进行图片上传失败")
                updateChildValue(true, 0, ImageStatus.IMAGE_HANDLE_FAILED_UPLOAD, bitmap, filePath, algResult, result)
                postState(SearchStatus.QUERY_FAILED)
                // Retries with the original data, so the next query attempts the upload again, and
                // with point change required, so it waits for a new selection.
                enterQueryWaitState(true, uploadEndData)
            }
        }
    }

    suspend fun requestQuery(
        isFirst: Boolean,
        bitmap: Bitmap?,
        filePath: String?,
        uploadResult: UploadResult,
        algResult: TeldalixAlgResult?,
        queryReqData: SingleQueryReqData
    ) {
        callback?.onQueryStart()
        val (status, result) = ImageSearchRepository.searchItemSecondStage(
            itemSearchV2Req,
            bitmap!!,
            uploadResult,
            queryReqData.relativePoints,
            queryReqData.userRotateType
        )

        // Success needs both the status and a non-null response. A response whose nested result is
        // missing counts as success with no result.
        val hasResult = status && result != null
        if (hasResult) {
            if (result!!.result?.result?.let { SearchResponseUtils.isHasResult(it) } == true) {
                AppLogger.logDebug(TAG, "Query请求成功有结果  END")
                postState(SearchStatus.QUERY_SUCCESS_HAS_RESULT, result)
            } else {
                AppLogger.logDebug(TAG, "Query请求成功无结果  END")
                postState(SearchStatus.QUERY_SUCCESS_NO_RESULT, result)
            }
            // searchId defaults to 0L when the response has none. isFirst is false after a
            // re-upload.
            callback?.onQueryEnd(
                true, result.result?.searchId ?: 0L,
                result.baseResp?.error?.code,
                result.baseResp?.error?.eMessage, isFirst, result.isNewChain
            )

            // The image update runs only after a successful query and only when the chain was
            // built with needImageUpdate.
            if (needImageUpdate) {
                postState(SearchStatus.IMAGE_UPDATE_START)
                updateImage(
                    currentIndex = 0,
                    bitmap!!,
                    filePath!!,
                    algResult!!,
                    uploadResult,
                    result,
                )
            }

        } else {
            AppLogger.logDebug(TAG, "发起Query请求失败  END  重新进入单题搜等待态")
            // The failed response is attached when present. Otherwise, lastResult keeps the
            // previous one.
            postState(SearchStatus.QUERY_FAILED, result)
            // Marked as not uploaded even though the upload succeeded, so the retry in runQuery
            // uploads again.
            val data = UploadEndData(false, bitmap!!, filePath!!, uploadResult, algResult!!)
            // The wait state starts before onQueryEnd is reported.
            enterQueryWaitState(true, data)

            callback?.onQueryEnd(
                false,
                result?.result?.searchId ?: 0L, result?.baseResp?.error?.code,
                result?.baseResp?.error?.eMessage, isFirst, result?.isNewChain
            )
        }

    }

    fun updateRelativePoints(relativePoints: ArrayList<ImageSearchPoint>, degrees: Int) {
        val rotateIndex = degreesToRotationIndex(degrees)
        // pointsChannel keeps only the newest points until a waiting coroutine receives them.
        // The points are also kept in latestPoints, which enterQueryWaitState reads later.
        pointsChannel.trySend(SingleQueryReqData(relativePoints, rotateIndex))
        latestPoints = SingleQueryReqData(relativePoints, rotateIndex)
    }

    /**
     * For example, QUERY_SUCCESS_HAS_RESULT with response r followed by IMAGE_UPDATE_START with no
     * result still delivers r. postValue may merge posts made before the main thread runs, so
     * observers can miss intermediate states.
     */
    fun postState(status: SearchStatus, result: Serializable? = null) {
        if(result != null) this.lastResult = result

        resultLiveData.postValue(SearchInfo(status, listOf(stateHolder)).apply {
            setResultCode(0)
            this.result = lastResult
        })

    }


}
