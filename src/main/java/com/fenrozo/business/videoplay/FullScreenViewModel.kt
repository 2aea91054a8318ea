/*
 * Loads a Media model for a MediaSource from MediaModelStore on the main dispatcher and publishes
 * the outcome through state as Success, Loaded, Failure or ErrorResult. Each fetchMedia call
 * cancels the previous job, so a superseded request stops before publishing its result.
 */
package com.fenrozo.business.videoplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.Result2
import app.media.MediaModelStore
import app.media.MediaSource
import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$Media` as Media
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class FullScreenViewModel : ViewModel() {
    private val mutableState = MutableLiveData<Result2<Media>>(Result2.Success())
    val state: LiveData<Result2<Media>> = mutableState
    private var fetchJob: Job? = null

    fun fetchMedia(key: MediaSource) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = Result2.Success()
            try {
                val model = MediaModelStore.getMedia(key)
                // Checks for cancellation after getMedia returns, so a request replaced by a newer
                // fetchMedia call cannot overwrite state with a stale model.
                ensureActive()
                if (model != null) {
                    mutableState.value = Result2.Loaded(model)
                } else {
                    mutableState.value = Result2.Failure(null, "Fetch Error", null)
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being reported as
                // ErrorResult by the generic catch below.
                throw e
            } catch (e: Exception) {
                mutableState.value = Result2.ErrorResult(e)
            }
        }
    }
}
