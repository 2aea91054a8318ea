/*
 * Catches exceptions thrown by unfollow coroutines: it logs them and posts UnFollowError on the
 * view model. The user stays in the list, because removal happens only after a successful
 * response.
 */
package com.fenrozo.business.viewmodel

import com.bytedance.common.utility.Logger
import com.fenrozo.business.viewmodel.ClassmateListViewModel.Companion.TAG
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UnFollowExceptionHandler(private val model: ClassmateListViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(TAG, "unFollowClassmate error:$exception")
        model.unFollowState.value = ClassmateListViewModel.UnFollowState.UnFollowError(exception)
    }
}
