package kit.edu.search.client.api

import app.request.SdkInfoFactory
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchReq` as PageSearchReq
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import com.welsato.imagesearch.i.proto.Pb_Imagesearch_Service
import io.reactivex.Observable
import java.util.UUID

/**
 * The search client's entry for a whole-page search of uploaded images.
 */
object SearchApi {

    /**
     * Searches the pages stored under the given storage keys (in order) for the business bizId;
     * extra goes along as the request's extra map. One request, a fresh request id each time.
     */
    @JvmStatic
    fun pageSearch(images: List<String>, bizId: Int, extra: Map<String, String>): Observable<PageSearchResp> {
        val req = PageSearchReq()
        req.bizId = bizId
        req.images = images
        req.extra = extra
        req.requestId = UUID.randomUUID().toString()
        req.sdkInfo = SdkInfoFactory.createSdkInfo()
        return Pb_Imagesearch_Service.pageSearchV2RxJava(req)
    }
}
