/*
 * Loads the current user's follow list and exposes it as classmates, with the progress in state.
 * refreshClassmateList skips the call while a refresh is running or when there is no network.
 * Otherwise it emits Loading, requests the list on IO and then emits one of three results. A
 * server error code gives RefreshFailed, an empty list gives Empty, and otherwise it gives
 * RefreshSuccess. A thrown exception becomes RefreshError through ClassmateExceptionHandler.
 */
package com.fenrozo.business.profile.classmate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.follow.FollowApi
import app.service.locator.ServiceLocator
import app.util.NetworkUtils
import com.bytedance.common.utility.Logger
import com.welsato.h.follow.proto.`PB_Follow$FollowUser` as FollowUser
import com.welsato.h.follow.proto.`PB_Follow$GetFollowListReq` as GetFollowListReq
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.IUserService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassmateInfoViewModel : ViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null value before the first refresh.
     */
    private val classmateListLiveData: MutableLiveData<List<FollowUser>> =
        MutableLiveData(arrayListOf())

    val classmates: LiveData<List<FollowUser>>
        get() = classmateListLiveData

    internal val stateLiveData = MutableLiveData<RefreshState>()
    val state: LiveData<RefreshState>
        get() = stateLiveData

    /**
     * 防抖任务
     */
    private var refreshJob: Job? = null

    fun refreshClassmateList() {
        // Calls made while the previous refresh is still running return without starting a new one
        // or changing state.
        if (refreshJob?.isActive == true) {
            Logger.i(TAG, "refreshJob isActive")
            return
        }
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            // The no-network case is reported as RefreshFailed with code -1; no request and no
            // Loading state follow.
            stateLiveData.value = RefreshState.RefreshFailed(-1)
            Logger.e(TAG, "fetchClassmateList network unavailable")
            return
        }

        // Runs on Main so the LiveData values can be set directly; a fresh handler instance is
        // attached to each launch.
        refreshJob = viewModelScope.launch(Dispatchers.Main + ClassmateExceptionHandler(CoroutineExceptionHandler, this@ClassmateInfoViewModel)) {
            stateLiveData.value = RefreshState.Loading.LOADING
            val result = withContext(Dispatchers.IO) {
                FollowApi.getFollowList(GetFollowListReq().apply {
                    // With no current user, userId keeps the request's default.
                    ServiceLocator.getService(IUserService::class.java).currentUser?.let {
                        userId = it.userId
                    }
                    // Always requests the first page of at most 20 users. hasMore is passed on,
                    // but nothing here loads further pages.
                    cursor = 0
                    limit = 20
                })
            }
            if (result.baseResp.error.code != 0) {
                Logger.e(
                    TAG,
                    "refreshClassmateList fail errorCode:${result.baseResp.error.code},logId:${result.baseResp.logId}"
                )
                // The list keeps its previous contents when the server returns an error.
                stateLiveData.value = RefreshState.RefreshFailed(result.baseResp.error.code)
            } else {
                // Copies into a new list, so each successful refresh posts a new instance. The
                // list is set before the state, so an observer that reacts to the state sees the
                // updated list.
                val classmateList = arrayListOf<FollowUser>()
                classmateList.addAll(result.users)
                classmateListLiveData.value = classmateList
                // deal classmate list empty
                if (classmateList.isEmpty()) {
                    Logger.i(TAG, "refreshClassmateList empty")
                    stateLiveData.value = RefreshState.Empty.EMPTY
                } else {
                    Logger.i(TAG, "refreshClassmateList success")
                    stateLiveData.value = RefreshState.RefreshSuccess(result.hasMore)
                }
            }
        }
    }

    /**
     * Loading and Empty are not data classes, so equality is identity; compare against the shared
     * LOADING and EMPTY instances.
     */
    sealed class RefreshState {
        class Loading : RefreshState() {
            companion object {
                val LOADING = Loading()
            }
        }

        class Empty : RefreshState() {
            companion object {
                val EMPTY = Empty()
            }
        }

        data class RefreshSuccess(val hasMore: Boolean) : RefreshState()
        data class RefreshFailed(val errorCode: Int) : RefreshState()
        data class RefreshError(val exception: Throwable) : RefreshState()
    }

    companion object {
        /**
         * Also used by ClassmateExceptionHandler, so both log under the same tag.
         */
        const val TAG = "ClassmateListViewModel"
    }
}
