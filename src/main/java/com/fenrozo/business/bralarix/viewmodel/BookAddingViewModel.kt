/*
 * Drives a two-step flow for adding a book to a shelf: first pick a book series from a paged
 * remote list, then pick a concrete book within it by grade and volume, then submit an add
 * request. Paging runs in an IO coroutine that fills a shared synchronized list, advances a cursor
 * and posts list states through LiveData. The chosen series lives in the current step value, which
 * the grade and volume options and the book lookup all read from. A concrete book is built by
 * initSelectedDetailedBookIfNull, which has to run before the grade or volume handlers or the add
 * call can do anything.
 */
package com.fenrozo.business.bralarix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookshelf.BookAddingState
import app.bookshelf.BookAddingStep
import app.bookshelf.BookItem
import app.bookshelf.BookListState
import app.bookshelf.BookSelectStep
import app.bookshelf.BookSeriesSelectBean
import app.bookshelf.BookShelfState
import app.bookshelf.DetailedBookAttrBean
import com.bytedance.common.utility.Logger
import com.welsato.h.comm_req.proto.`PB_CommReq$ScanReq` as ScanReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$AddBookToShelfReq` as AddBookToShelfReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$BookStatusInfo` as BookStatusInfo
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ListAllBookReq` as ListAllBookReq
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ListAllBookResp` as ListAllBookResp
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Collections

class BookAddingViewModel : ViewModel() {
    /**
     * Paging cursor taken from the last successful response and sent on the next load-more; a
     * refresh ignores it and sends 0.
     */
    @Volatile
    private var cursor: Long = 0

    /**
     * The running list request, kept so a new load or a cancel can stop it.
     */
    @Volatile
    private var bookSeriesJob: Job? = null

    /**
     * Set before a list request is launched and cleared in its finally block, so at most one list
     * request runs at a time.
     */
    @Volatile
    private var loadingBookSeries = false

    private var enabled: Boolean = true

    /**
     * Recomputed on every read from whichever series is currently selected, so it is empty until a
     * series is chosen.
     */
    val gradeOptions: List<DetailedBookAttrBean> get() {
        return getAttrOptions("KEY_GRADE")
    }

    val volumeOptions: List<DetailedBookAttrBean> get() {
        return getAttrOptions("shagxiace_shangcexiace")
    }

    /**
     * Starts as Refreshing with no data, so hasLoadedData reports false until the first response
     * arrives.
     */
    private val mutableBookSeriesLoadState = MutableLiveData(
        BookShelfState(BookListState.Refreshing, null, false))
    val bookSeriesLoadState: LiveData<BookShelfState> = mutableBookSeriesLoadState
    /**
     * Synchronized because the IO coroutine clears and appends to it while the UI reads it by
     * position.
     */
    private val bookSeries = Collections.synchronizedList(ArrayList<BookSeriesSelectBean>())

    private val mutableSelectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int> = mutableSelectedPosition
    /**
     * Starts on series selection with position -1 and no series chosen.
     */
    private val mutableCurStep = MutableLiveData(
        BookAddingStep(BookSelectStep.BookSeriesSelect, -1, null))
    val curStep: LiveData<BookAddingStep> = mutableCurStep

    private val mutableSelectedDetailedBook = MutableLiveData<BookItem>()
    val selectedDetailedBook: LiveData<BookItem> = mutableSelectedDetailedBook

    private val mutableAddState = MutableLiveData<BookAddingState>(BookAddingState.Normal)
    val addState: LiveData<BookAddingState> = mutableAddState

    fun getEnabled(): Boolean {
        return enabled
    }

    fun onBookAddSuccess() {
        Logger.i("bralarix-tag", "addBookToShelf onBookAddSuccess")
        mutableAddState.postValue(BookAddingState.Success)
    }

    /**
     * Changes the step on the existing object, then assigns it back so observers are notified.
     */
    fun showDetailedBookSelect() {
        val curValue = mutableCurStep.value ?: return
        curValue.step = BookSelectStep.DetailedBookSelect
        mutableCurStep.value = curValue
    }

