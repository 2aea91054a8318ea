/*
 * Logs an uncaught coroutine failure from the classmate study-room flow and reports it to the
 * callback as a failure with code 0.
 */
package com.fenrozo.business.studyroom

import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.service.studyroom.IGoClassmateStudyRoomCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class GoClassmateExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val callback: IGoClassmateStudyRoomCallback,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e("StudyRoomServiceImpl", "goClassmateStudyRoom error:$exception")
        callback.onFail(0)
    }
}
