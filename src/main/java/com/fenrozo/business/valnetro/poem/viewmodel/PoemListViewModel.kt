/*
 * Speaks the optional speech text on creation, shows the list title and previews as the first
 * screen state, and turns a loaded-preview event into a poem-detail request. handleEvent passes
 * only PreviewLoaded events on to dispatchEvent. dispatchEvent wraps the callback-based
 * ApiClient.fetch in a callbackFlow on the IO dispatcher. A successful reply becomes one emitted
 * value, and an error fails the flow. Effects go out in order: Dismissed first, then either
 * DetailLaunch and Closed, or Closed alone after the error is logged.
 */
package com.fenrozo.business.valnetro.poem.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.platform.model.PoemListInfo as PrivateChatStatus
import app.assistant.VoiceAssistant
import valnetro.poem.state.PoemLaunchState
import valnetro.poem.state.PoemPreviewState
import valnetro.poem.state.PoemScreenState
import rpc.core.ServiceException
import rpc.core.callback.RpcCallback
import service.query.ApiClient
import app.sdk.config.AppAuthInfo
import app.sdk.prefs.SdkRegistry
import com.bytedance.common.utility.Logger
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$GetPoemDetailReq`
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$GetPoemDetailResp`
import com.fenrozo.commonbusiness.context.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PoemListViewModel constructor(poemInfo: PrivateChatStatus) : BaseViewModel<PoemScreenState, PoemPreviewState, PoemLaunchState>() {

    /**
     * Supplies the title and previews for the first state, plus the query type and key for each
     * detail request.
     */
    private val poemList = poemInfo.poemList
    /**
     * Carried unchanged into every DetailLaunch effect.
     */
    private val poemInfo = poemInfo.poemMeta

    init {
        // Inside init, poemInfo means the constructor parameter, not the property of the same
        // name.
        poemInfo.speechText?.let {
            VoiceAssistant.speak(it, "PoemListViewModel")
        }
    }

    override fun handleEvent(event: PoemPreviewState) {
        when (event) {
            is PoemPreviewState.PreviewLoaded -> {
                dispatchEvent(event)
            }
            else -> {
            }
        }
    }

    override fun createInitialState(): PoemScreenState {
        return PoemScreenState(poemList.title, poemList.poemPreviews)
    }

    // Requests the selected poem's detail and reports progress and result as effects
    @ExperimentalCoroutinesApi
    fun dispatchEvent(event: PoemPreviewState.PreviewLoaded) {
        val preview = event.preview
        // A null preview sends no request and no effects.
        preview?.let {
            viewModelScope.launch(Dispatchers.IO) {
                callbackFlow {
                    val request = `PB_QuerySdk$GetPoemDetailReq`()
                    val authInfo: AppAuthInfo? = SdkRegistry.getAppAuthInfo()
                    // Without auth info, the request goes out with no auth, product or client
                    // fields.
                    if (authInfo != null) {
                        request.authKey = authInfo.authKey
                        request.productInfo = authInfo.productInfo
                        request.clientInfo = authInfo.clientInfo
                    }
                    // Falls back to "poetry" when the preview has no type.
                    request.poemType = preview.poemType ?: "poetry"
                    request.poemQueryType = poemList.poemQueryType
                    request.queryKey = poemList.queryKey
                    request.poemId = preview.id
                    ApiClient.fetch(request, object : RpcCallback<`PB_QuerySdk$GetPoemDetailResp`> {
                        override fun onSuccess(data: `PB_QuerySdk$GetPoemDetailResp`) {
                            // There is exactly one emission, and close() then completes the flow
                            // normally.
                            trySend(data.poemDetail)
                            close()
                        }

                        override fun onError(err: ServiceException) {
                            // The flow rethrows err, so catch handles it instead of collect.
                            close(err)
                        }
                    })
                    // awaitClose keeps the flow open until close, close(err) or cancellation of
                    // viewModelScope; callbackFlow throws if its block returns without it.
                    awaitClose()
                }.flowOn(Dispatchers.IO)
                    .onStart {
                        // onStart runs before the callbackFlow block, so Dismissed is sent before
                        // the request is issued.
                        sendEffect { PoemLaunchState.Dismissed.INSTANCE }
                    }
                    .catch {
                        Logger.e("PoemListViewModel", "getPoemDetailError", it)
                        // On failure, Closed is sent without any DetailLaunch.
                        sendEffect { PoemLaunchState.Closed.INSTANCE }
                    }
                    .collect { detail ->
                        sendEffect { PoemLaunchState.DetailLaunch(detail, poemInfo) }
                        sendEffect { PoemLaunchState.Closed.INSTANCE }
                    }
            }
        }
    }

    companion object
}
