/*
 * Records whether a photo pick succeeded and, when this ViewModel is cleared, reports that outcome
 * through the shared SubmitCallbackRegistry before emptying it. onResult stores only the boolean.
 * onCleared turns it into success or failure callbacks. A single Unit event is offered to whoever
 * collects eventFlow.
 */
package com.fenrozo.business.solution.search.main.submit

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.common.utility.Logger
import com.cyrerio.photosearchbiz.core.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.hooks.SubmitCallbackRegistry

class QuestionPhotoSubmitViewModel : BaseViewModel() {

    /**
     * A Channel built with no capacity is rendezvous, so the send in init suspends until a
     * collector reads eventFlow. That send is cancelled with viewModelScope if nothing ever
     * collects.
     */
    private val eventChannel = Channel<Unit>()
    /**
     * receiveAsFlow hands each value to only one collector, so the single event is not replayed to
     * later collectors.
     */
    val eventFlow: Flow<Unit> = eventChannel.receiveAsFlow()
    private var pickResult: Boolean = false

    init {
        viewModelScope.launch { eventChannel.send(Unit) }
    }

    companion object {
        /**
         * Keyed to the activity's ViewModelStore, so calls from the same activity return one
         * shared instance.
         */
        fun obtain(activity: FragmentActivity): QuestionPhotoSubmitViewModel {
            val factory = ViewModelProvider.NewInstanceFactory()
            return ViewModelProvider(activity, factory).get(QuestionPhotoSubmitViewModel::class.java)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.d("QuestionPhotoSubmitViewModel", "QuestionPhotoSubmitViewModel onCleared   $pickResult")
        // Stays false unless onResult passed true, so clearing without any result runs the failure
        // callbacks.
        if (pickResult) {
            SubmitCallbackRegistry.instance.runSuccess()
        } else{
            SubmitCallbackRegistry.instance.runFailure()
        }
        // Runs after the callbacks, so registrations made before clearing fire exactly once here.
        SubmitCallbackRegistry.instance.clearAll()
    }

    fun onResult(bitmap: Bitmap?, result: Boolean, pickPath: String) {
        Logger.d("QuestionPhotoSubmitViewModel", "QuestionPhotoSubmitViewModel onResult ")
        pickResult = result
    }
}
