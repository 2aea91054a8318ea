/*
 * Keeps the signed-in user in LiveData and brings it up to date after each change. setGrade copies
 * the stored user with the new grade, and uploadAvatar reloads the user quietly after the upload.
 * loadUser also sends the grade chosen before sign-in to the server when the user has none yet.
 * loadingState serves both loading and grade changes, while uploadState serves only the avatar.
 * logout clears the session keys that CaptchaViewModel stores.
 */
package com.belnodex.edu.ei.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.model.RequestState
import com.belnodex.edu.ei.model.User
import com.belnodex.edu.ei.model.UserInfoRequestBody
import com.belnodex.edu.ei.model.UserModifyGradeRequestBody
import com.belnodex.edu.ei.model.UserResp
import com.belnodex.edu.ei.network.ApiClient
import com.belnodex.edu.ei.utils.EventHostPrefs
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * The logged-in user of the profile page: loads it, changes the grade and the avatar, and logs out.
 * loadingState and uploadState: 1 running, 2 done, -1 failed.
 */
class UserViewModel : ViewModel() {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    private val _uploadState = MutableLiveData<RequestState>()
    val uploadState: LiveData<RequestState> = _uploadState

    private val _loadingState = MutableLiveData<RequestState>()
    val loadingState: LiveData<RequestState> = _loadingState

    /**
     * [quiet]: load without the loading state (no dialog), as after a change.
     */
    fun loadUser(quiet: Boolean) {
        // When quiet is set, no state is posted on success or on failure, so the page sees nothing
        // if the reload fails.
        if (!quiet) _loadingState.value = RequestState(1)
        ApiClient.api.getUser(UserInfoRequestBody(true)).enqueue(object : Callback<UserResp> {
            override fun onResponse(call: Call<UserResp>, response: Response<UserResp>) {
                val user = response.body()?.data
                if (response.isSuccessful && user != null) {
                    // The grade picked at first start, before sign-in, becomes the grade of a user
                    // who has none yet.
                    val picked = EventHostPrefs.getInt("ei:key_user_main_grade", 0)
                    // A grade outside 1..12 counts as none. For example, gradeInt 0 with a picked
                    // grade of 7 sends 7 to the server and shows 7 right away.
                    if (user.gradeInt !in 1..12 && picked in 1..12) {
                        // The result of this request is ignored, so the user shown carries the
                        // picked grade either way.
                        ApiClient.enqueue(ApiClient.api.modifyGrade(UserModifyGradeRequestBody(picked)), {}, {})
                        user.gradeInt = picked
                    }
                    _user.postValue(user)
                    if (!quiet) _loadingState.postValue(RequestState(2))
                } else if (!quiet) {
                    _loadingState.postValue(RequestState(-1))
                }
            }

            override fun onFailure(call: Call<UserResp>, t: Throwable) {
                if (!quiet) _loadingState.postValue(RequestState(-1))
            }
        })
    }

    fun setGrade(grade: Int) {
        _loadingState.value = RequestState(1)
        ApiClient.enqueue(ApiClient.api.modifyGrade(UserModifyGradeRequestBody(grade)), {
            _loadingState.postValue(RequestState(2))
            // If no user has been loaded yet, only the state changes; otherwise a copy of the user
            // with the new grade replaces it.
            _user.value?.let { _user.postValue(it.copy(gradeInt = grade)) }
        }, {
            _loadingState.postValue(RequestState(-1))
        })
    }

    fun uploadAvatar(filepath: String) {
        _uploadState.value = RequestState(1)
        val file = File(filepath)
        val part = MultipartBody.Part.createFormData("avatar", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        ApiClient.enqueue(ApiClient.api.uploadAvatar(part), {
            _uploadState.postValue(RequestState(2))
            // A quiet reload fetches the updated user without showing the loading state.
            loadUser(true)
        }, {
            _uploadState.postValue(RequestState(-1))
        })
    }

    /** Forgets the session of this device; the user must log in again. */
    fun logout() {
        // MineFragment shows its login row again once the session is empty.
        EventHostPrefs.putString(CaptchaViewModel.KEY_SESSION, "")
        EventHostPrefs.putString(CaptchaViewModel.KEY_USER_ID, "")
    }
}
