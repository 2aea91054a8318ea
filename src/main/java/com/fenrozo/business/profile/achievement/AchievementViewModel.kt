/*
 * Fetches the user's learning record through EhsApi and publishes it in resultLiveData.
 * delayLoadAchievement waits one second on IO, then calls loadAchievement. loadAchievement runs
 * the request on IO and sets the result on the main dispatcher. Failures of that request go to
 * exceptionHandler, which posts a zeroed record instead.
 */
package com.fenrozo.business.profile.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ehs.rpc.EhsApi
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$UserLearningRecordReq` as UserLearningRecordReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$UserLearningRecordResp` as UserLearningRecordResp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AchievementViewModel : ViewModel() {

    val logTag = "AchievementViewModel"

    val resultLiveData = MutableLiveData<UserLearningRecordResp>()

    /**
     * Registered under the CoroutineExceptionHandler key so coroutines find it as their exception
     * handler; it holds this model so it can write to resultLiveData.
     */
    private val exceptionHandler = AchievementExceptionHandler(CoroutineExceptionHandler, this)

    fun delayLoadAchievement() {
        Logger.i(logTag, "AchievementViewModel delayLoadAchievement")
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            // This only starts a new coroutine and returns; request errors reach that coroutine's
            // handler, not this IO coroutine.
            loadAchievement()
        }
    }

    fun loadAchievement() {
        Logger.i(logTag, "AchievementViewModel loadAchievement")
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val result = withContext(Dispatchers.IO) {
                EhsApi.userLearningRecord(UserLearningRecordReq())
            }
            resultLiveData.value = result
        }
    }
}
