/*
 * Keeps the local user's device and publishing state: microphone, camera, beauty mode, stream mode
 * and target publish room id. Each value is held in a plain field and mirrored to a read-only
 * LiveData. Every setter posts to its LiveData only when the new value differs, then stores the
 * field.
 */
package app.classroom.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import edu.drariza.common.UserBeautyMode
import edu.drariza.common.UserCameraState
import edu.drariza.common.UserMicrophoneState
import edu.drariza.common.UserStreamMode

class ClassroomUserStateStore {

    // 当前设备上用户的状态
    private var microphoneState: UserMicrophoneState? = null

    fun getMicrophoneState(): UserMicrophoneState? = microphoneState

    /**
     * The comparison uses equals. Setting the same state twice posts once. postValue hands the
     * value to observers later on the main thread, but getMicrophoneState returns the new value as
     * soon as this method returns.
     */
    fun setMicrophoneState(value: UserMicrophoneState?) {
        if (microphoneState != value) {
            (audioStateLiveData as MutableLiveData<UserMicrophoneState>).postValue(value)
        }
        microphoneState = value
    }

    private var cameraState: UserCameraState? = null

    fun getCameraState(): UserCameraState? = cameraState

    fun setCameraState(value: UserCameraState?) {
        if (cameraState != value) {
            (cameraStateLiveData as MutableLiveData<UserCameraState>).postValue(value)
        }
        cameraState = value
    }

    private var beautyMode: UserBeautyMode? = null

    /**
     * Beauty mode and stream mode have no getters here, so their current values can be read only
     * through the LiveData.
     */
    fun setBeautyMode(value: UserBeautyMode?) {
        if (beautyMode != value) {
            (beautyModeLiveData as MutableLiveData<UserBeautyMode>).postValue(value)
        }
        beautyMode = value
    }

    /**
     * This starts as an empty string rather than null. Setting "" first posts nothing, so the
     * LiveData has no value until a different id arrives.
     */
    private var targetPublishRoomId: String = ""

    fun getTargetPublishRoomId(): String = targetPublishRoomId

    fun setTargetPublishRoomId(value: String) {
        if (targetPublishRoomId != value) {
            (targetPublishRoomIdLiveData as MutableLiveData<String>).postValue(value)
        }
        targetPublishRoomId = value
    }

    private var streamMode: UserStreamMode? = null

    fun setStreamMode(mode: UserStreamMode?) {
        if (streamMode != mode) {
            (cameraStreamModeLiveData as MutableLiveData<UserStreamMode>).postValue(mode)
        }
        streamMode = mode
    }

    // 设备状态
    val audioStateLiveData: LiveData<UserMicrophoneState> by lazy { MutableLiveData<UserMicrophoneState>() }
    /**
     * Each LiveData is built lazily on first access, whether by an observer or by the first
     * changing setter.
     */
    val cameraStateLiveData: LiveData<UserCameraState> by lazy { MutableLiveData<UserCameraState>() }

    val beautyModeLiveData: LiveData<UserBeautyMode> by lazy { MutableLiveData<UserBeautyMode>() }

    // 推流状态
    val cameraStreamModeLiveData: LiveData<UserStreamMode> by lazy { MutableLiveData<UserStreamMode>() }

    val targetPublishRoomIdLiveData: LiveData<String> by lazy { MutableLiveData<String>() }

}
