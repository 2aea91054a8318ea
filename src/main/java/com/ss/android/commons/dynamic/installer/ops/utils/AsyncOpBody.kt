/*
 * Suspends the caller in a cancellable coroutine while an operation runs for the given listener
 * and context, and yields a result of type T.
 */
package com.ss.android.commons.dynamic.installer.ops.utils

import com.ss.android.commons.dynamic.installer.common.onOpException
import com.ss.android.commons.dynamic.installer.ops.context.BaseDFContext
import com.ss.android.commons.dynamic.installer.ops.listener.IDynamicRequestListener
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <T> asyncOpBody(
    handler: IDynamicRequestListener,
    dfContext: BaseDFContext
): T = suspendCancellableCoroutine {
    try {
        TODO()
    } catch (e: Exception) {
        onOpException()
        TODO()
    }
}
