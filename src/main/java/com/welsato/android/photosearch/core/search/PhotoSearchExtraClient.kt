/*
 * Runs four photo search server calls (feedback, a page of search history, one search result and a
 * history sync), each reporting to a listener passed in by the caller. Every method calls the
 * listener's onStart synchronously and then builds one chain. The chain emits a single placeholder
 * value, fetches a token with ServiceTokenFetcher, builds a PhotoSearchService with that token and
 * sends the request. A DisposableObserver maps status 0 to onComplete and other statuses to
 * onFail. Stream errors pass through ExceptionMsgParser before reaching onFail. The returned
 * ClientJob wraps whatever the chain returns for that observer.
 */
package com.welsato.android.photosearch.core.search

import com.bytedance.common.utility.j_2
import com.welsato.android.photosearch.core.config.ConfigManager
import com.welsato.android.photosearch.core.config.PhotoSearchManager
import com.welsato.android.photosearch.core.exception.DisabledException
import com.welsato.android.photosearch.core.exception.ExceptionMsgParser
import com.welsato.android.photosearch.core.exception.NetworkException
import com.welsato.android.photosearch.core.node.ServiceTokenFetcher
import com.welsato.android.photosearch.core.service.CommonResultResp
import com.welsato.android.photosearch.core.service.FeedbackReq
import com.welsato.android.photosearch.core.service.ItemSearchResultResp
import com.welsato.android.photosearch.core.service.PhotoSearchService
import com.welsato.android.photosearch.core.service.SearchHistoryReq
import com.welsato.android.photosearch.core.service.SearchHistoryResultResp
import com.welsato.android.photosearch.core.service.SearchResultReq
import com.welsato.android.photosearch.core.service.SyncHistoryReq
import com.welsato.android.photosearch.core.utils.DataTransformUtil
import io.reactivex.Observable
import io.reactivex.k.b.a
import io.reactivex.r.b
import android.util.Log
import java.util.concurrent.TimeUnit
import io.reactivex.observers.DisposableObserver

object PhotoSearchExtraClient {
    /**
     * RpcUtils.init runs when this object is first used, so it always runs before any request
     * method builds its chain.
     */
    init {
        RpcUtils.init(PhotoSearchManager.application)
    }

    /**
     * 结果反馈
     * itemId:题目id
     */
    fun feedback(
            requestId: String,
            itemId: Int,
            review: Int,
            feedbackListener: ICommonResultListener
    ): ClientJob {
        // onStart fires on the calling thread before the j_2.d check, so the listener sees a start
        // even for a call that fails at once with NetworkException.
        feedbackListener.onStart()
        val disposable = Observable.a<String> {
            // When j_2.d returns false for the application, the chain ends with NetworkException
            // and no token is fetched; the observer's onError then reports it through onFail.
            if (!j_2.d(PhotoSearchManager.application)) {
                it.onError(NetworkException())
                return@a
            }
            // The empty string only starts the token step; no later step reads its value.
            it.onNext("")
            it.onComplete()
        }
                .a(b.b())
                .a { ServiceTokenFetcher().fetchToken() }
                .a(b.b())
                .a { token ->
                    PhotoSearchService(token, false).feedback(FeedbackReq(requestId, itemId, review))
                }
                .a(ConfigManager.config.searchConfig.searchTimeout, TimeUnit.MILLISECONDS)
                .a(a.a())
                .c(object : DisposableObserver<CommonResultResp>() {
                    override fun onError(throwable: Throwable) {
                        // transform normalizes the throwable first, and parse takes its message
                        // from that transformed exception, so both onFail arguments describe the
                        // same error.
                        val e = ExceptionMsgParser.transform(throwable)
                        feedbackListener.onFail(
                                ExceptionMsgParser.parse(e),
                                e
                        )
                    }

                    override fun onNext(mSearchHistoryResultResp: CommonResultResp) {
                        Log.d("robin", mSearchHistoryResultResp.toString())
                        // Here every non-zero status, 401 included, becomes a plain Exception
                        // carrying msg; searchHistory and syncHistory treat 401 separately.
                        when (mSearchHistoryResultResp.status) {
                            0 -> feedbackListener.onComplete(mSearchHistoryResultResp.msg)
                            else -> feedbackListener.onFail(
                                    mSearchHistoryResultResp.msg,
                                    Exception(mSearchHistoryResultResp.msg)
                            )
                        }
                    }

                    // Left empty because onNext or onError has already reported each outcome to
                    // the listener.
                    override fun onComplete() {
                    }
                })


        // The caller keeps this ClientJob to hold on to the chain that is still running.
        return ClientJob(disposable)
    }

