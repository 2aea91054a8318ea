package com.fenrozo.business.share.poster

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.poster.PosterEvent
import app.poster.PosterState
import app.poster.SharePosterRepository
import app.poster.SharePosterState
import app.common.image.ImageLoader
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom.GetTorneLorSharePosterReq
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.mvi.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SharePosterViewModel(
    type: Int,
    private val posterFileName: String,
    req: GetTorneLorSharePosterReq?
) : BaseViewModel<SharePosterState, PosterEvent, PosterState>() {

    /**
     * Declared before the init block on purpose, because property initializers and init blocks run
     * in source order and init already uses the repository.
     */
    private val repository = SharePosterRepository()

    class SharePosterViewModelFactory(
        private val type: Int,
        private val posterFileName: String,
        private val req: GetTorneLorSharePosterReq?
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SharePosterViewModel(type, posterFileName, req) as T
        }
    }

    companion object {}

    /**
     * Any type other than 0 or 1 starts no load and leaves the initial isLoading = true state.
     */
    init {
        // 0: poster is read from the local file, 1: poster is fetched with the request
        when (type) {
            0 -> {
                loadPoster()
            }
            1 -> {
                fetchPoster(req)
            }
        }
    }

    override fun createInitialState(): SharePosterState {
        return SharePosterState(sharePoster = null, isLoading = true)
    }

    private var loadStarted = false

    fun resetLoadStarted() {
        loadStarted = false
        return
    }

    private var state = 14

    fun getState(): Int {
        return state
    }

    fun setState(state: Int) {
        this.state = state
        return
    }

    /**
     * Returns true only for the first call after construction or after resetLoadStarted; every
     * later call returns false.
     */
    fun tryBeginLoad(): Boolean {
        if (loadStarted) {
            return false
        }

        loadStarted = true
        return true
    }

    private fun loadPoster() {
        val localBitmap = repository.loadImage(posterFileName)
        reduceState { copy(sharePoster = localBitmap, isLoading = false) }
        // A local load has no template, so the success effect carries null.
        sendEffect { PosterState.LoadPosterSuccess(null) }
    }

    private fun fetchPoster(req: GetTorneLorSharePosterReq?) {
        // A missing request fails at once, without starting a coroutine.
        if (req == null) {
            reduceState { copy(sharePoster = null, isLoading = false) }
            sendEffect { PosterState.LoadPosterFail }
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            repository.fetchSharePoster(req).onStart {
                reduceState { copy(isLoading = true) }
            }.catch {
                Logger.e("SharePosterViewModel", "Get poster error! error: $it")
                reduceState { copy(isLoading = false) }
                sendEffect { PosterState.LoadPosterFail }
            }.collect { resp ->
                if (resp.baseResp.error.code != 0) {
                    reduceState { copy(isLoading = false) }
                    sendEffect { PosterState.LoadPosterFail }
                } else {
                    ImageLoader.loadImage(
                        BaseApplication.getChannel(),
                        resp.poster,
                        {
                            reduceState {
                                copy(
                                    sharePoster = it,
                                    isLoading = false
                                )
                            }
                            sendEffect { PosterState.LoadPosterSuccess(resp.templateId) }
                        },
                        {
                            Logger.e("SharePosterViewModel", "Get bitmap by url fail! error: $it")
                            reduceState { copy(isLoading = false) }
                            sendEffect { PosterState.LoadPosterFail }
                        }
                    )
                }

            }
        }
    }

    override fun handleEvent(event: PosterEvent) {

    }

    override fun onCleared() {
        super.onCleared()
        // Saves under the same file name that loadPoster reads from.
        repository.saveImage(posterFileName)
    }
}
