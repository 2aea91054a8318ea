/*
 * Displays one student seat in a study room by inflating a layout and reading two view models from
 * the hosting context: a per-seat StudentViewModel keyed by this view's tag, and a shared
 * RoomViewModel. Callers push seat, video, camera, mic and chat events into the StudentViewModel.
 * The LiveData observers registered in observeLiveData then redraw the request-mic area, avatar,
 * camera view, mic icon, praise badge and study timer. The view models are assigned only when the
 * context is a ViewModelStoreOwner, so every other method assumes initView has succeeded.
 * Detaching cancels the seat view model's jobs.
 */
package com.fenrozo.business.studyroom.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.viewmodel.StudentViewModel
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService

import app.common.getLifecycleOwnerFromContext
import app.util.ImageUtils
import app.service.locator.ServiceLocator
import app.classroom.config.ClassroomConfig
import app.studyroom.praise.PraiseClickDialog
import app.time.TimeFormatter.INSTANCE as TimeFormatter
import app.style.ClickGuard
import ui.antishake.ViewClickKt.bindUnShake

import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.studyroom_layout_student.view.*

class StudentVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FixedRatioContainer(context, attrs, defStyle), View.OnClickListener {

    // Both are assigned in initView; any access before that, or when the context was not a
    // ViewModelStoreOwner, throws UninitializedPropertyAccessException.
    private lateinit var studentViewModel: StudentViewModel
    private lateinit var roomViewModel: RoomViewModel

    // Stays null until setRequestMicClick is called, and clicks on the request-mic area do nothing
    // while it is null.
    private var requestMicClick: (() -> Unit)? = null

    init {
        initView(context)

        // A coverAvatar of -1 is treated as unset and replaced with the default background before
        // the first updateCoverBackground call.
        if (coverAvatar == -1) {
            coverAvatar = R.drawable.studyroom_student_container_bg
        }

        updateCoverBackground()
    }

    fun isMicOn(): Boolean {
        // A seatBound value that has not been posted yet (null) counts as not on the mic.
        return studentViewModel.seatBound.value ?: false
    }

    // Compares the room_user_id tag of the first camera child with the logged-in user's id, or
    // with odinId when nobody is logged in. A logged-in session with no current user compares
    // against an empty string.
    fun isCameraOwner(odinId: String): Boolean {
        if (!isMicOn()) {
            return false
        }
        if (fl_student_camera_container.childCount > 0) {
            val currentSeatUid =
                if (ServiceLocator.getService(ILoginService::class.java).isLogin()) {
                    ServiceLocator.getService(IUserService::class.java).getCurrentUser()?.userId?.toString()
                        ?: ""
                } else {
                    odinId
                }
            return currentSeatUid == fl_student_camera_container.getChildAt(0).getTag(R.id.room_user_id)
        }
        return false
    }

    // Call this again after changing coverAvatar, because the background is not refreshed
    // automatically.
    fun updateCoverBackground() {
        fl_student_container.setBackgroundResource(coverAvatar)
    }

    fun showStaticMic() {
        iv_student_mic_gif.visibility = View.GONE
        iv_student_mic_static.visibility = View.VISIBLE
        iv_student_mic_static.setImageResource(R.drawable.studyroom_icon_mute)
        // Stops the GIF only if it is playing, so a hidden animation does not keep running.
        if (iv_student_mic_gif.controller?.animatable?.isRunning == true) {
            iv_student_mic_gif.controller?.animatable?.stop()
        }
    }

    fun showMicGif() {
        iv_student_mic_gif.visibility = View.VISIBLE
        iv_student_mic_static.visibility = View.GONE
        // A fresh controller is built on each call, which restarts the GIF from its first frame.
        val mController = Fresco.newDraweeControllerBuilder().apply {
            val startUri = ImageUtils.buildResourceUri(this@StudentVideoContainer.context, R.drawable.studyroom_mic_gif)
            setUri(startUri)
            setAutoPlayAnimations(true)
        }.build()
        iv_student_mic_gif.controller = mController
    }

    fun getUserId(): String? {
        return studentViewModel.currentSeatUid
    }

    fun showStudentPraise() {
        val praiseCount = roomViewModel.praiseCount.value ?: 0
        // The seat counts as the local user's own when its uid matches either the room's user id
        // or the classroom config's user id.
        val isSelf = studentViewModel.currentSeatUid == roomViewModel.userId.toString()
                || studentViewModel.currentSeatUid == ClassroomConfig.instance.userId
        Logger.i(
            TAG,
            "showStudentPraise count $praiseCount isSelf $isSelf"
        )
        // The badge is shown only for the local user's own seat with at least one praise, and is
        // hidden in every other case.
        rfl_praise_container.isVisible = isSelf && praiseCount > 0
        if (isSelf && praiseCount > 0) {
            // ClickGuard stores the last click time under flat_button_last_click_time to drop
            // rapid repeat taps. The dialog's two callbacks raise or lower the hand-raise count,
            // and the context must be a FragmentActivity.
            rfl_praise_container.setOnClickListener(ClickGuard({
                roomViewModel.currentUser?.let {
                    PraiseClickDialog(it).show(
                        context as FragmentActivity,
                        {
                            roomViewModel.adjustHandRaiseCount(true)
                        },
                        {
                            roomViewModel.adjustHandRaiseCount(false)
                        }
                    )
                }
            }, R.id.flat_button_last_click_time, false))
            val praiseRes =
                when (praiseCount) {
                    3 -> R.drawable.studyroom_praise_count_3
                    2 -> R.drawable.studyroom_praise_count_2
                    else -> R.drawable.studyroom_praise_count_1
                }
            iv_praise_count.setImageResource(praiseRes)
        }
    }

