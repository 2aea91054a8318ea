/*
 * Builds a share poster's state from either a locally stored file or a server request, chosen once
 * by the constructor's type. Loading starts inside init, so it begins as soon as the factory
 * creates the instance. Results go out through setState, which holds the bitmap and a flag, and
 * sendEffect, which signals success or idle. A UI-side caller can use tryBeginLoad and
 * resetLoadStarted as a one-shot gate. When the model is cleared, the repository saves the poster
 * under the same file name.
 */
package com.fenrozo.business.share.poster

import android.content.pm.ActivityInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.poster.PosterEvent
import app.poster.PosterState
import app.poster.SharePosterRepository
import app.poster.SharePosterState
import app.common.image.ImageLoader
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorSharePosterReq` as GetTorneLorSharePosterReq
import com.facebook.common.executors.UiThreadImmediateExecutorService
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

    private val repository = SharePosterRepository()

    class SharePosterViewModelFactory(
        private val type: Int,
        private val posterFileName: String,
        private val req: GetTorneLorSharePosterReq?
    ) :
        ViewModelProvider.Factory {
        // Ignores modelClass and casts unchecked, so this factory must only be asked for
        // SharePosterViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SharePosterViewModel(type, posterFileName, req) as T
        }
    }

    companion object {}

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
        // Starts with no bitmap and the flag true; every finished path below sets the flag back to
        // false.
        return SharePosterState(null, true)
    }

    private var loadStarted = false

    fun resetLoadStarted() {
        loadStarted = false
        return
    }

    // The screen orientation the activity keeps (14 = SCREEN_ORIENTATION_LOCKED: not captured yet).
    var orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

    /**
     * Returns true only on the first call after construction or after resetLoadStarted; repeated
     * calls return false, so a caller can run its start step once.
     */
    fun tryBeginLoad(): Boolean {
        if (loadStarted) {
            return false
        }

        loadStarted = true
        return true
    }

    /**
     * Runs synchronously from init, then reports success with no template id.
     */
    private fun loadPoster() {
        val localBitmap = repository.loadImage(posterFileName)
        setState { copy(localBitmap, false) }
        sendEffect { PosterState.LoadPosterSuccess(null) }
    }

    private fun fetchPoster(req: GetTorneLorSharePosterReq?) {
        if (req == null) {
            setState { copy(null, false) }
            sendEffect { PosterState.Idle.IDLE }
            return
        }

        viewModelScope.launch(Dispatchers.Main) {
            repository.fetchSharePoster(req).onStart {
                // Keeps whatever bitmap is already shown and raises the flag while the request is
                // in flight.
                setState { copy(sharePoster, true) }
            }.catch {
                Logger.e("SharePosterViewModel", "Get poster error! error: $it")
                setState { copy(sharePoster, false) }
                sendEffect { PosterState.Idle.IDLE }
            }.collect { resp ->
                if (resp.baseResp.error.code != 0) {
                    setState { copy(sharePoster, false) }
                    sendEffect { PosterState.Idle.IDLE }
                } else {
                    // Decodes the returned poster URL; the last argument runs both callbacks on
                    // the UI thread.
                    ImageLoader.INSTANCE.loadImage(
                        BaseApplication.instance,
                        resp.poster,
                        {
                            setState {
                                copy(
                                    it,
                                    false
                                )
                            }
                            sendEffect { PosterState.LoadPosterSuccess(resp.templateId) }
                        },
                        {
                            Logger.e("SharePosterViewModel", "Get bitmap by url fail! error: $it")
                            setState { copy(sharePoster, false) }
                            sendEffect { PosterState.Idle.IDLE }
                        },
                        UiThreadImmediateExecutorService.getInstance()
                    )
                }

            }
        }
    }

    /**
     * Incoming events change nothing, because all loading is driven from init.
     */
    override fun handleEvent(event: PosterEvent) {

    }

    override fun onCleared() {
        super.onCleared()
        // Writes under posterFileName, the same name loadPoster reads for type 0.
        repository.saveImage(posterFileName)
    }
}
