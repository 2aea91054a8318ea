/*
 * Pages through scanned-question history for one list type through ImageSearchApi, asking for ten
 * items per request. Both refresh and loadMore build the same request from the caller's cursor,
 * wait for the RxJava call to finish, and turn the returned questions into content-type history
 * items. Each successful result passes on the server's newCursor and hasMore. refresh also sends
 * the reward price to SubjectSelector, and loadMore does not.
 */
package com.fenrozo.business.history.model

import com.fenrozo.business.history.viewitem.AnswerHistoryItem
import app.core.business.history.reward.SubjectSelector
import app.core.feed.paging.list.data.repository.LoadMoreResult
import app.core.feed.paging.list.data.repository.PagingRepository
import app.core.feed.paging.list.data.repository.RefreshResult
import app.remote.api.search.service.ImageSearchApi
import com.welsato.h.comm_req.proto.PB_CommReq.ScanReq
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.QuestionSnapshot
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ScanQuestionListReq
import com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel.LoadMoreBottomState
import com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel.PageState

internal class AnswerHistoryListRepository(private val listType: Int) :
    PagingRepository<AnswerHistoryItem> {
    override suspend fun loadMore(
        cursor: Long
    ): LoadMoreResult<AnswerHistoryItem> {
        // Inside apply, a bare listType means the request's own field, so the qualified this is
        // needed to read the constructor value.
        return ImageSearchApi.await(ImageSearchApi.getService().scanQuestionListRxJava(ScanQuestionListReq().apply {
            listType = this@AnswerHistoryListRepository.listType
            scanReq = ScanReq().apply {
                this.cursor = cursor
                limit = 10
            }
        })).let { response ->
            val result = response.data
            // A failed call and a missing body are treated the same: ERROR with cursor 0 and
            // hasMore false.
            if (response.isSuccess() && result != null) {
                // A null question list stays null here, and an empty one is still SUCCESS, unlike
                // in refresh.
                val historyItems = result.questions.toHistoryItems()
                LoadMoreResult(
                    state = LoadMoreBottomState.SUCCESS,
                    list = historyItems,
                    nextCursor = result.newCursor,
                    hasMore = result.hasMore
                )
            } else {
                LoadMoreResult(
                    state = LoadMoreBottomState.ERROR,
                    list = null,
                    nextCursor = 0,
                    hasMore = false
                )
            }
        }
    }

    override suspend fun refresh(cursor: Long): RefreshResult<AnswerHistoryItem> =
        ImageSearchApi.await(ImageSearchApi.getService().scanQuestionListRxJava(ScanQuestionListReq().apply {
            listType = this@AnswerHistoryListRepository.listType
            scanReq = ScanReq().apply {
                this.cursor = cursor
                limit = 10
            }
        })).let { response ->
            val result = response.data
            if (response.isSuccess() && result != null) {
                val items = result.questions
                // Runs on every successful refresh, even an empty one. The server value is divided
                // by 100 first, so 500 is passed on as 5.
                SubjectSelector.updateRewardPrice(result.rewardPrice.div(100))
                // Null and empty both give EMPTY with an empty list, never null.
                if (items.isNullOrEmpty()) {
                    RefreshResult(
                        state = PageState.EMPTY,
                        list = emptyList(),
                        nextCursor = 0,
                        hasMore = false
                    )
                } else {
                    RefreshResult(
                        state = PageState.SUCCESS,
                        list = items.toHistoryItems(),
                        nextCursor = result.newCursor,
                        hasMore = result.hasMore
                    )
                }
            } else {
                RefreshResult(
                    state = PageState.ERROR,
                    list = null,
                    nextCursor = 0,
                    hasMore = false
                )
            }
        }

    /**
     * Each snapshot becomes a TYPE_CONTENT item with no title and both flags false. A null
     * receiver returns null, not an empty list.
     */
    private fun List<QuestionSnapshot>?.toHistoryItems(): List<AnswerHistoryItem>? {
        val historyItems = this ?: return null
        return historyItems.map {
            AnswerHistoryItem(AnswerHistoryItemType.TYPE_CONTENT, null, it, false, false)
        }
    }
}
