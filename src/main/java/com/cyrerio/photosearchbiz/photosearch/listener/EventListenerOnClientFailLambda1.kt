/*
 * A zero-argument Unit callback holding a search-client listener and the failure that occurred;
 * invoking it logs an onClientFail line under the PhotoSearch tag before anything else.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import com.cyrerio.photosearchbiz.photosearch.exception.NetworkException
import sdk.photo.core.log.Logger
import sdk.photo.core.search.listener.SearchClientListener
import java.util.concurrent.TimeoutException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnClientFailLambda1(
    private val listener: SearchClientListener,
    private val throwable: Throwable,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Logger.log("PhotoSearch", "EventListener onClientFail run")
        if (this.throwable !is TimeoutException) {
            val isNetworkError = this.throwable is NetworkException
        }
        // always throws NullPointerException
        throw NullPointerException()
    }
}
