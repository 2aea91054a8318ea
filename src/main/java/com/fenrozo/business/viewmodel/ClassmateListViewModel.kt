/*
 * Keeps the list of followed classmates for a screen and runs three network operations on it:
 * refresh, load-more and unfollow, each in a coroutine on the main dispatcher. Every operation
 * reports its progress through its own LiveData state, while the user list lives in
 * classmatesData. Refresh replaces the list, and load-more and unfollow change it in place and
 * then reassign it so observers are notified. Refresh and load-more block each other through their
 * job checks, but unfollow only blocks a second unfollow. Each launch carries an exception handler
 * from the sibling files, which turns a thrown exception into an Error state.
 */
package com.fenrozo.business.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.welsato.h.follow.proto.`PB_Follow$FollowUser` as FollowUser
import com.welsato.h.follow.proto.`PB_Follow$UnFollowReq` as UnFollowReq
import com.fenrozo.common.utility.context.BaseApplication
import app.follow.FollowApi
import app.follow2.FollowListFetcher
import app.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description : 校友列表ViewModel
 */
class ClassmateListViewModel(private val classmatesRepository: FollowListFetcher) : ViewModel() {

    //================================ 数据相关的参数 ====================================
    var followingNum = 0L //面板关注人数

    /**
     * Each guard checks only isActive, so a job that has finished or been cancelled no longer
     * blocks a new call.
     */
    var refreshJob: Job? = null //正在刷新的job
    var loadMoreJob: Job? = null //正在加载更多的job
    var unFollowJob: Job? = null //正在取关的job

    /**
     * A refresh always requests from 0 and only changes it on success. Load-more sends it as is,
     * and each successful response replaces it with newCursor.
     */
    var cursor = 0L //数据加载的游标

    //校友列表数据
    private val classmatesData = MutableLiveData<MutableList<FollowUser>?>(mutableListOf())
    /**
     * This is the read-only view for observers; only this class writes the list.
     */
    val classmates: LiveData<MutableList<FollowUser>?> = classmatesData

    //刷新状态
    internal val refreshStateData = MutableLiveData<RefreshState>()
    val refreshState: LiveData<RefreshState> = refreshStateData

    //加载更多状态
    internal val loadMoreStateData = MutableLiveData<LoadMoreState>()
    val loadMoreState: LiveData<LoadMoreState> = loadMoreStateData

    //重置状态
    val resetState = MutableLiveData<ResetState>()

    //取关状态
    val unFollowState = MutableLiveData<UnFollowState>()

    //是否需要刷新数据
    var needRefresh = true

    //设置重置
    fun resetStates() {
        // Only the four state streams are reset; the list, cursor, followingNum and needRefresh
        // stay as they are.
        refreshStateData.value = RefreshState.RefreshIdle
        loadMoreStateData.value = LoadMoreState.LoadMoreIdle
        resetState.value = ResetState.Reset
        unFollowState.value = UnFollowState.UnFollowIdle
    }

    //刷新数据
    fun refreshClassmateList() {
        // A refresh is dropped with no state change while a refresh or a load-more is running. As
        // a result, two fetches never write cursor and the list at the same time.
        if (refreshJob?.isActive == true) {
            Logger.i(TAG, "refreshClassmateList refreshJob isActive")
            return
        }
        if (loadMoreJob?.isActive == true) {
            Logger.i(TAG, "refreshClassmateList loadJob isActive")
            return
        }

        // Offline, the request is never sent and RefreshFailed(-1) is posted; load-more and
        // unfollow use the same -1 code.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            refreshStateData.value = RefreshState.RefreshFailed(-1)
            needRefresh = false
            Logger.e(TAG, "fetchClassmateList network unavailable")
            return
        }

