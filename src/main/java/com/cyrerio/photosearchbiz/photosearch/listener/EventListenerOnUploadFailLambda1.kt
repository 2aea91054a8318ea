/*
 * A zero-argument Unit callback holding an upload listener and the throwable from the failed
 * upload; unlike the search-client fail callback, it writes no log line when invoked.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import com.cyrerio.photosearchbiz.photosearch.exception.NetworkException
import sdk.photo.core.search.listener.UploadListener
import java.util.concurrent.TimeoutException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnUploadFailLambda1(
    private val listener: UploadListener,
    private val throwable: Throwable,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (this.throwable !is TimeoutException) {
            val isNetworkError = this.throwable is NetworkException
        }
        // always throws NullPointerException
        throw NullPointerException()
    }
}
