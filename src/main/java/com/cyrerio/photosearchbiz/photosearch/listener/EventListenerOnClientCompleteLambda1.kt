/*
 * A zero-argument Unit callback holding a search-client listener and the search result, both
 * read-only after construction; unlike the fail callback, it writes no log line.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import sdk.photo.core.search.listener.SearchClientListener
import sdk.photo.core.search.model.SearchResult
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnClientCompleteLambda1(
    private val listener: SearchClientListener,
    private val searchResult: SearchResult,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // always throws NullPointerException
        throw NullPointerException()
    }
}
