/*
 * Runs one captured or picked image through a search-preparation pipeline on coroutines and
 * reports each stage as an ImageStatus through the abstract updateChildValue. startSearch prepares
 * the bitmap and then starts three concurrent tasks: uploading the original, a blur check, and the
 * Teldalix algorithm. When the algorithm asks for a re-upload, it starts a separate upload.
 * Cancelling the launched job is the stop signal. The blur check, failed preparation and the
 * re-upload branch all cancel it, so the later awaits in startSearch never report a result.
 * updateImage is a separate later step: it takes a search response and either rotates and flips
 * the bitmap locally or downloads a server-processed copy, then saves it again.
 */
package app.switchmap2

import android.content.Context
import android.graphics.Bitmap
import app.common4.AppUtils2
import app.common4.SearchResponseUtils
import app.common4.ViewUtilsKt.normalizeDegree as normalizeDegrees
import k.q0.c.b.config.PhotoSearch
import app.upload4.UploadResult
import app.util4.AppLogger.INSTANCE as AppLogger
import app.util4.BitmapUtils.INSTANCE as BitmapUtils
import app.util4.ScreenUtils
import k.i.k.f.search.SearchMonitor
import app.image.BitmapLoader.INSTANCE as BitmapLoader
import app.search.CameraType
import app.search.ImageStatus
import app.search.PageSearchType
import app.search.SearchInfo
import app.blur.BlurDetector
import teldalix.decode.TeldalixAlgResult
import teldalix.decode.TeldalixAlgTask
import app.prepare.ImagePreparer
import app.request.SdkInfoFactory
import app.upload2.Uploader
import com.bytedance.chain.utils.MutexLiveData
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchResult` as ImageSearchResult
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchResp` as ItemSearchResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchV2Req` as ItemSearchV2Req
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchReq` as PageSearchReq
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PreItemSearchReq` as PreItemSearchReq
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Subclasses supply updateChildValue and onAlgorithmResult. blurCheckEnabled gates BlurDetector
 * and enabled gates the Teldalix algorithm; with either off, that stage passes the image through
 * unchanged.
 */
abstract class ImageSearchChain(
    callback: SearchMonitor?,
    private val blurCheckEnabled: Boolean,
    private val enabled: Boolean
) {

    companion object StaticData {
        /**
         * Tag for every log line written by the chain and by ChainExceptionHandler.
         */
        const val TAG = "Chain_SearchChain"
    }

    /**
     * Read once at construction and passed to BitmapLoader when downloadAndSave fetches a
     * processed image.
     */
    val context: Context = AppUtils2.getAppContext()

    val callback = callback

    val resultLiveData = MutexLiveData<SearchInfo>()

    /**
     * One instance is shared by the outer launch, each async child and the re-upload launch in
     * uploadAndNotify; it only logs.
     */
    val exceptionHandler: CoroutineExceptionHandler = ChainExceptionHandler()


    /**
     * The three request objects live as long as the chain and are reused across searches; init
     * stamps each with sdkInfo.
     */
    val preItemSearchReq = PreItemSearchReq()
    val itemSearchV2Req = ItemSearchV2Req()
    val pageSearchReq = PageSearchReq()

    /**
     * Each request gets its own createSdkInfo result rather than one shared instance.
     */
    init {
        preItemSearchReq.sdkInfo = SdkInfoFactory.createSdkInfo()
        itemSearchV2Req.sdkInfo = SdkInfoFactory.createSdkInfo()
        pageSearchReq.sdkInfo = SdkInfoFactory.createSdkInfo()
    }

    /**
     * Returns the launched Job. The order is prepare, then IMAGE_HANDLE_START, then upload, blur
     * and algorithm run concurrently, then a final status, then onAlgorithmResult. Statuses sent
     * from inside the job pass its current isActive as isSuc, so anything reported after a cancel
     * arrives with false.
     */
    fun startSearch(
        viewModelScope: CoroutineScope,
        currentIndex: Int,
        sceneType: CameraType,
        searchType: PageSearchType,
        bitmap: Bitmap?
    ) = viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
        //prepare对拍照的图片先blur 然后preprocess，重传图片
        var pair = prepareImage(this, currentIndex, bitmap)

        //在子任务每一步执行之前都要检查是否取消，父job取消后，非可撤销的部分立刻取消
        if (this.isActive && pair != null) {
            // ImagePreparer's pair is (local path or URI string, bitmap); both are reused by every
            // later stage of this job.
            val imageData = pair.second
            val imageOriginUri = pair.first
            //通知ui 本地数据准备完毕，开始展示本次取图的image到searchView
            updateChildValue(this.isActive, currentIndex, ImageStatus.IMAGE_HANDLE_START)

            //任务第一部分：上传图片（无法撤销）
            val uploadImageDeferred =
                async(exceptionHandler) { Uploader().uploadImage(imageOriginUri) }

            //任务第二部分：检测图片是否模糊（可撤销）
            val blurDetectDeferred =
                async(exceptionHandler) {
                    // Gets the outer launch scope, not the async's own scope, so a blurred result
                    // cancels the whole job, including the upload and algorithm siblings.
                    isBlurred(this@launch, currentIndex, imageData)
                }

            //任务第三部分：将pitaya处理和重传（可撤销）
            val teldalixDeferred = async(exceptionHandler) {
                // viewModelScope is passed so a re-upload can outlive this job; this@launch is the
                // job that processAndReupload may cancel.
                processAndReupload(
                    viewModelScope,
                    this@launch,
                    currentIndex,
                    imageData,
                    imageOriginUri,
                    sceneType,
                    searchType,
                )
            }

            //此处，blur成功，代表没有并发任务，结果为true抛出异常已经结束了，所以仅await即可
            blurDetectDeferred.await()
            // Teldalix is awaited before the upload. Either await throws if processAndReupload or
            // isBlurred cancelled the launch.
            val teldalixResult = teldalixDeferred.await()
            // The upload result is a (success flag, record) pair; it counts as success only when
            // the flag is true and the record is non-null.
            val uploadResult = uploadImageDeferred.await()
            val uploadRecord: UploadResult? = uploadResult.second
            if (uploadResult.first && uploadRecord != null) {
                // On this path teldalixResult did not ask for a re-upload, so the original bitmap
                // and path are reported together with the record.
                updateChildValue(
                    this.isActive,
                    currentIndex,
                    ImageStatus.IMAGE_HANDLE_SUCCESS,
                    imageData,
                    imageOriginUri,
                    teldalixResult,
                    uploadRecord
                )
            } else {
                // A failed upload reports no bitmap or record, but the job still goes on to
                // onAlgorithmResult below.
                updateChildValue(
                    this.isActive,
                    currentIndex,
                    ImageStatus.IMAGE_HANDLE_FAILED_UPLOAD
                )
            }
            //分界线，从此刻开始，本次子任务所有本地数据准备完成
            AppLogger.logDebug(
                TAG,
                "分界线，从此刻开始，该子任务(${currentIndex})所有本地数据全部准备完成"
            )

            // Receives the raw upload pair even after IMAGE_HANDLE_FAILED_UPLOAD, so
            // implementations must check the success flag themselves.
            onAlgorithmResult(
                currentIndex,
                teldalixResult,
                uploadResult,
                imageData,
                imageOriginUri,
                searchType
            )

        }
    }

    /**
     * 数据校验
     *
     */
    private fun prepareImage(
        scope: CoroutineScope,
        currentIndex: Int,
        bitmap: Bitmap?
    ): Pair<String, Bitmap>? {
        // The status is sent before preparation, so the UI sees a start event even when
        // ImagePreparer then fails.
        updateChildValue(scope.isActive, currentIndex, ImageStatus.IMAGE_PREPARE_START)
        // A null pair means the input could not be prepared (for example a null bitmap); the scope
        // is then cancelled and startSearch stops at its isActive check.
        var pair = ImagePreparer().prepareImage(currentIndex, bitmap)
        if (pair == null) {
            updateChildValue(scope.isActive, currentIndex, ImageStatus.IMAGE_PREPARE_FAILED)
            // Cancelling the caller's launch job means any later status from that job carries
            // isSuc false.
            scope.cancel(CancellationException("数据校验失败"))
            return null
        }
        val data = pair.second
        val imageOriginUri = pair.first

        // A recycled bitmap reports failure and returns null without cancelling; startSearch's
        // null check alone stops the pipeline.
        if (data.isRecycled) {
            updateChildValue(scope.isActive, currentIndex, ImageStatus.IMAGE_PREPARE_FAILED)
            pair = null
        } else {
            updateChildValue(
                scope.isActive,
                currentIndex,
                ImageStatus.IMAGE_PREPARE_SUCCESS,
                data,
                imageOriginUri
            )
        }
        return pair
    }

    /**
     * 是否模糊
     */
    private fun isBlurred(data: CoroutineScope, currentIndex: Int, bitmap: Bitmap?): Boolean {
        // With blur checking disabled, every image counts as sharp and the job is never cancelled
        // here.
        val isBlurred = if (blurCheckEnabled) BlurDetector().isBlurred(bitmap) else false
        if (isBlurred) {
            AppLogger.logDebug(TAG, "图片($currentIndex)模糊，取消当前任务")
            updateChildValue(data.isActive, currentIndex, ImageStatus.IMAGE_HANDLE_IS_BLURRED)
            // Cancels the outer job, not just this async, so the concurrent algorithm and upload
            // results are discarded.
            data.cancel(CancellationException("图片模糊"))

        }
        // The boolean is only awaited for completion; startSearch does not read it.
        return isBlurred
    }

    /**
     * Returns the algorithm result in every branch, including after cancelling the job, so the
     * async always completes its body.
     */
    private suspend fun processAndReupload(
        viewModelScope: CoroutineScope,
        data: CoroutineScope,
        currentIndex: Int,
        imageData: Bitmap?,
        imageOriginUri: String?,
        sceneType: CameraType,
        searchType: PageSearchType
    ): TeldalixAlgResult {
        //默认返回不需要重传，返回的也是本次ui预览的数据，抓拍图片和选择图片都可以（预览是一样的只是上传图片可能不一样）
        if (!enabled) {
            // needReUpload is false and the original bitmap is returned, so startSearch reports
            // the original upload as the final one.
            return TeldalixAlgResult(false, imageData, arrayListOf())
        }

        // Runs the algorithm on the prepared bitmap with the scene and page types.
        var teldalixResult =
            TeldalixAlgTask().processSuspend(sceneType, searchType, imageData)

        // A re-upload means the algorithm produced a new bitmap that replaces the original for
        // upload and preview.
        if (teldalixResult.needReUpload) {
            AppLogger.logDebug(
                TAG,
                "图片($currentIndex)需要重新上传，正在准备重新上传的图片数据  START"
            )
            //生成新的处理后的图片文件路径，并修改图片预览，重传逻辑上移到前面在这面算法用的图片数据需要重新压缩获取
            //todo: 算法重传的图片，如果用户保存应该是保存原图，现在的是保存处理后的图
            var newResultData = ImagePreparer().prepareImage(currentIndex, teldalixResult.bitmap)
            // Any of a null pair, a null bitmap or a recycled bitmap is treated as the same
            // preparation failure.
            val newTeldalixImageData = newResultData?.second
            if (newResultData == null || newTeldalixImageData == null || newTeldalixImageData.isRecycled) {
                AppLogger.logDebug(TAG, "重新上传的图片($currentIndex)数据准备失败  END")
                // Reports the data failure and cancels the job, so neither upload is reported for
                // this index.
                updateChildValue(data.isActive, currentIndex, ImageStatus.IMAGE_HANDLE_DATA_FAILED)
                data.cancel(CancellationException("图片重传数据准备失败"))

            } else {
                AppLogger.logDebug(TAG, "重新上传的图片($currentIndex)数据准备成功  END")
                AppLogger.logDebug(
                    TAG,
                    "算法推理结束--分界线，从此刻开始，该子任务(${currentIndex})所有本地数据全部准备完成"
                )
                // Announces the new bitmap and path before the upload starts, so the preview
                // switches to the processed image first.
                updateChildValue(
                    data.isActive,
                    currentIndex,
                    ImageStatus.IMAGE_HANDLE_ALG_END,
                    newTeldalixImageData,
                    newResultData.first,
                    teldalixResult
                )
                uploadAndNotify(
                    viewModelScope,
                    currentIndex,
                    teldalixResult,
                    newTeldalixImageData,
                    newResultData.first,
                    searchType,
                )
                // Cancels after handing off, so startSearch's awaits throw and the original upload
                // is never reported; uploadAndNotify becomes the only reporter for this index.
                data.cancel(CancellationException("Pitaya产生新图片需要启动新图片上传任务"))
            }
        } else {
            AppLogger.logDebug(
                TAG,
                "算法推理结束--分界线，从此刻开始，该子任务(${currentIndex})所有本地数据全部准备完成"
            )
            // The unchanged original image and path are reported with the algorithm result.
            updateChildValue(
                data.isActive,
                currentIndex,
                ImageStatus.IMAGE_HANDLE_ALG_END,
                imageData,
                imageOriginUri,
                teldalixResult
            )
        }
        return teldalixResult
    }

    /**
     * Mirrors the tail of startSearch for the re-uploaded image. It is not tied to the cancelled
     * job, so isSuc is fixed at true.
     */
    private fun uploadAndNotify(
        viewModelScope: CoroutineScope,
        currentIndex: Int,
        teldalixResult: TeldalixAlgResult,
        newTeldalixImageData: Bitmap,
        newTeldalixImageOriginUri: String,
        searchType: PageSearchType,
    ) {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            val uploadRecordResult = Uploader().uploadImage(newTeldalixImageOriginUri)
            val uploadRecord: UploadResult? = uploadRecordResult.second
            // Uses the same success test as startSearch: the flag must be true and the record
            // non-null.
            if (uploadRecordResult.first && uploadRecord != null) {
                updateChildValue(
                    true,
                    currentIndex,
                    ImageStatus.IMAGE_HANDLE_SUCCESS,
                    newTeldalixImageData,
                    newTeldalixImageOriginUri,
                    teldalixResult,
                    uploadRecord
                )
            } else {
                updateChildValue(
                    true,
                    currentIndex,
                    ImageStatus.IMAGE_HANDLE_FAILED_UPLOAD
                )
            }
            // Called whether or not the upload succeeded, with the processed bitmap and its new
            // path.
            onAlgorithmResult(
                currentIndex,
                teldalixResult,
                uploadRecordResult,
                newTeldalixImageData,
                newTeldalixImageOriginUri,
                searchType
            )
        }
    }

    /**
     * Public follow-up step: turns a search response into a fixed bitmap. Every outcome ends in
     * IMAGE_UPDATE_SUCCESS or IMAGE_UPDATE_FAILED, except a known response whose result is null.
     */
    suspend fun updateImage(
        currentIndex: Int,
        data: Bitmap,
        uploadResultUri: String,
        teldalixResult: TeldalixAlgResult,
        uploadResult: UploadResult,
        coverRespBody: Serializable
    ) {
        AppLogger.logDebug(TAG, "图片(${currentIndex})加工开始 START")
        updateChildValue(true, currentIndex, ImageStatus.IMAGE_UPDATE_START)
        // Only ItemSearchResp and PageSearchResp are understood; any other body reports
        // IMAGE_UPDATE_FAILED and yields null.
        val imageInfo: ImageSearchResult? = when (coverRespBody) {
            is ItemSearchResp -> {
                coverRespBody.result.result
            }
            is PageSearchResp -> {
                coverRespBody.result.result
            }
            else -> {
                AppLogger.logDebug(
                    TAG,
                    "图片(${currentIndex})  Resp数据格式校验失败  END"
                )
                updateChildValue(true, currentIndex, ImageStatus.IMAGE_UPDATE_FAILED)
                null
            }
        }
        // A known response with a null result also lands here and returns silently, leaving only
        // IMAGE_UPDATE_START reported.
        if (imageInfo == null) {
            return
        } else {
            if (SearchResponseUtils.isNeedUpdateImage(imageInfo)) {
                // When the listed corrections can be applied locally, the bitmap is rotated or
                // flipped; otherwise the server-processed image is downloaded.
                if (SearchResponseUtils.isLocalSupportAlgProcess(imageInfo)) {
                    fixImage(currentIndex, data, imageInfo, teldalixResult, uploadResult)
                } else {
                    //如果不支持本地处理，下载网络处理过的图片。
                    downloadAndSave(currentIndex, imageInfo, teldalixResult, uploadResult)
                }
            } else {
                // No update is needed, so the input bitmap and path are reported as the updated
                // image.
                AppLogger.logDebug(TAG, "图片(${currentIndex}) 不需要处理图片  END")
                updateChildValue(
                    true,
                    currentIndex,
                    ImageStatus.IMAGE_UPDATE_SUCCESS,
                    data,
                    uploadResultUri,
                    teldalixResult,
                    uploadResult
                )
            }
        }
    }


    /**
     * Replaces the local image with the server-processed one and saves it again to get a new local
     * path.
     */
    private suspend fun downloadAndSave(
        currentIndex: Int,
        imageInfo: ImageSearchResult,
        teldalixResult: TeldalixAlgResult,
        uploadResult: UploadResult
    ) {

        //获取处理后的图片链接下载图片再进行后续处理
        AppLogger.logDebug(TAG, "图片($currentIndex)不支持本地修正，开始下载图片 ")
        // Uses only the first algorithm-info entry; an empty or null list gives a null URL, which
        // is passed on to the loader.
        val imageUrl = imageInfo.imageAlgorithmInfo?.getOrNull(0)?.image
        AppLogger.logDebug(TAG, "图片($currentIndex)链接:${imageUrl}")

        // Requests a third of the screen size; for example, a 1080×2400 screen asks for 360×800.
        val downloadBitmap = BitmapLoader.loadBitmap(
            imageUrl,
            context,
            ScreenUtils.getScreenWidth(AppUtils2.getAppContext()) / 3,
            ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3
        )
        if (downloadBitmap == null) {
            AppLogger.logDebug(TAG, "图片($currentIndex)下载失败  END ")
            updateChildValue(
                true,
                currentIndex,
                ImageStatus.IMAGE_UPDATE_FAILED,
            )

        } else {
            AppLogger.logDebug(TAG, "图片($currentIndex)下载成功，开始本地保存")
            // Saves the download through ImagePreparer; the pair it returns supplies the reported
            // bitmap and path.
            val reloadResult = ImagePreparer().prepareImage(currentIndex, downloadBitmap)
            if (reloadResult != null) {

                AppLogger.logDebug(TAG, "图片($currentIndex)本地保存成功  图片($currentIndex)加工完成  END")
                updateChildValue(
                    true,
                    currentIndex,
                    ImageStatus.IMAGE_UPDATE_SUCCESS,
                    reloadResult.second,
                    reloadResult.first,
                    teldalixResult,
                    uploadResult
                )
            } else {
                AppLogger.logDebug(TAG, "图片($currentIndex)本地保存失败  END")
                updateChildValue(
                    true,
                    currentIndex,
                    ImageStatus.IMAGE_UPDATE_FAILED,
                )
            }
        }
    }

    /**
     * 不需要在进行算法处理，本地图片变换后，直接展示给用户
     *
     * @param currentIndex
     * @param data
     * @param imageInfo
     */
    private fun fixImage(
        currentIndex: Int,
        data: Bitmap,
        imageInfo: ImageSearchResult,
        teldalixResult: TeldalixAlgResult,
        uploadResult: UploadResult
    ) {

        // Each correction is applied to the result of the previous one, so the order of
        // algorithmList matters; rotating then flipping gives a different image than flipping then
        // rotating.
        var fixedBitmap = data
        // Only the first algorithm-info entry is read; algorithm types other than 1 and 3 are
        // ignored.
        imageInfo.imageAlgorithmInfo?.getOrNull(0)
            ?.algorithmList?.forEach { algorithm ->
                AppLogger.logDebug(TAG, "algorithmType:${algorithm.algorithmType}")
                if (algorithm.algorithmType == 1) { // 转正修正
                    try {
                        // algorithm.data must be a JSON object with an integer rotateType. A parse
                        // failure skips only this step and keeps the bitmap as it was.
                        val rotateTypeJson = JSONObject(algorithm.data)
                        val rotateType = rotateTypeJson.getInt("rotateType")
                        val deviceAngle = rotationFromType(rotateType)
                        //图片数据转正
                        fixedBitmap = BitmapUtils.rotateBitmap(fixedBitmap, deviceAngle.toFloat())
                        AppLogger.logDebug(
                            TAG,
                            "图片(${currentIndex})加工->转正修正 转正角度：${deviceAngle}  END"
                        )
                    } catch (e: Exception) {
                        AppLogger.logDebug(
                            TAG,
                            "图片(${currentIndex})服务端转正算法数据转换失败：${algorithm.data}"
                        )
                        // Besides the log line, the failure is reported through
                        // PhotoSearch.logger, and the loop continues with the next algorithm.
                        PhotoSearch.logger.ensureNotReachHere("图片(${currentIndex})服务端转正算法数据转换失败：${algorithm.data}")
                    }
                }
                if (algorithm.algorithmType == 3) { // 镜像修正
                    try {
                        val flipStateJson = JSONObject(algorithm.data)
                        // flipState 1 flips horizontally; any other integer, including 0, flips
                        // vertically.
                        val reflectHorizontal = flipStateJson.getInt("flipState")
                        //图片数据镜像
                        fixedBitmap = if (reflectHorizontal == 1) {
                            BitmapUtils.flipHorizontal(fixedBitmap) //水平翻转
                        } else {
                            BitmapUtils.flipVertical(fixedBitmap) //垂直翻转
                        }
                        AppLogger.logDebug(
                            TAG,
                            "图片(${currentIndex})加工->镜像修正   FlipState:${reflectHorizontal}  END"
                        )
                    } catch (e: Exception) {
                        AppLogger.logError(
                            TAG,
                            "图片(${currentIndex})服务端镜像算法数据转换失败：${algorithm.data}"
                        )
                        PhotoSearch.logger.ensureNotReachHere("图片(${currentIndex})服务端镜像算法数据转换失败：${algorithm.data}")
                    }
                }
            }
        AppLogger.logDebug(TAG, "图片($currentIndex)修正完成，开始本地保存")
        // The fixed bitmap is saved again; only a successful save reports IMAGE_UPDATE_SUCCESS
        // with the new path.
        val updatedResultData = ImagePreparer().prepareImage(currentIndex, fixedBitmap)
        if (updatedResultData != null) {
            AppLogger.logDebug(TAG, "图片($currentIndex)本次保存成功，图片(${currentIndex})加工完成  END")

            updateChildValue(
                true,
                currentIndex,
                ImageStatus.IMAGE_UPDATE_SUCCESS,
                updatedResultData.second,
                updatedResultData.first,
                teldalixResult,
                uploadResult
            )
        } else {
            AppLogger.logDebug(TAG, "图片($currentIndex)本地保存失败  END")
            updateChildValue(
                true,
                currentIndex,
                ImageStatus.IMAGE_UPDATE_FAILED,
            )
        }
    }

    /**
     * Called at most once per image: from startSearch when no re-upload happens, or from
     * uploadAndNotify after a re-upload.
     */
    abstract fun onAlgorithmResult(
        currentIndex: Int,
        teldalixResult: TeldalixAlgResult, uploadResult: Pair<Boolean, UploadResult?>,
        imageData: Bitmap, uploadUrl: String,
        searchType: PageSearchType
    )

    /**
     * The single sink for every status the chain emits; the bitmap, path, algorithm result and
     * record are passed only on the stages that have them.
     */
    abstract fun updateChildValue(
        isSuc: Boolean = true,
        index: Int,
        status: ImageStatus,
        bitmap: Bitmap? = null,
        uploadUrl: String? = null,
        teldalixResult: TeldalixAlgResult? = null,
        uploadResult: UploadResult? = null
    )

    /**
     * Maps 0 to 0 and 1, 2, 3 to normalizeDegrees of −90, −180 and −270; any other value keeps the
     * initial 0.
     */
    private fun rotationFromType(rotateType: Int): Int {
        var rotationAngle = 0
        when (rotateType) {
            0 -> rotationAngle = 0
            1 -> rotationAngle = normalizeDegrees(-90) //向右转90度
            2 -> rotationAngle = normalizeDegrees(-180) //向右转180度
            3 -> rotationAngle = normalizeDegrees(-270) //向右转270度
        }
        return rotationAngle
    }


    /**
     * Logs only the exception message, which becomes the text "null" when the message is null; the
     * exception is not rethrown.
     */
    class ChainExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.logError(TAG, exception.message.toString())

        }
    }


}
