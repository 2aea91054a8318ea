/*
 * Logs each item search response and passes it on unchanged, as the map step of the second-stage
 * search stream.
 */
package app.request

import app.common4.logItemResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchResp` as ItemSearchResp
import io.reactivex.functions.Function

object ItemSearchRespMapper : Function<ItemSearchResp, ItemSearchResp>{
    override fun apply(response: ItemSearchResp): ItemSearchResp {
        return response.apply {
            logItemResp()
        }
    }
}
