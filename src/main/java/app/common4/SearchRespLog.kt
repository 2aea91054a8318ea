package app.common4

import app.util4.AppLogger
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchCommResp` as ImageSearchCommResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ItemSearchResp` as ItemSearchResp
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$PageSearchResp` as PageSearchResp

/**
 * Logs the error code, search id and page count of a search response (ItemSearchRespMapper and
 * PageSearchRespMapper log each response this way before handing it on unchanged).
 */
fun ItemSearchResp.logItemResp() {
    AppLogger.INSTANCE.logDebug("Chain_IDL", "itemSearchResp code:${baseResp?.error?.code} isNewChain:$isNewChain ${result.summary()}")
}

fun PageSearchResp.logPageResp() {
    AppLogger.INSTANCE.logDebug("Chain_IDL", "pageSearchResp code:${baseResp?.error?.code} imageUpdated:$imageUpdated ${result.summary()}")
}

private fun ImageSearchCommResp?.summary(): String =
    if (this == null) "result:null" else "searchId:$searchId pages:${result?.pages?.size ?: 0}"