    fun onDetailedBookSelectPagePop() {
        Logger.i("bralarix-tag", "onDetaildBookSelectPagePop")
        // Clearing the book makes the next visit to the detail page build a fresh one through
        // initSelectedDetailedBookIfNull.
        mutableSelectedDetailedBook.value = null
        val curValue = mutableCurStep.value ?: return
        curValue.step = BookSelectStep.BookSeriesSelect
        mutableCurStep.value = curValue
    }

    fun addSelectedBookToShelf() {
        val book = mutableSelectedDetailedBook.value ?: return
        if (!book.confirmable) {
            return
        }

        val curState = mutableAddState.value
        // Blocks a second submission while one is running or after it succeeded; a Failed state
        // still allows a retry.
        if (BookAddingState.Adding == curState || BookAddingState.Success == curState) {
            return
        }
        mutableAddState.value = BookAddingState.Adding
        addBookToShelf(book)
    }

    fun hasLoadedData(): Boolean {
        // True only once a refresh or load-more has finished, whether it succeeded or failed.
        return when (mutableBookSeriesLoadState.value?.state) {
            BookListState.RefreshFailed, BookListState.RefreshSuccess,
            BookListState.LoadMoreSuccess, BookListState.LoadMoreFailed -> true
            else -> false
        }
    }

    fun cancelBookSeriesLoading() {
        val loadState = mutableBookSeriesLoadState.value ?: return
        when (loadState.state) {
            // Only load-more states are cancelled; a refresh in progress is left running.
            BookListState.LoadMoreSuccess, BookListState.LoadMoreFailed,
            BookListState.MoreLoading -> {
                // 取消加载更多，并以当前已有数据回到刷新成功状态
                bookSeriesJob?.takeIf { it.isActive }?.cancel()
                bookSeriesJob = null
                // Falls back to the full accumulated list, not only the last page.
                mutableBookSeriesLoadState.value = BookShelfState(
                    BookListState.RefreshSuccess, bookSeries, loadState.isHasMore
                )
            }
            else -> {}
        }
    }

