/*
 * A zero-argument Unit callback holding a blur-detect listener and the blurred flag; invoking it
 * first logs an onBlurredDetected line under the PhotoSearch tag.
 */
package com.cyrerio.photosearchbiz.photosearch.listener

import sdk.photo.core.log.Logger
import sdk.photo.core.search.listener.BlurDetectListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The 0 passed to Lambda is its arity, which must match Function0.
 */
class EventListenerOnBlurredDetectedLambda1(
    private val listener: BlurDetectListener,
    private val blurred: Boolean,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Logger.log("PhotoSearch", "EventListener onBlurredDetected run")
        // always throws NullPointerException
        throw NullPointerException()
    }
}
