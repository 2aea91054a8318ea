/*
 * Turns the picked picture paths into multipart parts named "images" and sends them with the text
 * in one request. The outcome is reported through requestState.
 */
package com.belnodex.edu.ei.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.network.ApiClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Sends the feedback form: the text and the picked pictures in one request.
 * requestState: 1 sending, 2 sent, -1 failed.
 */
class FeedbackViewModel : ViewModel() {

    private val _requestState = MutableLiveData<RequestState>()
    val requestState: LiveData<RequestState> = _requestState

    fun submit(images: List<String>, content: String) {
        _requestState.value = RequestState(1)
        // An empty list sends the text alone. Each path is read as a file, and its file name
        // becomes the name of the part.
        val parts = images.map { path ->
            val file = File(path)
            MultipartBody.Part.createFormData("images", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        }
        ApiClient.enqueue(ApiClient.api.submitFeedback(RequestBody.create(MediaType.parse("text/plain"), content), parts), {
            _requestState.postValue(RequestState(2))
        }, {
            // Unlike the login models, this failure state carries no server message.
            _requestState.postValue(RequestState(-1))
        })
    }
}