    fun startStudentMic() {
        studentViewModel.showAnswer()
    }

    fun stopStudentMic() {
        studentViewModel.showLearn()
    }

    fun handleRtcState() {
        studentViewModel.showLeave()
    }

    fun refreshViewVisibility() {
        // When seatBound is false, only the request-mic area shows. When it is true, the camera
        // shows if a video view exists and the panel is visible; otherwise the avatar shows. A
        // null seatBound hides both the request-mic area and the avatar.
        fl_container_request_mic.isVisible = studentViewModel.seatBound.value == false
        cl_avatar_container.isVisible = studentViewModel.seatBound.value == true
                && (studentViewModel.panelVisible.value == false || studentViewModel.videoView.value == null)
        fl_student_camera_container.isVisible = (studentViewModel.seatBound.value ?: false)
                && studentViewModel.videoView.value != null
                && (studentViewModel.panelVisible.value ?: false)
        iv_student_mic_vg.isVisible = (studentViewModel.seatBound.value ?: false)
        cl_priv_chat_container.isVisible =
            (studentViewModel.isPrivateChatting.value ?: false) && (studentViewModel.seatBound.value
                ?: false)

        // The private-chat animation is rebuilt only when it is not already running, so the
        // repeated refreshes from observers do not restart it.
        if (iv_student_private_chat.controller?.animatable?.isRunning != true) {
            val startUri =
                ImageUtils.buildResourceUri(context, R.drawable.studyroom_icon_private_chat)
            iv_student_private_chat.controller =
                Fresco.newDraweeControllerBuilder()
                    .setUri(startUri)
                    .apply {
                        setAutoPlayAnimations(true)
                    }
                    .build()
        }
        // In learning mode the study timer is hidden and the mic icon gets 6dp of horizontal
        // padding, converted to pixels with the application's display metrics.
        if (roomViewModel.isLearningMode()) {
            tv_student_study_time.visibility = View.GONE
            iv_student_mic_vg.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    BaseApplication.instance.resources.displayMetrics
                ).toInt(),
                0
            )
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.fl_container_request_mic) {
            requestMicClick?.invoke()
        }
    }

    // Stops the seat view model's background jobs when the view leaves the window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        studentViewModel.cancelJobs()
    }

    fun setRequestMicClick(onRequestMicClick: () -> Unit) {
        requestMicClick = onRequestMicClick
    }

    fun initView(context: Context) {
        // Layout inflation must happen before the view models and listeners are set up, because
        // the synthetic view references used below need the inflated children.
        LayoutInflater.from(context).inflate(R.layout.studyroom_layout_student, this, true)
        (context as? ViewModelStoreOwner)?.let {
            studentViewModel = ViewModelProvider(
                it, ViewModelProvider.NewInstanceFactory()
            ).get(tag as String, StudentViewModel::class.java)
            roomViewModel = ViewModelProvider(
                it, ViewModelProvider.NewInstanceFactory()
            ).get(RoomViewModel::class.java)
        }
        initRequestMicView()
        observeLiveData()
    }

    fun initRequestMicView() {
        // Wires this view's onClick to the request-mic area through the click debounce helper.
        bindUnShake(this@StudentVideoContainer, fl_container_request_mic)
    }

    fun observeLiveData() {
        // If no lifecycle owner can be found from the context, no observers are registered and the
        // view never updates from LiveData.
        getLifecycleOwnerFromContext(context)?.let { lifecycleOwner ->
            studentViewModel.seatBound.observe(lifecycleOwner) {
                refreshViewVisibility()
            }
            studentViewModel.panelVisible.observe(lifecycleOwner) {
                refreshViewVisibility()
            }
            studentViewModel.speakingEnabled.observe(lifecycleOwner) {
                refreshMicIcon()
            }
            studentViewModel.isPrivateChatting.observe(lifecycleOwner) {
                refreshViewVisibility()
            }
            studentViewModel.avatarUri.observe(lifecycleOwner) { avatar ->
                val (status, uri) = buildCoverInfo(avatar)
                // An empty avatar path falls back to the default avatar drawable.
                if (status) {
                    sdv_student_cover.setImageURI(ImageUtils.parseUri(uri))
                } else {
                    sdv_student_cover.setImageResource(R.drawable.context_userinfo_default_avatar)
                }
            }
            studentViewModel.stage.observe(lifecycleOwner) {
                refreshViewVisibility()
            }
            studentViewModel.videoView.observe(lifecycleOwner) {
                // A null video view clears the camera container. A non-null view is first removed
                // from any previous parent, because a View can have only one parent.
                if (it == null) {
                    fl_student_camera_container.removeAllViews()
                } else {
                    if (it.parent != null) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                    // The texture view must carry a String room_user_id tag, or this cast throws.
                    val studentSeatUid = it.getTag(R.id.room_user_id) as String
                    Logger.i(
                        TAG,
                        "StudentVideoContainer binderStudentVideo textureView:$it uid:$studentSeatUid"
                    )
                    if (fl_student_camera_container.indexOfChild(it) != -1) {
                        return@observe
                    }
                    // At most one video view is kept in the camera container.
                    fl_student_camera_container.removeAllViews()
                    fl_student_camera_container.addView(it)
                    refreshViewVisibility()
                }
            }
            studentViewModel.learningDuration.observe(lifecycleOwner) {
                // Shows the learning duration formatted by TimeFormatter.
                val timeStr = TimeFormatter.formatDuration(it)
                tv_student_study_time.text = timeStr
                Logger.d(TAG, "learningPeriodLiveData update: seatUid: ${studentViewModel.currentSeatUid} time: $it  timerstr: $timeStr")
            }
            studentViewModel.homeworkVisible.observe(lifecycleOwner) {
                rcl_homework_check_container.isVisible = it
                Logger.i(
                    TAG,
                    "StudentVideoContainer checkHomeworkVisibleLiveData uid: ${getUserId()} isCheckHomework: ${it}"
                )
            }
            // The praise badge depends on the room-wide count, so it is redrawn on every change.
            roomViewModel.praiseCount.observe(lifecycleOwner) {
                showStudentPraise()
            }
        }
    }

    // Returns (false, "") for an empty path and (true, path) otherwise; for example, "" yields the
    // default avatar.
    fun buildCoverInfo(avatarPath: String): Pair<Boolean, String> {
        return if (avatarPath.isEmpty()) {
            Pair(false, "")
        } else {
            Pair(true, avatarPath)
        }
    }

    fun onStudentRtcOffline(stu: String) {
        Logger.i(TAG, "StudentVideoContainer studentRtcOffline stu:$stu")
        // Resets all seat state in the view model, and the observers then redraw the view from
        // that reset state.
        studentViewModel.clearAll()
    }

    fun muteStudentMic(stu: String) {
        Logger.i(TAG, "switchMicMute stu: $stu")
        // The mic icon follows through the speakingEnabled observer, which switches to the static
        // icon.
        studentViewModel.disableSpeaking()
    }

    fun unmuteStudentMic(stu: String) {
        Logger.i(
            TAG,
            "switchMicMute stu: $stu"
        )
        studentViewModel.enableSpeaking()
    }

    fun bindStudentVideo(textureView: TextureView, stu: String) {
        Logger.i(
            TAG,
            "StudentVideoContainer bindStudentVideo stu:$stu"
        )
        // The view model publishes the texture view, and the videoView observer attaches it to the
        // camera container.
        studentViewModel.bindVideoView(textureView)
    }

    fun refreshMicIcon() {
        // A null speakingEnabled value shows the static icon.
        if (studentViewModel.speakingEnabled.value == true) {
            showMicGif()
        } else {
            showStaticMic()
        }
    }

    fun bindStudentSeat(seatUid: String, stu: String) {
        Logger.i(
            TAG,
            "StudentVideoContainer binderStudentSeatUid stu:$stu"
        )
        // The seat is bound under the current room id, and the praise badge is recomputed because
        // its own-seat check depends on the seat uid.
        studentViewModel.bindSeat(seatUid, stu, roomViewModel.roomInfo.roomId)
        showStudentPraise()
    }

    fun changeCameraStatus(cameraOpen: Boolean, stu: String) {
        Logger.i(
            TAG, "StudentVideoContainer changeCameraStatus " +
                    "cameraOpen:$cameraOpen stu:$stu"
        )
        // The camera state is stored as panel visibility, which refreshViewVisibility uses to
        // choose between the camera and the avatar.
        studentViewModel.setPanelVisible(cameraOpen, roomViewModel.roomInfo.roomId)
    }


    fun enterPrivateChat(uid: String) {
        Logger.i(
            TAG,
            "enterPrivateChatting uid: $uid "
        )
        studentViewModel.enterPrivateChatting(uid)
    }

    fun exitPrivateChat(uid: String) {
        studentViewModel.leavePrivateChatting(uid)
    }


    fun handleMicState(state: Int, stu: String) {
        if (studentViewModel.speakingEnabled.value == false) {
        }
    }

    fun setCheckHomework(isCheckHomework: Boolean) {
        // Writes the LiveData value directly, so this must run on the main thread; the
        // homeworkVisible observer then toggles the homework check view.
        studentViewModel.homeworkVisible.value = isCheckHomework
    }

    companion object {
        private const val TAG = "StudentVideoContainer"
    }
}
