/*
 * Holds the display state for one student video seat. create looks the instance up by key, so each
 * key gets its own model, and bind registers that model with VideoManager. bindStudent fills the
 * id and name and reads a volume level into aperture. clearStage and clearStageIfEmpty reset the
 * id and name to empty strings and post a null TextureView. The id and name are set directly
 * through value, so these calls belong on the main thread, while cameraState and textureView are
 * updated with postValue. onCleared detaches the TextureView from its parent and unregisters the
 * model.
 */
package com.bytedance.eh.lib.tuition.widget

import android.annotation.SuppressLint
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.logging2.Logger2
import app.rtc.oner.StageStreamProvider
import app.tuition.room.manager.VideoManager
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import edu.drariza.common.UserCameraState
import edu.drariza.common.UserStageStatus
import javax.inject.Inject

class StudentVideoDisplayViewModel : BaseTuitionRoomViewModel() {

    @Inject
    lateinit var tuitionRoomVideoManager: VideoManager

    @Inject
    lateinit var apertureProvider: StageStreamProvider

    /**
     * In this class, seat is only stored, returned and logged.
     */
    private var seat = 0
    /**
     * Starts true, and nothing here sets it back, so clearStageIfEmpty can act at most once per
     * instance.
     */
    private var onStage = true
    val cameraState = MutableLiveData<UserCameraState>()
    val studentId = MutableLiveData<String>()
    val studentName = MutableLiveData<String>()
    val textureView = MutableLiveData<TextureView>()
    val stageStatus = MutableLiveData<UserStageStatus>()
    val aperture = MutableLiveData<Int>()

    fun getLogger() = Logger2("StudentVideoDisplayViewModel")

    companion object Factory {
        fun create(storeOwner: ViewModelStoreOwner, injectedFactory: TuitionRoomVMInjectedFactory, key: String): StudentVideoDisplayViewModel {
            val vm = ViewModelProvider(storeOwner, injectedFactory).get(key, StudentVideoDisplayViewModel::class.java)
            vm.bind()
            return vm
        }
    }

    fun onVisibilityChanged(isVisibleToUser: Boolean) {
    }

    fun setSeat(seat: Int) {
        this.seat = seat
    }

    fun getSeat(): Int = seat

    /**
     * Acts only while a student is bound, with a non-empty id; a second call finds "" and does
     * nothing.
     */
    fun clearStage() {
        if (!studentId.value.isNullOrEmpty()) {
            onStage = false
            this.studentId.value = ""
            this.studentName.value = ""
            getLogger().info("student down stage seat ${seat}")
            // The id and name change immediately, but the null TextureView arrives later through
            // postValue.
            textureView.postValue(null)
        }
    }

    /**
     * Covers a seat that never had a student: the first call on an unbound seat clears it and sets
     * onStage to false.
     */
    fun clearStageIfEmpty() {
        if (this.studentId.value.isNullOrEmpty() && onStage) {
            onStage = false
            this.studentId.value = ""
            this.studentName.value = ""
            getLogger().info("student down stage seat ${seat}")
            textureView.postValue(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        val textureView = this.textureView.value
        // Removes the view from its parent so it is not left attached after the model is gone.
        textureView?.takeIf {
            it.parent != null
        }?.apply {
            val parent = this.parent as? ViewGroup?
            parent?.removeView(this)
        }
        getLogger().info("student clear seat ${seat}")
        tuitionRoomVideoManager.removeStudentModel(this)
    }

    fun bind() {
        tuitionRoomVideoManager.addStudentModel(this)
    }

    @SuppressLint("LogUsage")
    fun bindStudent(studentId: String, studentName: String) {
        // A repeated id is ignored entirely, including a new name: bindStudent("a","Ann") followed
        // by ("a","Anna") keeps "Ann".
        if (this.studentId.value != studentId) {
            this.studentId.value = studentId
            this.studentName.value = studentName
            getLogger().info("bind new id $studentId seat $seat")
            // Copies the provider's current value once at bind time; later changes are not tracked
            // here.
            aperture.value = apertureProvider.getVolumeLevel(studentId).value
        }
    }

    fun updateCameraState(cameraState: UserCameraState) {
        this.cameraState.postValue(cameraState)
    }
}
