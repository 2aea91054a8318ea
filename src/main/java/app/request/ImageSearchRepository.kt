/*
 * Builds image-search requests and sends them through RxJava service calls. Each request gets the
 * app's biz id, a task id from the perf reporter and, where one is given, the uploaded image key.
 * The pre-item stage runs on a background coroutine and nothing waits for it. The item second
 * stage and page correction suspend the caller until a response, an error or a timeout arrives.
 * Both suspending calls bridge Rx to coroutines the same way: the one subscription resumes the
 * continuation with a success flag and the response, and cancelling the coroutine disposes the
 * subscription.
 */
package app.request

import android.graphics.Bitmap
import app.common.awaitObserve
import app.common4.SearchResponseUtils
import app.search.perf.PerfReporter.INSTANCE as PerfReporter
import app.upload4.UploadResult
import app.util4.AppLogger.INSTANCE as AppLogger
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ClientImageAlgorithmInfo` as ClientImageAlgorithmInfo
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageAlgorithm` as ImageAlgorithm
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchPoint` as ImageSearchPoint
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchResp` as ItemSearchResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchV2Req` as ItemSearchV2Req
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchReq` as PageSearchReq
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PreItemSearchReq` as PreItemSearchReq
import com.welsato.imagesearch.i.proto.Pb_Imagesearch_Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import k.q0.c.b.config.PhotoSearch
import teldalix.decode.TeldalixAlgResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

object ImageSearchRepository {



    /**
     * Changes the caller's request in place and returns at once. The launched job is neither
     * returned nor joined, so the caller cannot see the outcome of the search.
     */
    fun runPreItemSearch(req: PreItemSearchReq, algResult: TeldalixAlgResult, uploadResult: UploadResult) {
        GlobalScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("Chain_IDL", "开始调用单体搜第一阶段")
            req.apply {
                bizId = PhotoSearch.INSTANCE.getAppInfo().bizId
                image = uploadResult.tosKey
                requestId = PerfReporter.getTaskId()
                // The single algorithm result is wrapped in a list so it can use the multi-result
                // converter, and the read-only list that comes back is copied into a mutable one
                // for the proto field.
                imageAlgorithmInfo = toClientAlgorithmInfos(listOf(algResult)).toMutableList()
            }
            awaitObserve(Pb_Imagesearch_Service.preItemSearchRxJava(req))
        }
    }

    /**
     * Produces one algorithm-info entry per input result, in input order, so an empty input gives
     * an empty list. Each pair in a result's algorithmList becomes one ImageAlgorithm, with first
     * as its type and second as its data.
     */
    fun toClientAlgorithmInfos(algResults: List<TeldalixAlgResult>): List<ClientImageAlgorithmInfo> {
        val infos = ArrayList<ClientImageAlgorithmInfo>()
        for (algResult in algResults) {
            infos.add(ClientImageAlgorithmInfo().apply {
                for (pair in algResult.algorithmList) {
                    // The list field is created on the first pair, so a result with no pairs
                    // leaves the entry's algorithmList at its default value.
                    if (algorithmList == null) {
                        algorithmList = ArrayList()
                    }
                    algorithmList.add(ImageAlgorithm().apply {
                        algorithmType = pair.first
                        data = pair.second
                    })
                }
            })
        }
        return infos
    }

    /**
     * Returns (true, response) when the response passes the legality check and (false, response)
     * when it fails it. Returns (false, null) on any stream error, including no reply within five
     * seconds. relativePoints must hold at least two points, read as fractions of the bitmap size;
     * with fewer, it throws before any request is sent.
     */
    suspend fun searchItemSecondStage(req: ItemSearchV2Req, bitmap: Bitmap, uploadResult: UploadResult, relativePoints: ArrayList<ImageSearchPoint>, rotateType : Int): Pair<Boolean, ItemSearchResp?> {
        return suspendCancellableCoroutine { cont ->
            AppLogger.logDebug("Chain_IDL", "单题搜第二阶段开始  START   userRotateType:$rotateType" )

            // Picks a URL suffix for the crop link logged below: rotateType 1, 2 and 3 each get
            // their own suffix, and any other value falls back to the crop suffix. The suffix is
            // used only in that log line; the request carries rotateType itself.
            val imgStr = when(rotateType){
                1 -> {
                    "~tplv-bh0wxe5ouj-c-r-v2"
                }
                2 -> {
                    "~tplv-bh0wxe5ouj-c-r-v1"
                }
                3 -> {
                    "~tplv-bh0wxe5ouj-c-r"
                }
                else -> {
                    "~tplv-crop-xy"
                }
            }
            // Scales the two relative corners to pixel coordinates. For example, a relative point
            // (0.25, 0.5) on an 800x600 bitmap becomes (200, 300).
            val absPoints = ArrayList<ImageSearchPoint>()
            absPoints.add(ImageSearchPoint().apply {
                x=relativePoints[0].x*bitmap.width
                y=relativePoints[0].y*bitmap.height
            })
            absPoints.add(ImageSearchPoint().apply {
                x=relativePoints[1].x*bitmap.width
                y=relativePoints[1].y*bitmap.height
            })

            AppLogger.logInfo("Chain_IDL", "bitmapWidth:${bitmap.width}   bitmapHeight:${bitmap.height}")
            AppLogger.logInfo("Chain_IDL", "absPoints:(${absPoints[0].x},${absPoints[0].y}) (${absPoints[1].x},${absPoints[1].y})")
            AppLogger.logInfo("Chain_IDL", "relativePoints:(${relativePoints[0].x},${relativePoints[0].y}) (${relativePoints[1].x},${relativePoints[1].y})")

            AppLogger.logInfo("Chain_IDL", "单题搜第一阶段上传的图片：${uploadResult.compressUrl}")
            // Coordinates are cut to whole pixels only in this log text; the request keeps the
            // unrounded values.
            AppLogger.logInfo("Chain_IDL", "裁剪图片的链接：http://images.example/img/${uploadResult.tosKey}$imgStr:${absPoints[0].x.toInt()}:${absPoints[0].y.toInt()}" +
                    ":${absPoints[1].x.toInt()}:${absPoints[1].y.toInt()}.jpg")

            // The request carries both the pixel points and the caller's relative points, plus the
            // image key from the earlier upload.
            req.apply {
                bizId = PhotoSearch.INSTANCE.getAppInfo().bizId
                image = uploadResult.tosKey
                points = absPoints
                this.relativePoints = relativePoints
                requestId = PerfReporter.getTaskId()
                this.rotateType=rotateType
            }


            // The network work runs on the IO scheduler. The mapper and both callbacks run on the
            // main thread, because observeOn comes before map. The timeout turns a server that
            // never replies into an error that reaches the error callback.
            val disposable = Pb_Imagesearch_Service.itemSearchV2RxJava(req)
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(
                    ItemSearchRespMapper
                )
                .subscribe({ response ->
                    if (SearchResponseUtils.isItemResponseLegal(response)) {
                        AppLogger.logDebug("Chain_IDL", "单题搜第二阶段成功   END  题目图片：${response.result.result.pages.getOrNull(0)?.image}")
                        cont.resume(Pair(true, response))
                    } else {
                        AppLogger.logDebug("Chain_IDL", "单题搜第二阶段失败   END   resultCode:${response.baseResp.error.code}   errorMsg:${response.baseResp.error.eMessage}")
                        cont.resume(Pair(false, response))
                    }
                }, {
                    AppLogger.logDebug("Chain_IDL", "单题搜第二阶段失败   END   ${it.message}")
                    cont.resume(Pair(false, null))
                })
            // Stops the subscription when the caller's coroutine is cancelled.
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Same flag-and-response result and five-second timeout as the item second stage. Here the
     * caller passes in the image keys, and one algorithm entry is sent for each result in
     * algResults.
     */
    suspend fun correctPage(
        req: PageSearchReq,
        images: List<String>,
        algResults: List<TeldalixAlgResult>
    ):Pair<Boolean, PageSearchResp?>{
        return suspendCancellableCoroutine { cont->
            AppLogger.logDebug("Chain_IDL", "整页批改开始  START")
            req.apply {
                bizId = PhotoSearch.INSTANCE.getAppInfo().bizId
                this.images = images
                imageAlgorithmInfo = toClientAlgorithmInfos(algResults)
                requestId = PerfReporter.getTaskId()
            }
            val disposable = Pb_Imagesearch_Service.pageCorrectionRxJava(req)
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(
                    PageSearchRespMapper
                )
                .subscribe({ response ->

                    if (SearchResponseUtils.isPageResponseLegal(response)) {
                        AppLogger.logDebug("Chain_IDL", "整页批改成功   END")
                        cont.resume(Pair(true,response))
                    } else {
                        AppLogger.logDebug("Chain_IDL", "整页批改失败   END   resultCode:${response.baseResp.error.code}   errorMsg:${response.baseResp.error.eMessage}")
                        cont.resume(Pair(false,response))
                    }
                }, {
                    AppLogger.logDebug("Chain_IDL", "整页批改失败   END   ${it.message}")
                    cont.resume(Pair(false,null))
                })
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }




}
