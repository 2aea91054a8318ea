/*
 * Catches exceptions that escape a classmate refresh coroutine, logs them under the view model's
 * tag, and publishes them as a RefreshError state to the view model's stateLiveData.
 */
package com.fenrozo.business.profile.classmate

import com.bytedance.common.utility.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClassmateExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: ClassmateInfoViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(ClassmateInfoViewModel.TAG, "refreshClassmateList error:$exception")
        // Reaches stateLiveData through internal access.
        model.stateLiveData.value = ClassmateInfoViewModel.RefreshState.RefreshError(exception)
    }
}
