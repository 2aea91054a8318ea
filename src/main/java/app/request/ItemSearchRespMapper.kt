package app.request

import app.common4.logItemResp
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import io.reactivex.functions.Function

/**
 * Identity map: logs the response and returns the same instance unchanged.
 */
object ItemSearchRespMapper : Function<Pb_SEARCH_SDK.ItemSearchResp, Pb_SEARCH_SDK.ItemSearchResp>{
    override fun apply(response: Pb_SEARCH_SDK.ItemSearchResp): Pb_SEARCH_SDK.ItemSearchResp {
        return response.apply {
            logItemResp()
        }
    }
}
