/*
 * Rebuilds a search response: each result keeps its id, image and subject, its struct is converted
 * by ComposeStructUtil.wrapStruct, and the list is wrapped with the response's request id.
 */
package com.welsato.android.photosearch.core.utils

import com.welsato.android.photosearch.core.service.ItemQuestionSearchResult
import com.welsato.android.photosearch.core.service.ItemSearchResultData
import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult

object DataTransformUtil {

    fun assembleSearchResult(data : ItemSearchResultData): WrapItemQuestionSearchResult {

        val oldResultList = data.result
        val newResultList = ArrayList<ItemQuestionSearchResult>()

        // Order is kept; an empty result yields an empty list, not null.
        for (oldResult in oldResultList) {
            newResultList.add(
                ItemQuestionSearchResult(
                    oldResult.id,
                    oldResult.img,
                    struct = ComposeStructUtil.wrapStruct(oldResult.struct),
                    subject = oldResult.subject
                )
            )

        }

        val wrapResult =  WrapItemQuestionSearchResult(requestId = data.request_id, itemSearchResults = newResultList)
        return wrapResult
    }

}