        // Dispatchers.Main keeps every LiveData value assignment below on the main thread, as
        // setValue requires.
        refreshJob = viewModelScope.launch(Dispatchers.Main + RefreshExceptionHandler(this@ClassmateListViewModel)) {
            refreshStateData.value = RefreshState.RefreshLoading
            // A refresh always asks for the first page, of size 20.
            classmatesRepository.getFollowList(0L, 20)
                .collect { response ->
                    if (response.baseResp.error.code != 0) { //错误码
                        Logger.e(TAG, "refreshClassmateList fail errorCode:${response.baseResp.error.code}")
                        refreshStateData.value = RefreshState.RefreshFailed(response.baseResp.error.code)
                        needRefresh = false
                        return@collect
                    }

                    cursor = response.newCursor
                    followingNum = response.followingNum
                    // The whole list is replaced, even by a null or empty users list, which then
                    // gives RefreshEmpty.
                    classmatesData.value = response.users
                    if (response.users.isNullOrEmpty()) {
                        Logger.i(TAG, "refreshClassmateList empty")
                        refreshStateData.value = RefreshState.RefreshEmpty
                    } else {
                        Logger.i(TAG, "refreshClassmateList success")
                        refreshStateData.value = RefreshState.RefreshSuccess(response.hasMore)
                    }
                    // needRefresh is cleared on every refresh outcome: success, empty, error code,
                    // offline and exception handler.
                    needRefresh = false
                }
        }
    }

    //加载更多数据
    fun loadMoreClassmateList() {
        if (refreshJob?.isActive == true) {
            Logger.i(TAG, "loadMoreClassmateList refreshJob isActive")
            return
        }
        if (loadMoreJob?.isActive == true) {
            Logger.i(TAG, "loadMoreClassmateList loadJob isActive")
            return
        }
        
        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            loadMoreStateData.value = LoadMoreState.LoadMoreFailed(-1)
            Logger.e(TAG, "loadMoreClassmateList network unavailable")
            return
        }

        loadMoreJob = viewModelScope.launch(Dispatchers.Main + LoadMoreExceptionHandler(this@ClassmateListViewModel)) {
            loadMoreStateData.value = LoadMoreState.LoadMoreLoading
            // If no refresh has succeeded yet, the cursor is still 0, so this fetches the first
            // page.
            classmatesRepository.getFollowList(cursor, 20)
                .collect { response ->
                    if (response.baseResp.error.code != 0) {//错误码，
                        Logger.e(TAG, "loadMoreClassmateList fail errorCode:${response.baseResp.error.code}")
                        loadMoreStateData.value = LoadMoreState.LoadMoreFailed(response.baseResp.error.code)
                        // A failed page leaves the cursor alone, so a retry asks for the same page
                        // again.
                        return@collect
                    }

                    Logger.i(TAG, "loadMoreClassmateList success")
                    cursor = response.newCursor
                    // The page is appended in place; if the list value is null, the safe call
                    // skips the append. followingNum is not updated here.
                    classmatesData.value?.addAll(response.users)
                    // Reassigning the same reference makes LiveData notify observers, which
                    // changes in place do not. For example, 20 users plus a page of 20 reaches
                    // observers as the same list object now holding 40.
                    classmatesData.value = classmatesData.value
                    loadMoreStateData.value = LoadMoreState.LoadMoreSuccess(response.hasMore)
                }
        }
    }

    //取关
    fun unFollowClassmate(userId: Long) {
        // Unfollow checks only its own job, so it can run at the same time as a refresh or a
        // load-more.
        if (unFollowJob?.isActive == true) {
            Logger.i(TAG, "unFollowJob isActive")
            return
        }

        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            unFollowState.value = UnFollowState.UnFollowFailed(-1)
            Logger.e(TAG, "unFollowClassmate network unavailable")
            return
        }

        unFollowJob = viewModelScope.launch(Dispatchers.Main + UnFollowExceptionHandler(this@ClassmateListViewModel)) {
            unFollowState.value = UnFollowState.UnFollowLoading
            // The request runs on IO, and the response comes back on Main before any state is set.
            val response = withContext(Dispatchers.IO) {
                FollowApi.unfollow(UnFollowReq().apply { toId = userId })
            }
            // Success here is baseResp.statusCode == 0, unlike the list fetches, which check
            // baseResp.error.code.
            if (response.baseResp.statusCode == 0) {
                unFollowState.value = UnFollowState.UnFollowSuccess
                // Only the first user with a matching userId is removed. If there is none, the
                // list is not reassigned, and followingNum is never decremented.
                classmatesData.value?.filter { it.userInfo.userId == userId }
                    ?.firstOrNull()
                    ?.let { unFollowUser ->
                        classmatesData.value?.remove(unFollowUser)
                        classmatesData.value = classmatesData.value
                    }
                Logger.i(TAG, "unFollowClassmate success")
            } else {
                unFollowState.value = UnFollowState.UnFollowFailed(response.baseResp.statusCode)
                Logger.e(TAG, "unFollowClassmate fail errorCode:${response.baseResp.statusCode}")
            }
        }
    }

    /**
     * Failed carries a server code or -1 for offline; Error carries the exception caught by the
     * matching handler.
     */
    sealed class RefreshState {
        object RefreshIdle : RefreshState()
        object RefreshEmpty : RefreshState()
        object RefreshLoading : RefreshState()
        data class RefreshSuccess(val hasMore: Boolean) : RefreshState()
        data class RefreshFailed(val errorCode: Int) : RefreshState()
        data class RefreshError(val exception: Throwable) : RefreshState()
    }

    sealed class LoadMoreState {
        object LoadMoreIdle : LoadMoreState()
        object LoadMoreLoading : LoadMoreState()
        data class LoadMoreSuccess(val hasMore: Boolean) : LoadMoreState()
        data class LoadMoreFailed(val errorCode: Int) : LoadMoreState()
        data class LoadMoreError(val exception: Throwable) : LoadMoreState()
    }

    /**
     * Reset is posted only by resetStates.
     */
    sealed class ResetState {
        object Reset : ResetState()
    }

    sealed class UnFollowState {
        object UnFollowIdle : UnFollowState()
        object UnFollowSuccess : UnFollowState()
        object UnFollowLoading : UnFollowState()
        data class UnFollowFailed(val errorCode: Int) : UnFollowState()
        data class UnFollowError(val exception: Throwable) : UnFollowState()
    }

    companion object {
        const val TAG = "ClassmateListViewModel"
    }
}
