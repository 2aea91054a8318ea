package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.chain.IChain
import com.welsato.android.photosearch.core.search.SearchPayload

/**
 * One step of the photo search: it does its work on the payload and then calls chain.proceed to
 * hand the payload to the next node.
 */
interface INode {
    fun handleNode(chain: IChain, payload: SearchPayload)

    /**
     * Called when the client's lifecycle owner is destroyed.
     */
    fun onDestroy()
}
