/*
 * A coroutine exception handler that only logs; the key passed in decides which context slot it
 * fills.
 */
package com.fenrozo.commonbusiness.context

import com.bytedance.common.utility.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message is logged as the text "null".
        Logger.e("BaseFragment", exception.message.toString())
    }
}