    /**
     * Requests one page of history, with page and size sent unchanged in SearchHistoryReq; the
     * result data goes to the listener as it arrives.
     */
    fun searchHistory(
            page: Int,
            size: Int,
            searchHistoryListener: ISearchHistoryResultListener
    ): ClientJob {
        searchHistoryListener.onStart()
        val disposable = Observable.a<String> {
            if (!j_2.d(PhotoSearchManager.application)) {
                it.onError(NetworkException())
                return@a
            }
            it.onNext("")
            it.onComplete()
        }
                .a(b.b())
                .a { ServiceTokenFetcher().fetchToken() }
                .a(b.b())
                .a { token ->
                    val req = SearchHistoryReq(
                            page, size
                    )
                    // Built with the token alone, while feedback and searchResult pass false as a
                    // second argument.
                    PhotoSearchService(token)
                            .searchHistory(req)
                }
                .a(ConfigManager.config.searchConfig.searchTimeout, TimeUnit.MILLISECONDS)
                .a(a.a())
                .c(object : DisposableObserver<SearchHistoryResultResp>() {
                    override fun onError(throwable: Throwable) {
                        val e = ExceptionMsgParser.transform(throwable)
                        searchHistoryListener.onFail(
                                ExceptionMsgParser.parse(e),
                                e
                        )
                    }

                    override fun onNext(mSearchHistoryResultResp: SearchHistoryResultResp) {
                        Log.d("robin", mSearchHistoryResultResp.toString())
                        when (mSearchHistoryResultResp.status) {
                            // data is handed over without any change, unlike searchResult, which
                            // reshapes its data first.
                            0 -> searchHistoryListener.onComplete(mSearchHistoryResultResp.data)
                            // Status 401 becomes a DisabledException, so a listener can check the
                            // exception type to tell it apart from other failures, which arrive as
                            // plain Exception.
                            401 -> searchHistoryListener.onFail(
                                    mSearchHistoryResultResp.msg,
                                    DisabledException(mSearchHistoryResultResp.msg)
                            )
                            else -> searchHistoryListener.onFail(
                                    mSearchHistoryResultResp.msg,
                                    Exception(mSearchHistoryResultResp.msg)
                            )
                        }
                    }

                    override fun onComplete() {
                    }
                })


        return ClientJob(disposable)
    }

    /**
     * Fetches the result for one requestId and passes it to the listener after reshaping it.
     */
    fun searchResult(
            requestId: String,
            searchResultListener: ISearchResultListener
    ): ClientJob {
        searchResultListener.onStart()
        val disposable = Observable.a<String> {
            if (!j_2.d(PhotoSearchManager.application)) {
                it.onError(NetworkException())
                return@a
            }
            it.onNext("")
            it.onComplete()
        }
                .a(b.b())
                .a { ServiceTokenFetcher().fetchToken() }
                .a(b.b())
                .a { token ->
                    val req = SearchResultReq(
                            requestId,
                            ConfigManager.config.searchConfig
                            .searchTimeout
                    )
                    // searchTimeout is used twice: it goes into SearchResultReq and is also passed
                    // to the chain in milliseconds. A configured 5000 is sent as 5000 in the
                    // request and also given to the chain as 5000 ms.
                    PhotoSearchService(token, false)
                            .itemSearchResult(req)
                }
                .a(ConfigManager.config.searchConfig.searchTimeout, TimeUnit.MILLISECONDS)
                .a(a.a())
                .c(object : DisposableObserver<ItemSearchResultResp>() {
                    override fun onError(throwable: Throwable) {
                        val e = ExceptionMsgParser.transform(throwable)
                        searchResultListener.onFail(
                                ExceptionMsgParser.parse(e),
                                e
                        )
                    }

                    override fun onNext(mSearchHistoryResultResp: ItemSearchResultResp) {
                        when (mSearchHistoryResultResp.status) {
                            // Only successful responses go through
                            // DataTransformUtil.assembleSearchResult; failures carry the raw msg.
                            0 -> searchResultListener.onComplete(
                                    DataTransformUtil.assembleSearchResult(
                                            mSearchHistoryResultResp.data
                                    )
                            )
                            else -> searchResultListener.onFail(
                                    mSearchHistoryResultResp.msg,
                                    Exception(mSearchHistoryResultResp.msg)
                            )
                        }
                    }

                    override fun onComplete() {
                    }
                })


        return ClientJob(disposable)
    }

    /**
     * Sends every request id in one syncHistory call. Status 401 maps to DisabledException, as in
     * searchHistory.
     */
    fun syncHistory(
            requestIdList: List<String>,
            syncHistoryListener: ICommonResultListener
    ): ClientJob {
        syncHistoryListener.onStart()
        val disposable = Observable.a<String> {
            if (!j_2.d(PhotoSearchManager.application)) {
                it.onError(NetworkException())
                return@a
            }
            it.onNext("")
            it.onComplete()
        }
                .a(b.b())
                .a { ServiceTokenFetcher().fetchToken() }
                .a(b.b())
                .a { token ->
                    val list = requestIdList.map {
                        SyncHistoryReq(it)
                    }
                    PhotoSearchService(token).syncHistory(list)
                }
                .a(ConfigManager.config.searchConfig.searchTimeout, TimeUnit.MILLISECONDS)
                .a(a.a())
                .c(object : DisposableObserver<CommonResultResp>() {
                    override fun onError(throwable: Throwable) {
                        val e = ExceptionMsgParser.transform(throwable)
                        syncHistoryListener.onFail(
                                ExceptionMsgParser.parse(e),
                                e
                        )
                    }

                    override fun onNext(mCommonResultResp: CommonResultResp) {
                        Log.d("robin", mCommonResultResp.toString())
                        when (mCommonResultResp.status) {
                            0 -> syncHistoryListener.onComplete(mCommonResultResp.msg)
                            401 -> syncHistoryListener.onFail(
                                    mCommonResultResp.msg,
                                    DisabledException(mCommonResultResp.msg)
                            )
                            else -> syncHistoryListener.onFail(
                                    mCommonResultResp.msg,
                                    Exception(mCommonResultResp.msg)
                            )
                        }
                    }

                    override fun onComplete() {
                    }
                })


        return ClientJob(disposable)
    }
}
