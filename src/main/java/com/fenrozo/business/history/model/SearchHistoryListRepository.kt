/*
 * Pages through image-search history for one subject through ImageSearchApi, asking for ten
 * snapshots per request. refresh and loadMore share the same request chain: build, call, await.
 * They differ only in how they sort a successful response. On success each method returns from
 * inside the final let. Any other outcome falls through to the ERROR result after the chain.
 */
package com.fenrozo.business.history.model

import com.fenrozo.business.history.viewitem.SearchHistoryItem
import app.core.feed.paging.list.data.repository.LoadMoreResult
import app.core.feed.paging.list.data.repository.PagingRepository
import app.core.feed.paging.list.data.repository.RefreshResult
import app.remote.api.search.service.ImageSearchApi
import com.welsato.h.comm_req.proto.PB_CommReq.ScanReq
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ImageSearchSnapshot
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ScanImageSearchHistoryReq
import com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel.LoadMoreBottomState
import com.fenrozo.commonbusiness.feed.allfeed.paging.viewmodel.PageState

class SearchHistoryListRepository(
    private val subject: Int
) : PagingRepository<SearchHistoryItem> {

    override suspend fun refresh(cursor: Long): RefreshResult<SearchHistoryItem> {
        // The qualified this reads the repository's subject, because the request has a subject
        // field of its own. The cursor comes from the caller, and the limit is fixed at 10.
        ScanImageSearchHistoryReq().apply {
            this.subject = this@SearchHistoryListRepository.subject
            this.scanReq = ScanReq().apply {
                this.cursor = cursor
                this.limit = 10
            }
        }.let { req ->
            ImageSearchApi.getService().scanImageSearchHistoryRxJava(req)
        }.let { observable ->
            ImageSearchApi.await(observable)
        }.let { apiResponse ->
            val resp = apiResponse.data
            // let is inline, so this return leaves refresh directly. A failed call or a null body
            // skips it.
            if (apiResponse.isSuccess() && resp != null) {
                // Null and empty snapshot lists both give EMPTY with an empty list, cursor 0 and
                // no more pages.
                return if (resp.searchSnapshots.isNullOrEmpty()) {
                    RefreshResult(
                        state = PageState.EMPTY,
                        list = emptyList(),
                        nextCursor = 0,
                        hasMore = false
                    )
                } else {
                    RefreshResult(
                        state = PageState.SUCCESS,
                        list = resp.searchSnapshots.toHistoryItems(),
                        nextCursor = resp.newCursor,
                        hasMore = resp.hasMore
                    )
                }
            }
        }
        // Only reached when the call failed or returned no data.
        return RefreshResult(
            state = PageState.ERROR,
            list = null,
            nextCursor = 0,
            hasMore = false,
        )
    }

    override suspend fun loadMore(cursor: Long): LoadMoreResult<SearchHistoryItem> {
        ScanImageSearchHistoryReq().apply {
            this.subject = this@SearchHistoryListRepository.subject
            this.scanReq = ScanReq().apply {
                this.cursor = cursor
                this.limit = 10
            }
        }.let { req ->
            ImageSearchApi.getService().scanImageSearchHistoryRxJava(req)
        }.let { observable ->
            ImageSearchApi.await(observable)
        }.let { apiResponse ->
            val resp = apiResponse.data
            // No emptiness check here. An empty list is still SUCCESS, and a null snapshot list
            // reaches the result as null.
            if (apiResponse.isSuccess() && resp != null) {
                return LoadMoreResult(
                    state = LoadMoreBottomState.SUCCESS,
                    list = resp.searchSnapshots.toHistoryItems(),
                    nextCursor = resp.newCursor,
                    hasMore = resp.hasMore
                )
            }
        }
        // Only reached when the call failed or returned no data, so hasMore is false.
        return LoadMoreResult(
            state = LoadMoreBottomState.ERROR,
            list = null,
            nextCursor = 0,
            hasMore = false
        )
    }

    /**
     * Each snapshot becomes a TYPE_CONTENT item with no title and both flags false. A null
     * receiver returns null.
     */
    private fun List<ImageSearchSnapshot>?.toHistoryItems(): List<SearchHistoryItem>? {
        val historyItems = this ?: return null
        return historyItems.map { data ->
            SearchHistoryItem(SearchHistoryItemType.TYPE_CONTENT, null, data, false, false)
        }
    }
}
