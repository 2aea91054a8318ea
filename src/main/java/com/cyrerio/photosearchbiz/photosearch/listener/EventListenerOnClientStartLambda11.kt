/*
 * A zero-argument Unit callback that captures only a search-client listener and writes no log line
 * when invoked.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import sdk.photo.core.search.listener.SearchClientListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnClientStartLambda11(
    private val listener: SearchClientListener,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // always throws NullPointerException
        throw NullPointerException()
    }
}
