/*
 * Unit-returning counterpart of asyncOpBody: it suspends the caller in a cancellable coroutine
 * while an operation runs for the given listener and context.
 */
package com.ss.android.commons.dynamic.installer.ops.utils

import com.ss.android.commons.dynamic.installer.common.onOpException
import com.ss.android.commons.dynamic.installer.ops.context.BaseDFContext
import com.ss.android.commons.dynamic.installer.ops.listener.IDynamicRequestListener
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun launchOpBody(
    handler: IDynamicRequestListener,
    dfContext: BaseDFContext
) {
    // The explicit Unit type argument is required because the call is a statement, so no expected
    // type exists to infer it from.
    suspendCancellableCoroutine<Unit> {
        try {
            TODO()
        } catch (e: Exception) {
            // Exceptions from the body are routed to onOpException.
            onOpException()
            TODO()
        }
    }
}
