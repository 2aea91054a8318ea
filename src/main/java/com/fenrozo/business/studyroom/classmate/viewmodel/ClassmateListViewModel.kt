/*
 * Backs a classmate list screen with cursor-paged loading and a single invite action.
 * refreshClassmates reloads from cursor "0" and replaces the list, while loadMoreClassmates
 * continues from the stored cursor and appends to it. Each of them publishes its progress through
 * its own sealed-state LiveData. The refreshJob and loadMoreJob guards stop either one from
 * starting while either is active, and each launched coroutine carries a handler that turns an
 * uncaught exception into an error state. inviteClassmate runs apart from both and reports through
 * the caller's Callback instead of LiveData.
 */
package com.fenrozo.business.studyroom.classmate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classmate2.ClassmateRepository
import app.util.NetworkUtils
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$InviteClassmatesReq` as InviteClassmatesReq
import com.welsato.h.follow.proto.`PB_Follow$InvitedUser` as InvitedUser
import com.fenrozo.common.utility.context.BaseApplication
import ehs.rpc.EhsApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 *
 * 同学列表界面的ViewModel
 *
 */
class ClassmateListViewModel(private val classmatesRepository: ClassmateRepository) : ViewModel() {

    companion object {
        private const val TAG = "ClassmateListViewModel"

        /**
         * Every fetch sends this page size, so a refresh that yields 20 users followed by a load
         * more that yields 20 leaves 40 in the list.
         */
        private const val PAGE_SIZE = 20

    }

    // Refresh 任务
    private var refreshJob: Job? = null

    // 加载更多 任务
    private var loadMoreJob: Job? = null

    // 邀请 任务
    private var inviteJob: Job? = null

    // 下次继续加载的 cursor
    var cursor: String = "0"

    // 同学列表数据
    private val mutableClassmates: MutableLiveData<MutableList<InvitedUser>?> = MutableLiveData(mutableListOf())
    /**
     * Observers receive the same MutableList instance that loadMoreClassmates appends to in place.
     */
    val classmates: LiveData<MutableList<InvitedUser>?> = mutableClassmates

    // 刷新状态
    private val mutableRefreshState: MutableLiveData<RefreshState> = MutableLiveData()
    /**
     * Starts with no value, so observers get nothing until a refresh, a failure or reset sets one.
     */
    val refreshState: LiveData<RefreshState> = mutableRefreshState

    // 加载更多状态
    private val mutableLoadMoreState: MutableLiveData<LoadMoreState> = MutableLiveData()
    val loadMoreState: LiveData<LoadMoreState> = mutableLoadMoreState

    /**
     * 发送同学邀请
     */
    fun inviteClassmate(invitedUserId: Long, callback: Callback) {
        // A second invite while one is in flight is dropped without calling the callback.
        if (null != inviteJob && inviteJob?.isActive == true) {
            // 任务进行中
            Logger.i(TAG, "inviteJob isActive")
            return
        }
        val isNetworkConnected = NetworkUtils.isNetworkConnected(BaseApplication.instance)
        // When offline the method returns without any callback, so the caller sees neither success
        // nor failure.
        if (!isNetworkConnected) {
            // 网络不可用
            Logger.e(TAG, "inviteClassmate network unavailable")
            return
        }
        // CoroutineExceptionHandler 添加异常处理
        inviteJob = viewModelScope.launch(Dispatchers.Main + InviteExceptionHandler(callback)) {
            // The request is built and sent on the IO dispatcher, and the result comes back to
            // Main, where the callback runs.
            val resp = withContext(Dispatchers.IO) {
                val req = InviteClassmatesReq()
                req.invitedUserId = invitedUserId
                EhsApi.inviteClassmates(req)
            }
            // A false status is a failure the server reported, passed on with errCode through
            // onFail. Thrown exceptions go to InviteExceptionHandler and onError instead.
            if (resp.status) {
                // 接口调用成功
                callback.onSuccess()
                Logger.i(TAG, "inviteClassmate success")
            } else {
                // 接口调用失败
                callback.onFail(resp.errCode)
                Logger.e(TAG, "inviteClassmate fail errorCode:${resp.errCode},logId:${resp.baseResp.logId}")
            }
        }
    }

    /**
     * 加载更多 同学列表
     */
    fun loadMoreClassmates() {
        // A load more is skipped while a refresh runs, so it never appends to a list that is about
        // to be replaced.
        if (null != refreshJob && refreshJob?.isActive == true) {
            // 刷新任务进行中
            Logger.i(TAG, "loadMoreClassmateList refreshJob isActive")
            return
        }
        if (null != loadMoreJob && loadMoreJob?.isActive == true) {
            // 加载任务进行中
            Logger.i(TAG, "loadMoreClassmateList loadJob isActive")
            return
        }
        val isNetworkConnected = NetworkUtils.isNetworkConnected(BaseApplication.instance)
        if (!isNetworkConnected) {
            // -1 marks the offline case, kept apart from the codes the server returns in baseResp.
            mutableLoadMoreState.value = LoadMoreState.LoadMoreFailed(-1)
            // 网络不可用
            Logger.e(TAG, "loadMoreClassmateList network unavailable")
            return
        }
        // CoroutineExceptionHandler 添加异常处理
        loadMoreJob = viewModelScope.launch(Dispatchers.Main + LoadMoreExceptionHandler(this)) {
            // Loading is posted before the fetch and stays until a collected response or the
            // exception handler replaces it.
            mutableLoadMoreState.value = LoadMoreState.LoadMoreLoading
            // Sends the cursor saved by the last successful refresh or load more, and handles each
            // emitted response in turn.
            classmatesRepository.fetchClassmates(cursor, PAGE_SIZE).collect {
                // A nonzero code leaves both cursor and list unchanged, so the next load more asks
                // for the same page again.
                if (it.baseResp.error.code != 0) {
                    Logger.e(TAG, "loadMoreClassmateList fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}")
                    mutableLoadMoreState.value = LoadMoreState.LoadMoreFailed(it.baseResp.error.code)
                } else {
                    Logger.i(TAG, "loadMoreClassmateList success")
                    cursor = it.newCursor
                    mutableClassmates.value?.addAll(it.users)
                    // addAll changes the list inside the LiveData without emitting, and assigning
                    // the same value back makes observers fire.
                    mutableClassmates.value = mutableClassmates.value
                    // hasMore from the response tells the view whether a further load more is
                    // worthwhile.
                    mutableLoadMoreState.value = LoadMoreState.LoadMoreSuccess(it.hasMore)
                }
            }
        }
    }

    /**
     * 刷新 同学列表
     */
    fun refreshClassmates() {
        if (null != refreshJob && refreshJob?.isActive == true) {
            // 刷新任务进行中
            Logger.i(TAG, "refreshClassmateList refreshJob isActive")
            return
        }
        // Mirrors the guards in loadMoreClassmates, so refresh and load more never run at the same
        // time.
        if (null != loadMoreJob && loadMoreJob?.isActive == true) {
            // 加载任务进行中
            Logger.i(TAG, "refreshClassmateList loadJob isActive")
            return
        }
        val isNetworkConnected = NetworkUtils.isNetworkConnected(BaseApplication.instance)
        if (!isNetworkConnected) {
            mutableRefreshState.value = RefreshState.RefreshFailed(-1)
            Logger.e(TAG, "fetchClassmateList network unavailable")
            return
        }
        // CoroutineExceptionHandler 添加异常处理
        refreshJob = viewModelScope.launch(Dispatchers.Main + RefreshExceptionHandler(this)) {
            // 初始值从 0 开始
            mutableRefreshState.value = RefreshState.RefreshLoading
            // Always starts from "0" whatever the stored cursor holds, so pagination begins again.
            classmatesRepository.fetchClassmates("0", PAGE_SIZE).collect {
                if (it.baseResp.error.code != 0) {
                    Logger.e(TAG, "refreshClassmateList fail errorCode:${it.baseResp.error.code},logId:${it.baseResp.logId}")
                    mutableRefreshState.value = RefreshState.RefreshFailed(it.baseResp.error.code)
                } else {
                    // Replaces the list instead of appending, and the new cursor lets the next
                    // load more continue after this first page.
                    cursor = it.newCursor
                    mutableClassmates.value = it.users
                    // An empty or null user list yields RefreshEmpty instead of RefreshSuccess,
                    // though the list value has already been replaced.
                    if (it.users.isNullOrEmpty()) {
                        Logger.i(TAG, "refreshClassmateList empty")
                        mutableRefreshState.value = RefreshState.RefreshEmpty
                    } else {
                        Logger.i(TAG, "refreshClassmateList success")
                        mutableRefreshState.value = RefreshState.RefreshSuccess(it.hasMore)
                    }
                }
            }
        }
    }

    /**
     * 状态重置
     */
    fun reset() {
        // Returns both states to idle without touching the list, the cursor or any running job.
        mutableRefreshState.value = RefreshState.RefreshIdle
        mutableLoadMoreState.value = LoadMoreState.LoadMoreIdle
    }

    /**
     * 发送邀请 异常处理
     */
    private class InviteExceptionHandler(private val callback: Callback) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Runs when the invite coroutine throws, including failures inside the IO block that
         * withContext rethrows. The callback then gets onError, not onFail.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "inviteClassmate error:$exception")
            callback.onError(exception)
        }
    }

    /**
     * 加载更多 异常处理
     */
    private class LoadMoreExceptionHandler(private val model: ClassmateListViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "loadMoreClassmateList error:$exception")
            // Turns the exception into LoadMoreError, which differs from LoadMoreFailed, the state
            // that carries a code.
            model.mutableLoadMoreState.value = LoadMoreState.LoadMoreError(exception)
        }
    }

    /**
     * 刷新 异常处理
     */
    private class RefreshExceptionHandler(private val model: ClassmateListViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "refreshClassmateList error:$exception")
            // Turns the exception into RefreshError, which differs from RefreshFailed, the state
            // that carries a code.
            model.mutableRefreshState.value = RefreshState.RefreshError(exception)
        }
    }

    /**
     * 刷新 状态
     */
    sealed class RefreshState {

        object RefreshIdle : RefreshState()

        /**
         * hasMore is copied from the first page's response.
         */
        data class RefreshSuccess(val hasMore: Boolean) : RefreshState()

        data class RefreshError(val exception: Throwable) : RefreshState()

        /**
         * Holds the server's baseResp error code, or -1 when the network was unavailable.
         */
        data class RefreshFailed(val errorCode: Int) : RefreshState()

        object RefreshEmpty : RefreshState()

        object RefreshLoading : RefreshState()
    }

    /**
     * 加载更多 状态
     */
    sealed class LoadMoreState {

        object LoadMoreIdle : LoadMoreState()

        data class LoadMoreSuccess(val hasMore: Boolean) : LoadMoreState()

        data class LoadMoreError(val exception: Throwable) : LoadMoreState()

        /**
         * Holds the server's baseResp error code, or -1 when the network was unavailable.
         */
        data class LoadMoreFailed(val errorCode: Int) : LoadMoreState()

        object LoadMoreLoading : LoadMoreState()
    }

    /**
     * Invite outcomes: onSuccess when status is true, onFail with errCode when it is false, and
     * onError when the coroutine throws.
     */
    interface Callback {

        fun onSuccess()

        fun onFail(errorCode: Int)

        fun onError(exception: Throwable)
    }

}
