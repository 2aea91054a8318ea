/*
 * Runs a whole-page question search for the payload's image and reports the converted result to
 * the chain's event listener. search sends payload.imageUri through a PhotoSearchService built
 * from payload.token. A response already at SEARCH_SUCCESS is used directly; otherwise the result
 * is requested by its request id. handleNode only starts the search, and the chain continues later
 * from onComplete or onError, either of which ends the timing begun in handleNode.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.TimeTracker
import com.welsato.android.photosearch.core.chain.IChain
import com.welsato.android.photosearch.core.chain.PhotoSearchChain
import com.welsato.android.photosearch.core.config.ConfigManager
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.service.ItemDetail
import com.welsato.android.photosearch.core.service.PageQuestionSearchResult
import com.welsato.android.photosearch.core.service.PageSearchReq
import com.welsato.android.photosearch.core.service.PageSearchResp
import com.welsato.android.photosearch.core.service.PageSearchResult
import com.welsato.android.photosearch.core.service.PageSearchResultResp
import com.welsato.android.photosearch.core.service.PhotoSearchService
import com.welsato.android.photosearch.core.service.QuestionItem
import com.welsato.android.photosearch.core.service.QuestionItemDetail
import com.welsato.android.photosearch.core.service.SearchResultReq
import com.welsato.android.photosearch.core.utils.ComposeStructUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PageSearchNode : AbsNode() {

    private fun search(chain: IChain, payload: SearchPayload) {
        // The cast throws ClassCastException unless the chain is a PhotoSearchChain, whose
        // eventListener both callbacks need.
        val searchChain = chain as PhotoSearchChain

        val pageSearchReq = PageSearchReq(payload.imageUri)
        // The service uses whatever token the payload holds at this moment;
        // OriginalImageUploadNode writes payload.token from its background upload.
        val service = PhotoSearchService(payload.token)
        service.pageSearch(pageSearchReq)
            .a(Function<PageSearchResp, Observable<PageSearchResult>> {
                // a finished search returns its result at once; otherwise it is fetched by request id
                if (SearchStatus.SEARCH_SUCCESS == it.data.status) {
                    Logger.i("module-photosearch",
                        "ItemSearchNode handleNode page search sync success")
                    Observable.just(it.data.result)
                } else {
                    val requestId = it.data.request_id
                    // The same searchTimeout setting goes to the server in this request and, read
                    // as milliseconds, to the stage that follows.
                    val searchResultReq =
                        SearchResultReq(
                            requestId,
                            ConfigManager.config.searchConfig.searchTimeout
                        )
                    // Only data.result of the polled response is passed on, so both branches emit
                    // a PageSearchResult.
                    service.pageSearchResult(searchResultReq)
                        .b(Function<PageSearchResultResp, PageSearchResult> { it.data.result })
                }
            })
            .a(ConfigManager.config.searchConfig.searchTimeout, TimeUnit.MILLISECONDS)
            .b(Schedulers.b())
            .a(object : Observer<PageSearchResult> {
                // Runs after onNext has reported the result; it ends the timing and hands the
                // payload to the chain this node received.
                override fun onComplete() {
                    Logger.i("module-photosearch",
                        "PageSearchNode handleNode " + TimeTracker.endTrack("PageSearchNode") + "ms")
                    chain.proceed(payload)
                }

                override fun onError(e: Throwable) {
                    Logger.e("module-photosearch",
                        "PageSearchNode search error, " + e.message, e)
                    Logger.i("module-photosearch",
                        "PageSearchNode handleNode " + TimeTracker.endTrack("PageSearchNode") + "ms")
                    // On failure, the payload goes to a new PhotoSearchChain sharing the old event
                    // listener instead of the given chain. onClientFail is called only after that
                    // proceed call returns.
                    PhotoSearchChain(eventListener = searchChain.eventListener).proceed(payload)
                    searchChain.eventListener.onClientFail(e)
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.c(d)
                }

                override fun onNext(result: PageSearchResult) {
                    Logger.i("module-photosearch", "PageSearchNode search success")
                    // Each raw item becomes a QuestionItem, with its main and similar details
                    // converted by toQuestionItemDetail. An empty items list still yields a result
                    // with no questions.
                    val items = ArrayList<QuestionItem>()
                    result.items.forEach {
                        val similarItems =
                            it.similar_items.map { itemDetail -> itemDetail.toQuestionItemDetail() }
                        val item = QuestionItem(
                            it.points,
                            it.item_detail.toQuestionItemDetail(),
                            similarItems,
                            it.corrects,
                            it.mode
                        )
                        items.add(item)
                    }
                    val pageQuestionSearchResult =
                        PageQuestionSearchResult(
                            items,
                            result.page_info,
                            result.is_page_search,
                            result.is_hand_writing
                        )
                    // The listener gets the result here, and proceeding waits for onComplete.
                    searchChain.eventListener.onPageSearchSuccess(pageQuestionSearchResult)
                }
            })
    }

    /**
     * No proceed call happens here, so later nodes wait until a search callback runs.
     */
    override fun handleNode(chain: IChain, payload: SearchPayload) {
        TimeTracker.startTrack("PageSearchNode")
        search(chain, payload)
    }

    /**
     * Copies the fields one to one, except that struct is wrapped by ComposeStructUtil when
     * present and left null otherwise.
     */
    fun ItemDetail.toQuestionItemDetail(): QuestionItemDetail {
        return QuestionItemDetail(
            id,
            img,
            if (struct != null) ComposeStructUtil.wrapStruct(struct) else null,
            type,
            subject,
            is_main,
            videos
        )
    }
}
