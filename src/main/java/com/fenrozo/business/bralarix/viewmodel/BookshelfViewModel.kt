/*
 * Holds the paged book list of a shelf screen and exposes the results of loading, refreshing,
 * deleting and read reports as LiveData for the UI to observe. Each operation launches a coroutine
 * on the main dispatcher and collects a repository flow. A response error code of 0 becomes a
 * success state, any other code a failed state, and a thrown exception an error state. Refresh and
 * loadMore share the cursor: refresh cancels a running loadMore, resets the cursor to 0 and
 * replaces the list, while loadMore appends the next page from the stored cursor. The job fields
 * let loadMore, refresh and deleteBook ignore a call while their previous job is active, and
 * cancelJobs stops all four jobs.
 */
package com.fenrozo.business.bralarix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookshelf2.BookShelfRepository
import app.bookshelf2.TipShowState
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ShelfBookInfo` as ShelfBookInfo
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookshelfViewModel(private val repository: BookShelfRepository) : ViewModel() {

    companion object {
        private const val TAG = "BookshelfViewModel"
        /**
         * Page size passed to every getBookShelf call.
         */
        private const val LIMIT = 20
    }

    /**
     * The list starts empty, not null, so loadMore's addAll on the current value has a list to
     * append to even before any refresh.
     */
    private val mutableBookList = MutableLiveData<MutableList<ShelfBookInfo>>(
        mutableListOf())
    val bookList: LiveData<MutableList<ShelfBookInfo>> = mutableBookList

    private val mutableLoadMoreState = MutableLiveData<LoadMoreState>()
    val loadMoreState: LiveData<LoadMoreState> = mutableLoadMoreState

    private val mutableRefreshState = MutableLiveData<RefreshState>()
    val refreshState: LiveData<RefreshState> = mutableRefreshState

    private val mutableDeleteState = MutableLiveData<DeleteState>()
    val deleteState: LiveData<DeleteState> = mutableDeleteState

    private val mutableEditing = MutableLiveData(false)
    val editing: LiveData<Boolean> = mutableEditing

    private val mutableAdjustEvent = SingleLiveEvent<AdjustBookEvent>()
    val adjustEvent: LiveData<AdjustBookEvent> = mutableAdjustEvent

    /**
     * Paging position taken from the last successful response; 0 asks for the first page.
     */
    private var cursor = 0L

    private var refreshJob: Job? = null
    private var loadMoreJob: Job? = null
    private var deleteJob: Job? = null
    private var reportJob: Job? = null

    /**
     * Refresh sets this back to Normal before starting its request.
     */
    var mode: TipShowState = TipShowState.Normal

    /**
     * Stays true until refresh is first called, and is cleared even when that call is dropped
     * because a refresh is already running.
     */
    var firstLoad = true
        private set

    /**
     * Sets the three operation states to their idle objects; the list, cursor, editing flag and
     * mode are left as they are.
     */
    fun resetStates() {
        mutableLoadMoreState.value = LoadMoreState.LoadMoreIdle
        mutableRefreshState.value = RefreshState.RefreshIdle
        mutableDeleteState.value = DeleteState.DeleteIdle
    }

    /**
     * A call while an earlier load is still active returns at once, so only one page request from
     * this method runs at a time.
     */
    fun loadMore() {
        if (loadMoreJob?.isActive == true) {
            return
        }
        loadMoreJob = viewModelScope.launch(Dispatchers.Main) {
            mutableLoadMoreState.value = LoadMoreState.LoadMoreLoading
            try {
                repository.getBookShelf(cursor, LIMIT).collect { response ->
                    val code = response.baseResp.error.code.toInt()
                    if (code == 0) {
                        cursor = response.newCursor
                        // The list is changed in place, which LiveData does not detect, so the
                        // next line sets the same object again to notify observers.
                        mutableBookList.value?.addAll(response.books)
                        mutableBookList.value = mutableBookList.value
                        mutableLoadMoreState.value =
                            LoadMoreState.LoadMoreSuccess(response.hasMore)
                    } else {
                        mutableLoadMoreState.value =
                            LoadMoreState.LoadMoreFailed(code)
                    }
                }
            } catch (e: Throwable) {
                // A load cancelled by refresh or cancelJobs posts nothing, so no failure shows.
                if (e is CancellationException) throw e
                mutableLoadMoreState.value = LoadMoreState.LoadMoreError(e)
            }
        }
    }

    /**
     * With delay true the request starts 500 ms after the call.
     */
    fun refresh(delay: Boolean = false) {
        firstLoad = false
        if (refreshJob?.isActive == true) {
            return
        }
        mode = TipShowState.Normal
        refreshJob = viewModelScope.launch(Dispatchers.Main) {
            if (delay) {
                kotlinx.coroutines.delay(500L)
            }
            // Stopping an active loadMore keeps it from appending a page fetched with the old
            // cursor after this refresh replaces the list.
            loadMoreJob?.cancel()
            cursor = 0L
            mutableRefreshState.value = RefreshState.RefreshLoading
            try {
                repository.getBookShelf(cursor, LIMIT).collect { response ->
                    val code = response.baseResp.error.code.toInt()
                    if (code == 0) {
                        cursor = response.newCursor
                        // Replaces the whole list with the first page, so items appended by
                        // earlier loadMore calls are dropped.
                        mutableBookList.value = response.books
                        mutableRefreshState.value =
                            RefreshState.RefreshSuccess(response.hasMore)
                    } else {
                        mutableRefreshState.value =
                            RefreshState.RefreshFailed(code)
                    }
                }
            } catch (e: Throwable) {
                mutableRefreshState.value = RefreshState.RefreshError(e)
            }
        }
    }

    /**
     * On code 0 this emits a one-shot AdjustBookEvent with the given id and index; a nonzero code
     * emits nothing, and a thrown exception is only logged, so no state changes.
     */
    fun reportReadBook(bookId: Long, index: Int) {
        reportJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                repository.readBook(bookId).collect {
                    if (it.baseResp.error.code.toInt() == 0) {
                        mutableAdjustEvent.value = AdjustBookEvent(bookId, index)
                    }
                }
            } catch (e: Exception) {
                Logger.e(TAG, "reportReadBookFailed", e)
            }
        }
    }

    /**
     * Only the repository call is made here and the list itself is not changed; DeleteSuccess
     * hands the caller's position back to observers.
     */
    fun deleteBook(bookId: Long, position: Int) {
        if (deleteJob?.isActive == true) {
            return
        }
        deleteJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                mutableDeleteState.value = DeleteState.DeleteLoading
                repository.deleteBookFromShelf(bookId).collect { response ->
                    val code = response.baseResp.error.code.toInt()
                    if (code == 0) {
                        mutableDeleteState.value = DeleteState.DeleteSuccess(
                            position)
                    } else {
                        mutableDeleteState.value = DeleteState.DeleteFailed(code)
                    }
                }
            } catch (e: Throwable) {
                mutableDeleteState.value = DeleteState.DeleteError(e)
            }
        }
    }

    fun cancelJobs() {
        refreshJob?.cancel()
        loadMoreJob?.cancel()
        deleteJob?.cancel()
        reportJob?.cancel()
    }

    fun toggleEditing() {
        // The flag starts false, so the first call sets it to true.
        mutableEditing.value = mutableEditing.value?.not()
    }

    /**
     * States of a loadMore call: Idle after resetStates, Loading while the request runs, Success
     * with the response's hasMore, Failed with a nonzero code, Error with the thrown exception.
     */
    sealed class LoadMoreState {

        object LoadMoreIdle : LoadMoreState()

        object LoadMoreLoading : LoadMoreState()

        data class LoadMoreSuccess(val hasMore: Boolean) : LoadMoreState()

        data class LoadMoreFailed(val errCode: Int) : LoadMoreState()

        data class LoadMoreError(val exception: Throwable) : LoadMoreState()

    }

    /**
     * States of a refresh call, with the same meaning for each case as in LoadMoreState.
     */
    sealed class RefreshState {

        object RefreshIdle : RefreshState()

        object RefreshLoading : RefreshState()

        data class RefreshSuccess(val hasMore: Boolean) : RefreshState()

        data class RefreshFailed(val errCode: Int) : RefreshState()

        data class RefreshError(val exception: Throwable) : RefreshState()

    }

    /**
     * States of a deleteBook call; Success holds the position passed to deleteBook.
     */
    sealed class DeleteState {

        object DeleteIdle : DeleteState()

        object DeleteLoading : DeleteState()

        data class DeleteSuccess(val position: Int) : DeleteState()

        data class DeleteFailed(val errCode: Int) : DeleteState()

        data class DeleteError(val exception: Throwable) : DeleteState()

    }

    /**
     * One-shot payload sent by reportReadBook after the repository accepts the read report.
     */
    data class AdjustBookEvent(val bookId: Long, val index: Int)
}
