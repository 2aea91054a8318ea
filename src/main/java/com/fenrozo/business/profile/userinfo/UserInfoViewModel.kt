/*
 * Holds the current user's profile header state as LiveData for the UI. Construction runs
 * loadUserInfo, which copies the cached user from IUserService into the LiveData fields. For a
 * logged-in user with a negative short id, it then calls fetchShortId. fetchShortId requests the
 * id from FollowApi off the main thread, saves it into the cached user and publishes it, and
 * loadingLive keeps requests from overlapping.
 */
package com.fenrozo.business.profile.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.short_id.proto.`PB_ShortId$GetShortIdReq` as GetShortIdReq
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import app.follow.FollowApi
import app.service.locator.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoViewModel : ViewModel() {
    val tag = "UserInfoViewModel"
    val userName = MutableLiveData<String>()

    val gradeResLive: MutableLiveData<Int> = MutableLiveData<Int>()

    val userDesc = MutableLiveData<String>()

    val shortIdLive: MutableLiveData<Long> = MutableLiveData<Long>()

    val loadingLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Runs on the constructing thread, and LiveData value setters require the main thread, so the
     * ViewModel has to be created there.
     */
    init {
        loadUserInfo()
    }

    fun loadUserInfo() {
        Logger.i(tag, "UserInfoViewModel loadUserInfo")
        val userService = ServiceLocator.getService(IUserService::class.java)
        val loginService = ServiceLocator.getService(ILoginService::class.java)
        val user = userService.getCurrentUser()
        if (user != null) {
            userName.value = user.nickName.orEmpty()
            gradeResLive.value = userService.getGradeResId(user.grade)
            userDesc.value = user.avatar.orEmpty()
            // Logged-out users keep their name and grade but get an empty userDesc.
            if (!loginService.isLogin()) {
                userDesc.value = ""
            }
            if (user.shortId > 0) {
                shortIdLive.value = user.shortId
            }
            // A short id of 0 matches neither check, so nothing is published and no fetch starts;
            // only negative values trigger a fetch.
            if (user.shortId < 0 && ServiceLocator.getService(ILoginService::class.java).isLogin()) {
                fetchShortId()
            }
        }
    }

    fun fetchShortId() {
        // Only one request at a time, and only while no valid short id is known
        if (loadingLive.value != true && ServiceLocator.getService(ILoginService::class.java).isLogin()
            && (shortIdLive.value ?: -1L) <= 0
        ) {
            loadingLive.value = true
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val rsp = withContext(Dispatchers.IO) {
                        FollowApi.getShortId(GetShortIdReq())
                    }
                    if (rsp.baseResp.error.code == 0) {
                        // A non-numeric shortId string yields null, so nothing is saved or
                        // published, yet finally still clears loadingLive.
                        val userShortId = rsp.shortId.toLongOrNull()
                        if (userShortId != null) {
                            val userService = ServiceLocator.getService(IUserService::class.java)
                            val user = userService.getCurrentUser()
                            user?.shortId = userShortId
                            userService.saveUser(user)
                            shortIdLive.value = userShortId
                        }
                    }
                } catch (e: Exception) {
                    Logger.i(tag, "fetch shortId error " + e.message)
                } finally {
                    // Runs on Main after success, error or cancellation, so a later fetchShortId
                    // call can start a new request.
                    loadingLive.value = false
                }
            }
        }
    }
}
