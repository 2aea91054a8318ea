/*
 * A zero-argument Unit callback holding an upload listener and the upload payload, both read-only
 * after construction.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import sdk.photo.core.search.listener.UploadListener
import sdk.photo.core.search.model.UploadPayload
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EventListenerOnUploadCompleteLambda1(
    private val listener: UploadListener,
    private val payload: UploadPayload,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // always throws NullPointerException
        throw NullPointerException()
    }
}
