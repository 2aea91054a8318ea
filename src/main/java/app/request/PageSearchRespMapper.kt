package app.request

import app.common4.logPageResp
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import io.reactivex.functions.Function

/**
 * Identity map: logs the response and returns the same instance unchanged.
 */
object PageSearchRespMapper : Function<Pb_SEARCH_SDK.PageSearchResp, Pb_SEARCH_SDK.PageSearchResp> {
    override fun apply(response: Pb_SEARCH_SDK.PageSearchResp): Pb_SEARCH_SDK.PageSearchResp {
        return response.apply {
            logPageResp()
        }
    }
}
