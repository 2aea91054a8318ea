/*
 * One step of the search pipeline, which takes a SearchPayload onward.
 */
package com.welsato.android.photosearch.core.chain

import com.welsato.android.photosearch.core.search.SearchPayload

interface IChain {
    fun proceed(payload: SearchPayload)
}
