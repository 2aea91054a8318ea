/*
 * A zero-argument Unit callback that captures only an upload listener and writes no log line when
 * invoked.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import sdk.photo.core.search.listener.UploadListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnUploadStartLambda11(
    private val listener: UploadListener,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // always throws NullPointerException
        throw NullPointerException()
    }
}
