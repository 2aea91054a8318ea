/*
 * Forwards events from blur detection, direction correction, upload and the search client to
 * optional listeners. Each call is delivered through MainThreadHandler.post with the shared
 * EVENT_TOKEN. Every method checks its own listener first and returns without posting when it is
 * null, so a missing listener queues nothing. Failure events build a user message with
 * ExceptionMsgParser before calling onFail, so the listener gets both text and cause.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.exception.ExceptionMsgParser
import com.welsato.android.photosearch.core.node.MainThreadHandler
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.android.photosearch.core.service.PageQuestionSearchResult
import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult

class EventListener(
    private val blurredDetectListener: IBlurredDetectListener? = null,
    private val directionRectifyListener: IDirectionRectifyListener? = null,
    private val uploadListener: IUploadListener? = null,
    searchListener: ISearchListener? = null,
    private val clientListener: IClientListener? = null
) {

    fun onBlurredDetected(isBlurred: Boolean) {
        // The listener is a private val, so after this null check Kotlin smart-casts it to
        // non-null inside the posted lambda.
        blurredDetectListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            blurredDetectListener.detected(isBlurred)
        }
    }

    /**
     * The degree is passed through as given; no range is checked here.
     */
    fun onDirectionDetected(rotateDegree: Int) {
        directionRectifyListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            directionRectifyListener.detected(rotateDegree)
        }

    }

    fun onUploadStart() {
        uploadListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            uploadListener.onStart()
        }
    }

    fun onUploadComplete(payload: SearchPayload) {
        uploadListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            uploadListener.onComplete(payload)
        }
    }

    /**
     * The raw throwable goes straight to parse without transform, unlike onClientFail. Only a
     * TimeoutException, NetworkException or SearchRpcException gets a specific message; any other
     * type is reported as unknown.
     */
    fun onUploadFail(throwable: Throwable) {
        uploadListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            uploadListener.onFail(ExceptionMsgParser.parse(throwable), throwable)
        }
    }

    fun onClientStart() {
        clientListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            clientListener.onStart()
        }
    }

    fun onClientComplete(searchResult: SearchResult) {
        clientListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            clientListener.onComplete(searchResult)
        }
    }

    fun onClientFail(throwable: Throwable) {
        clientListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            // The transform happens inside the posted block. A TimeoutException or
            // NetworkException is kept, so parse yields the timeout or network message. f_2 yields
            // the RPC message.
            val ex = ExceptionMsgParser.transform(throwable)
            clientListener.onFail(ExceptionMsgParser.parse(ex), ex)
        }
    }

    /**
     * Page and item search results go to the same clientListener as the start, complete and fail
     * events.
     */
    fun onPageSearchSuccess(pageQuestionSearchResult: PageQuestionSearchResult) {
        clientListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            clientListener.onPageSearchSuccess(pageQuestionSearchResult)
        }
    }

    fun onItemSearchSuccess(wrapItemQuestionSearchResults: WrapItemQuestionSearchResult) {
        clientListener ?: return
        MainThreadHandler.post(EVENT_TOKEN) {
            clientListener.onItemSearchSuccess(wrapItemQuestionSearchResults)
        }
    }

    companion object {
        /**
         * Every post in this class carries this one token.
         */
        const val EVENT_TOKEN = "photosearch_event_token"
    }
}
