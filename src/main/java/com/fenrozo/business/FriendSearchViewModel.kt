/*
 * Holds the search screen's state and sends follow, unfollow and search-by-code requests. Follow
 * and unfollow are fire-and-forget calls on the IO dispatcher, whose only feedback is a log line
 * for a nonzero error code or a thrown exception. searchByCode moves state through LOADING to
 * SUCCESS or FAIL and publishes the found users in results.
 */
package com.fenrozo.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toast.ToastUtil
import app.follow.FollowApi
import com.bytedance.common.utility.Logger
import com.welsato.h.follow.proto.`PB_Follow$FollowUser` as FollowUser
import com.welsato.h.follow.proto.`PB_Follow$FollowReq` as FollowReq
import com.welsato.h.follow.proto.`PB_Follow$UnFollowReq` as UnFollowReq
import com.welsato.h.short_id.proto.`PB_ShortId$GetUserInfoByCodeReq` as GetUserInfoByCodeReq
import com.belnodex.edu.ei.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendSearchViewModel : ViewModel() {

    /**
     * Replaced as a whole on each successful search.
     */
    val results = MutableLiveData<List<FollowUser>>()

    val state = MutableLiveData(LoadState.INIT)

    var canLoadMore = false

    /**
     * Each handler only catches exceptions thrown inside the coroutine it is attached to; a
     * returned error code is handled separately.
     */
    private val followExceptionHandler: CoroutineExceptionHandler = FollowErrorHandler()

    private val unfollowExceptionHandler: CoroutineExceptionHandler = UnfollowErrorHandler()

    private val fetchExceptionHandler: CoroutineExceptionHandler = FetchErrorHandler()

    fun followUser(userId: Long) {
        viewModelScope.launch(Dispatchers.IO + followExceptionHandler) {
            val resp = FollowApi.follow(
                FollowReq().apply {
                    toId = userId
                },
            )
            // A nonzero code means the server reported an error although the call returned, so the
            // handler is not invoked.
            if (resp.baseResp.error.code != 0) {
                Logger.e("FriendSearchViewModel", "followFriend Error occur! code ${resp.baseResp.error.code}")
            }
        }
    }

    fun unfollowUser(userId: Long) {
        viewModelScope.launch(Dispatchers.IO + unfollowExceptionHandler) {
            val resp = FollowApi.unfollow(
                UnFollowReq().apply {
                    toId = userId
                },
            )
            if (resp.baseResp.error.code != 0) {
                Logger.e("FriendSearchViewModel", "followFriend Error occur! code ${resp.baseResp.error.code}")
            }
        }
    }

    fun searchByCode(inputCode: String) {
        val currentState = state.value
        // A call made while LOADING is dropped, so repeated taps do not stack requests.
        // state.value is read and set synchronously, which requires the main thread.
        if (currentState == LoadState.LOADING) return
        state.value = LoadState.LOADING

        // Runs on Main so results can be set directly once the IO call returns.
        viewModelScope.launch(Dispatchers.Main + fetchExceptionHandler) {
            val resp = withContext(Dispatchers.IO) {
                FollowApi.getUserInfoByCode(
                    GetUserInfoByCodeReq().apply {
                        this.code = inputCode
                        this.needMainParentInfo = false
                    },
                )
            }
            if (resp.baseResp.error.code != 0) {
                state.postValue(LoadState.FAIL)
            } else {
                // postValue queues the state change, while results.value notifies at once, so
                // observers see the new users before SUCCESS.
                state.postValue(LoadState.SUCCESS)
                results.value = resp.userInfos
            }
        }
    }

    private class FollowErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("FriendSearchViewModel", "followFriend Error occur!, context: $context", exception)
        }
    }

    private class UnfollowErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e("FriendSearchViewModel", "unfollowFriend Error occur!, context: $context", exception)
        }
    }

    /**
     * Declared inner because it writes this ViewModel's state; the follow handlers only log.
     */
    private inner class FetchErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(
                "FriendSearchViewModel",
                "fetchClassmateList Error occur!, context: $context",
                exception,
            )
            // Turns any thrown failure, including network exceptions, into FAIL plus a not-found
            // toast, which also releases the LOADING guard.
            state.postValue(LoadState.FAIL)
            ToastUtil.showShortRes(R.string.classmate_not_found)
        }
    }

    enum class LoadState {
        INIT,
        LOADING,
        SUCCESS,
        FAIL,
    }
}
