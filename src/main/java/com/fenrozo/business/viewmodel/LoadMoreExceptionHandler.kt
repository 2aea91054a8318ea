/*
 * Catches exceptions thrown by load-more coroutines: it logs them and posts LoadMoreError on the
 * view model, leaving the cursor and list as they were, so the next load-more requests the same
 * page.
 */
package com.fenrozo.business.viewmodel

import com.bytedance.common.utility.Logger
import com.fenrozo.business.viewmodel.ClassmateListViewModel.Companion.TAG
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadMoreExceptionHandler(private val model: ClassmateListViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(TAG, "loadMoreClassmateList error:$exception")
        model.loadMoreStateData.value = ClassmateListViewModel.LoadMoreState.LoadMoreError(exception)
    }
}
