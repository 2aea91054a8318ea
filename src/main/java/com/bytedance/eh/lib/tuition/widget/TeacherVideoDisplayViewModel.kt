/*
 * Shows one teacher's video and avatar on the stage and keeps the video view in step with the
 * stream provider. bind stores the teacher id and avatar, hands the teacher's stream to the stream
 * controller, and subscribes this ViewModel to the provider's TextureView LiveData for that uid.
 * Each view it emits reaches videoViewLiveData through onChanged. obtain fetches the instance and
 * registers it with the video manager, and onCleared undoes all of this. The stream subscriptions
 * are removed by looking them up again with the uid in teacherIdLiveData, so they must be dropped
 * before that value changes.
 */
package com.bytedance.eh.lib.tuition.widget

import android.annotation.SuppressLint
import android.view.TextureView
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import app.tuition.room.manager.VideoManager
import app.rtc.oner.MicControl
import app.rtc.oner.StageStreamProvider
import app.rtc.oner.TeacherStreamController
import app.rtc.engine.UserStream
import app.logging2.Logger2
import javax.inject.Inject

class TeacherVideoDisplayViewModel : BaseTuitionRoomViewModel(), Observer<TextureView?> {
    @Inject
    lateinit var tuitionRoomVideoManager: VideoManager

    @Inject
    lateinit var apertureProvider: StageStreamProvider

    @Inject
    lateinit var validateStream: TeacherStreamController

    @Inject
    lateinit var teacherStateManager: MicControl

    /**
     * Besides feeding the UI, this value is the key removeTeacherObservers uses to find the
     * subscriptions it must drop.
     */
    val teacherIdLiveData = MutableLiveData<String>()
    val teacherAvatarLiveData = MutableLiveData<String>()
    val videoViewLiveData = MutableLiveData<TextureView>()
    val offlineLiveData = MutableLiveData<Boolean>()
    val apertureStatusLiveData = MutableLiveData<Int>()

    /**
     * Subscribed to the isSpeakingByUid LiveData; it only logs each value and does not write
     * offlineLiveData.
     */
    private val teacherOfflineObserver = Observer<Boolean> { offline ->
        logger.i("teacher offline $offline")
    }

    fun bind(teacherId: String, teacherAvatar: String) {
        // Runs while teacherIdLiveData still holds the previous uid, so the old subscriptions are
        // found and dropped; rebinding the same uid removes the observer and then adds it back
        // once, rather than twice.
        removeTeacherObservers()
        teacherIdLiveData.value = teacherId
        teacherAvatarLiveData.value = teacherAvatar
        validateStream.updateTeacherStream(UserStream(teacherId, true, true))
        // observeForever has no lifecycle owner, so this subscription lasts until a later bind or
        // onCleared removes it for the uid stored in teacherIdLiveData.
        apertureProvider.getTextureViewByUid(teacherId, true, null).observeForever(this)
        // When the provider returns null for this uid, nothing is subscribed.
        apertureProvider.isSpeakingByUid(teacherId)?.observeForever(teacherOfflineObserver)
        // A one-time snapshot: the volume LiveData is not observed, so later changes never reach
        // apertureStatusLiveData, and it is null if the provider holds no value yet.
        apertureStatusLiveData.value = apertureProvider.getVolumeLevel(teacherId).value
    }

    @SuppressLint("LogUsage")
    override fun onChanged(textureView: TextureView?) {
        // postValue lets the provider emit from any thread; delivery happens later on the main
        // thread, and if several posts arrive before then, only the last is kept.
        videoViewLiveData.postValue(textureView)
        if (textureView != null) {
            logger.v("show $teacherIdLiveData")
        } else {
            logger.v("show $teacherIdLiveData error")
        }
    }

    override fun onCleared() {
        super.onCleared()
        videoViewLiveData.value?.let {
            // Only a ViewGroup parent can release the view; any other parent type is left as is.
            if (it.parent != null) {
                (it.parent as? ViewGroup)?.removeView(it)
            }
        }
        removeTeacherObservers()
        tuitionRoomVideoManager.unregisterTeacherModel(this)
    }

    private fun removeTeacherObservers() {
        teacherIdLiveData.value?.let {
            apertureProvider.getTextureViewByUid(it, true, null).removeObserver(this)
            apertureProvider.isSpeakingByUid(it)?.removeObserver(teacherOfflineObserver)
        }
    }

    fun register() {
        tuitionRoomVideoManager.registerTeacherModel(this)
        // Runs on every register call, so every obtain resets the mic control.
        teacherStateManager.reset()
    }

    /**
     * The getter builds a new Logger2 on each access.
     */
    private val logger: Logger2
        get() = Logger2("TeacherVideoDisplayViewModel")

    companion object {
        fun obtain(storeOwner: ViewModelStoreOwner, injectedFactory: TuitionRoomVMInjectedFactory): TeacherVideoDisplayViewModel {
            // ViewModelProvider returns the same instance for the same store owner, so calling
            // obtain again re-runs register on an existing instance.
            val instance = ViewModelProvider(
                storeOwner,
                injectedFactory
            ).get(TeacherVideoDisplayViewModel::class.java)
            instance.register()
            return instance
        }
    }
}
