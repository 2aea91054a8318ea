/*
 * Logs any exception that escapes a coroutine carrying this handler and publishes a learning
 * record with all three totals at zero to the model's resultLiveData, so observers still receive a
 * result when loading fails.
 */
package com.fenrozo.business.profile.achievement

import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$UserLearningRecordResp` as UserLearningRecordResp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AchievementExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: AchievementViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(model.logTag, exception.message, exception)

        // Assigns value directly, which LiveData only accepts on the main thread; the coroutine
        // that uses this handler is launched on Dispatchers.Main.
        model.resultLiveData.value = UserLearningRecordResp().apply {
            totalLearningCount = 0
            totalLearningDays = 0
            totalLearningDuration = 0
        }
    }
}
