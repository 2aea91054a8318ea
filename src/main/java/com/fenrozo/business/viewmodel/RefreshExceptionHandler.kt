/*
 * Catches exceptions thrown by refresh coroutines: it logs them, posts RefreshError with the
 * exception, and clears needRefresh the same way every other refresh outcome does in the view
 * model.
 */
package com.fenrozo.business.viewmodel

import com.bytedance.common.utility.Logger
import com.fenrozo.business.viewmodel.ClassmateListViewModel.Companion.TAG
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RefreshExceptionHandler(private val model: ClassmateListViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(TAG, "refreshClassmateList error:$exception")
        model.refreshStateData.value = ClassmateListViewModel.RefreshState.RefreshError(exception)
        model.needRefresh = false
    }
}
