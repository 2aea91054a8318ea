/*
 * Logs each page search response and passes it on unchanged, as the map step of the
 * page-correction stream.
 */
package app.request

import app.common4.logPageResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp
import io.reactivex.functions.Function

object PageSearchRespMapper : Function<PageSearchResp, PageSearchResp> {
    override fun apply(response: PageSearchResp): PageSearchResp {
        return response.apply {
            logPageResp()
        }
    }
}