    fun loadBookSeriesData(isRefresh: Boolean, isInitData: Boolean) {
        val hasDataInited = hasLoadedData()
        Logger.i("bralarix-tag", "loadBookSeriesData start, isRefresh:$isRefresh" +
                ", isInitData:$isInitData, hasDataInited:$hasDataInited" +
                ", isLoadingBookSeriesData:$loadingBookSeries")
        // 数据已加载过且本次为初始化调用时，不再重复加载
        if (isInitData && hasDataInited) {
            return
        }

        // 正在加载中时，避免重复触发加载
        if (loadingBookSeries) {
            return
        }
        loadingBookSeries = true

        val state = if (isRefresh) {
            BookListState.Refreshing
        } else {
            BookListState.MoreLoading
        }
        // Set synchronously, so observers see the loading state before the request starts.
        mutableBookSeriesLoadState.value = BookShelfState(state, null, false)
        bookSeriesJob?.takeIf { it.isActive }?.cancel()
        bookSeriesJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val listAllBookReq = buildListAllBookReq(isRefresh)
                val result = EhsApi.listAllBook(listAllBookReq)
                Logger.i("bralarix-tag", "loadBookSeriesData errCode:" + result.baseResp.error.code)

                // Error code 0 is the only success value; any other code is handled like a thrown
                // error.
                if (result.baseResp.error.code == 0) {
                    onLoadBookSeriesSuccess(isRefresh, result)
                } else {
                    onLoadBookSeriesFailed(isRefresh)
                }
            } catch (throwable: Throwable) {
                onLoadBookSeriesFailed(isRefresh, throwable)
            } finally {
                loadingBookSeries = false
            }
        }
    }

    fun getBookSeries(position: Int): BookSeriesSelectBean? {
        // Returns null for an out-of-range position instead of throwing.
        return synchronized(bookSeries) { bookSeries.getOrNull(position) }
    }

    fun buildListAllBookReq(isRefresh: Boolean): ListAllBookReq {
        return ListAllBookReq().apply {
            scanReq = ScanReq().apply {
                // Pages hold 15 series; a refresh always starts again from cursor 0.
                limit = 15
                this.cursor = if (isRefresh) {
                    0
                } else {
                    this@BookAddingViewModel.cursor
                }
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Marks the model disabled once it is cleared; callers can read this through getEnabled.
     */
    override fun onCleared() {
        super.onCleared()
        setEnabled(false)
    }

    fun onBookSeriesSelected(pos: Int) {
        val bean = getBookSeries(pos) ?: return

        Logger.i("bralarix-tag", "BookAddingViewModel onBookSerieSelected pos:$pos" +
            ", bookSerieId:${bean.info.id}, accessStatus:${bean.info.accessStatus}")
        // A series whose accessStatus is 3 cannot be selected.
        if (3 == bean.info.accessStatus) {
            return
        }

        val curValue = mutableCurStep.value
        val curSelected = curValue?.bean
        // Tapping the series that is already selected (same id) changes nothing.
        if (curSelected != null && curSelected.info.id == bean.info.id) {
            return
        }

        if(curSelected != null) {
            curSelected?.isSelected = false
            // Posts the previous position so the UI can redraw the row that lost its selection;
            // the first selection has none to post.
            mutableSelectedPosition.value = curValue?.position
        }
        bean.isSelected = true
        // A new step object records the position and series of the current selection.
        mutableCurStep.value = BookAddingStep(BookSelectStep.BookSeriesSelect, pos, bean)
    }

    private fun onLoadBookSeriesSuccess(
        isRefresh: Boolean,
        result: ListAllBookResp
    ) {
        Logger.i("bralarix-tag", "loadBookSeriesData onLoadSuccess, hasMore:${result.hasMore}")
        // The cursor advances before the list changes, e.g. a response with newCursor 15 makes the
        // next load-more send 15.
        cursor = result.newCursor
        val resultData = result.bookSeries.map {
            BookSeriesSelectBean(false, it)
        }

        val state = if (isRefresh) {
            // A refresh replaces the list; a load-more appends to it.
            bookSeries.clear()
            BookListState.RefreshSuccess
        } else {
            BookListState.LoadMoreSuccess
        }
        bookSeries.addAll(resultData)
        // Only the new page goes to observers, so the UI is expected to append it on load-more.
        postLoadState(state, resultData, result.hasMore)
    }

    fun getAttrOptions(code: String): List<DetailedBookAttrBean> {
        // Finds the attribute of the selected series whose code matches and wraps each value as
        // unselected; no series or no match gives an empty list.
        return mutableCurStep.value?.bean?.info?.attrs
            ?.firstOrNull { it.code == code }?.values?.map {
            DetailedBookAttrBean(false, it)
        } ?: ArrayList()
    }

    private fun onLoadBookSeriesFailed(isRefresh: Boolean, throwable: Throwable? = null) {
        Logger.e("bralarix-tag", "loadBookSeriesData onLoadFailed, throwable: $throwable", throwable)
        val state = if (isRefresh) {
            // A failed refresh empties the list, while a failed load-more keeps what was already
            // loaded.
            bookSeries.clear()
            BookListState.RefreshFailed
        } else {
            BookListState.LoadMoreFailed
        }
        postLoadState(state, hasMore = false)
    }

    private fun postLoadState(
        state: BookListState,
        dataList: List<BookSeriesSelectBean>? = null,
        hasMore: Boolean
    ) {
        // postValue is used because this runs on the IO dispatcher.
        mutableBookSeriesLoadState.postValue(BookShelfState(state, dataList, hasMore))
    }

    fun initSelectedDetailedBookIfNull(grade: DetailedBookAttrBean,
                               volume: DetailedBookAttrBean) {
        // Does nothing until a series has been selected.
        val bookSerie = mutableCurStep.value?.bean?.info ?: return

        var book = mutableSelectedDetailedBook.value
        Logger.i("bralarix-tag", "initSelectedDetailedBookIfNull book is null:${book == null}")
        if (book == null) {
            val bookStatus = findBookStatus(grade.attrInfo.id,
                volume.attrInfo.id) ?: return

            // The grade id is kept in authorName and the volume id in tipText; the grade and
            // volume handlers read them back from there.
            book = BookItem().apply {
                title = bookSerie.name
                subtitle = bookStatus.bookCoverPath
                bookId = bookStatus.bookId
                bookName = grade.attrInfo.name
                authorName = grade.attrInfo.id
                statusText = volume.attrInfo.name
                tipText = volume.attrInfo.id
                updateStatus(bookStatus)
            }
        }
        Logger.i("bralarix-tag", "initSelectedDetailedBookIfNull book:$book")
        mutableSelectedDetailedBook.value = book
    }

    fun onVolumeSelected(bean: DetailedBookAttrBean): Boolean {
        val book = mutableSelectedDetailedBook.value ?: return false
        val newVolumeId = bean.attrInfo.id
        Logger.i("bralarix-tag", "onVolumeSelected old, gradeId:${book.authorName}" +
                ", volumeId:${book.tipText}")
        Logger.i("bralarix-tag", "onVolumeSelected target, volumeId:$newVolumeId")
        // Choosing the volume already shown returns false without a lookup.
        if (book.tipText == newVolumeId) {
            return false
        }

        val newGradeId: String = book.authorName
        // Pairs the new volume with the current grade id; if no book in the series matches both,
        // the book stays unchanged and false is returned.
        val bookStatus = findBookStatus(newGradeId, newVolumeId)
        Logger.i("bralarix-tag", "onGradeSelected, volume:${bean.attrInfo.name}" +
                ", bookId:${bookStatus?.bookId}${bookStatus?.isOnShelf}")
        bookStatus?.let {
            book.statusText = bean.attrInfo.name
            book.tipText = newVolumeId

            book.subtitle = it.bookCoverPath
            book.updateStatus(it)
            book.bookId = it.bookId
            mutableSelectedDetailedBook.value = book

            return true
        }

        return false
    }

    fun onGradeSelected(bean: DetailedBookAttrBean): Boolean {
        val book = mutableSelectedDetailedBook.value ?: return false
        val newGradeId = bean.attrInfo.id
        Logger.i("bralarix-tag", "onGradeSelected old, gradeId:${book.authorName}" +
                ", volumeId:${book.tipText}")
        Logger.i("bralarix-tag", "onGradeSelected target, gradeId:$newGradeId")
        // Choosing the grade already shown returns false without a lookup.
        if (book.authorName == newGradeId) {
            return false
        }

        // Pairs the new grade with the current volume id held in tipText; a failed lookup leaves
        // the book unchanged.
        val newVolumeId: String = book.tipText
        val bookStatus = findBookStatus(newGradeId, newVolumeId)
        Logger.i("bralarix-tag", "onGradeSelected, grade:${bean.attrInfo.name}" +
                ", bookId:${bookStatus?.bookId}${bookStatus?.isOnShelf}")
        bookStatus?.let {
            book.bookName = bean.attrInfo.name
            book.authorName = newGradeId

            book.subtitle = it.bookCoverPath
            book.updateStatus(it)
            book.bookId = it.bookId
            mutableSelectedDetailedBook.value = book

            return true
        }

        return false
    }

    /**
     * Returns the first book in the selected series whose option ids contain both ids, e.g. ids
     * {g1, v2} match grade g1 with volume v2 but not g1 with v1.
     */
    fun findBookStatus(gradeId: String, volumeId: String): BookStatusInfo? {
        val serie = mutableCurStep.value?.bean?.info ?: return null
        val books = serie.books
        return books.firstOrNull {
            val ids = HashSet(it.attrOptionValueIds)
            Logger.d("bralarix-tag", "${it.isOnShelf}, ids: $ids")
            ids.contains(gradeId) && ids.contains(volumeId)
        }
    }

    fun addBookToShelf(book: BookItem) {
        // Sends a single-book list; the result is reported through addState, which is what lets
        // addSelectedBookToShelf block a second submission.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = EhsApi.addBookToShelf(AddBookToShelfReq().apply {
                    this.bookId = listOf(book.bookId)
                })
                Logger.i("bralarix-tag", "addBookToShelf errCode:" + resp.baseResp.error.code)

                if (resp.baseResp.error.code == 0) {
                    onBookAddSuccess()
                } else {
                    onBookAddFailed()
                }
            } catch (throwable: Throwable) {
                onBookAddFailed(throwable)
            }
        }
    }

    /**
     * Failed is posted from the IO thread, which lets addSelectedBookToShelf submit again.
     */
    fun onBookAddFailed(throwable: Throwable? = null) {
        Logger.e("bralarix-tag", "addBookToShelf onBookAddFailed, throwable: $throwable", throwable)
        mutableAddState.postValue(BookAddingState.Failed)
    }

    companion object
}
