/*
 * Runs the one floating window tagged "tuition_float", which stands in for a tuition room once the
 * user leaves it. initTracking must run before openRoom or a leave report, because it stores the
 * ids and the tracker. show builds the window, and bindView fills it and ties LiveData observers
 * to a FloatLifecycleOwner that this object holds. destroy ends those observers, and a later show
 * creates a fresh owner. Tapping the window reopens the room, and the close controls open a leave
 * dialog.
 */
package app.tuition.floatwindow

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.classroom.config.ClassroomConfig
import app.classroom.config.TuitionRoomManager
import app.dialog2.CustomDialogKt.customDialog
import app.floatwindow.FloatOrientation
import app.floatwindow.FloatPosition
import app.floatwindow.FloatWindowHelper
import app.router.Router
import app.service.locator.ServiceLocator
import k.c0.a.s.track.RoomTracker
import app.time.TimeFormatter.INSTANCE as TimeFormatter
import app.util.ActivityTracker
import app.util.ImageUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.studyroom.RoomActivity
import com.fenrozo.business.studyroom.floatwindow.FloatLifecycleOwner
import com.fenrozo.business.studyroom.viewmodel.BottomButtonViewModel
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R

object FloatWindowManager {
    /**
     * The ids stay 0 until initTracking sets them, and openRoom sends whatever is stored.
     */
    private var lectureId = 0L
    private var fromUserId = 0L
    /**
     * The study-timer observer in bindView updates this value, and toggleLeaveDialog reports it.
     */
    private var durationSeconds = 0L
    private var trackCenter: RoomTracker? = null
    /**
     * Every LiveData observer from bindView is bound to this owner. Once destroy has moved it to
     * ON_DESTROY it cannot be reused, so show replaces it.
     */
    private var lifecycleOwner = FloatLifecycleOwner()
    /**
     * Tracks whether the leave dialog is open, so toggleLeaveDialog can act as a toggle.
     */
    private var dialogShowing = false

    fun initTracking(lectureId:Long, fromUserId:Long, roomTrackCenter: RoomTracker) {
        FloatWindowManager.lectureId = lectureId
        this.fromUserId = fromUserId
        this.trackCenter = roomTrackCenter
    }

    fun onCloseFloat() {
        FloatWindowHelper.Companion().dismiss("tuition_float")
        this.destroy()
    }

    /**
     * Under the LiveData contract, ON_DESTROY removes every observer bound to this owner. Clearing
     * trackCenter means later leave clicks report nothing.
     */
    fun destroy() {
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        trackCenter = null
    }
    /**
     * LiveData delivers values only to an active owner. This call starts the observers that
     * bindView registered, which is why bindView calls it last.
     */
    fun resume() {
        lifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun openRoom() {
        Router.build(ActivityTracker.getTopActivity(), "//studyroom/room")
            .withParam("lectureId", lectureId.toString())
            .withParam("from_user_id", fromUserId)
            .withAnimation(0,0)
            .open()
    }
    /**
     * If the top activity is not a FragmentActivity, nothing is shown. Even so, the lifecycle
     * owner has already been replaced.
     */
    fun show() {
        lifecycleOwner = FloatLifecycleOwner()
        (ActivityTracker.getTopActivity() as? FragmentActivity)?.let {
            FloatWindowHelper.Builder(it).configureAndShow { config ->
                config.permissionDialogBuilder = { dialog ->
                    dialog.messageRes = R.string.studyroom_page_float_dialog_title
                }
                config.layoutId = R.layout.studyroom_layout_float
                config.size = Pair(20, 148)
                config.margin = 20
                config.floatPosition = FloatPosition.END_BOTTOM
                config.orientation = FloatOrientation.ORIENTATION_SENSOR
                config.floatTag = "tuition_float"
                config.onBind = {
                    bindView(it)
                }
            }
        }
    }
    /**
     * Returns (true, avatar) only when the user is logged in, a current user exists and the avatar
     * is non-empty. Every other case returns (false, "").
     */
    fun loadUserInfo(): Pair<Boolean, String> {
        val loginService = ServiceLocator.getService(ILoginService::class.java)
        val userService = ServiceLocator.getService(IUserService::class.java)
        val user = userService.currentUser
        val isLogin = loginService.isLogin()
        return if (isLogin && user != null) {
            val avatar = user.avatar
            if (avatar.isNullOrEmpty()) {
                false to ""
            } else {
                true to (user.avatar ?: "")
            }
        } else {
            false to ""
        }
    }

    fun bindView(view: View) {
        val containerCl = view.findViewById<View>(R.id.container_cl)
        val sdvAvatar: SimpleDraweeView = view.findViewById(R.id.sdv_avatar)
        val statusTitleTxv: TextView = view.findViewById(R.id.status_title_txv)
        val tvStudentDuration: TextView = view.findViewById(R.id.tv_student_duration)
        val sdvBeat: SimpleDraweeView = view.findViewById(R.id.sdv_beat)
        val flClose: FrameLayout = view.findViewById(R.id.fl_close)
        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        val queueTxv: TextView = view.findViewById(R.id.queue_txv)
        val avatarInfo = loadUserInfo()
        // Falls back to the default avatar drawable when loadUserInfo reports no usable avatar.
        if (avatarInfo.first) {
            sdvAvatar.setImageURI(ImageUtils.parseUri(avatarInfo.second))
        } else {
            sdvAvatar.setImageResource(R.drawable.context_userinfo_default_avatar)
        }
        // A true visible state gives the 213dp queue layout. False or null gives the 192dp timer
        // layout with the beat animation.
        if (BottomButtonViewModel.getVisibleState().value == true) {
            containerCl.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 213f, BaseApplication.instance.getResources().getDisplayMetrics()).toInt()
            tvStudentDuration.visibility = View.GONE
            sdvBeat.visibility = View.GONE
            statusTitleTxv.visibility = View.GONE
            queueTxv.visibility = View.VISIBLE
            TuitionRoomManager.requireUpStageViewModel?.handUpManager?.handUpStatistic?.observe(lifecycleOwner) {stats->
                val studentIds = TuitionRoomManager.studentVideoDisplayViewModels.map { it.studentId.value }
                // Queue position: 1 plus the students in the room who raised a hand before the current user.
                var be = 1
                // Example: with hand_up_list [A, B, me, C] and only A in the room, A counts and B
                // is skipped, so be = 2. If the user is not in the list, the text keeps its
                // previous value.
                var findMe = false
                for (hand in stats.hand_up_list) {
                    if (hand.user_id == ClassroomConfig.instance.userId) {
                        findMe = true
                        break
                    } else {
                        if (studentIds.contains(hand.user_id)) {
                            be ++
                        }
                    }
                }
                if (findMe) {
                    queueTxv.text = BaseApplication.instance.getString(R.string.studyroom_float_window_queue,be.toString())
                }
            }
        } else {
            containerCl.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 192f, BaseApplication.instance.resources.displayMetrics).toInt()
            tvStudentDuration.visibility = View.VISIBLE
            sdvBeat.visibility = View.VISIBLE
            statusTitleTxv.visibility = View.VISIBLE
            queueTxv.visibility = View.GONE
            setupBeatAnimation(sdvBeat)
            TuitionRoomManager.studyTimerViewModel?.sessionRealtimeLive?.observe(lifecycleOwner) { time ->
                val deltaSendTime = TuitionRoomManager.studyTimerViewModel?.let { (RoomViewModel.lastStartTime - it.startRealtime).coerceAtLeast(0L) } ?: 0L
                // Integer division drops any partial second, so 120999 ms shows as 120.
                durationSeconds = (time - deltaSendTime) / 1000
                tvStudentDuration.text = TimeFormatter.formatDuration(durationSeconds)
            }
        }

        resume()

        // The room is opened before the window is dismissed and its observers are ended.
        view.setOnClickListener {
            openRoom()
            FloatWindowHelper.Companion().dismiss("tuition_float")
            destroy()
        }
        flClose.setOnClickListener {
            toggleLeaveDialog()
        }
        ivClose.setOnClickListener {
            toggleLeaveDialog()
        }
    }

    /**
     * Returns early while the animation is running, so binding again does not restart the beat.
     */
    fun setupBeatAnimation(view: SimpleDraweeView) {
        val controller = view.controller
        val isPlaying = controller?.animatable?.isRunning == true
        if (isPlaying) {
            return
        }
        view.controller = Fresco.newDraweeControllerBuilder()
            .setUri(ImageUtils.buildResourceUri(BaseApplication.instance, R.drawable.studyroom_icon_beat))
            .setAutoPlayAnimations(true)
            .build()
    }
    /**
     * While the flag is set, a call only clears the flag and shows nothing.
     */
    fun toggleLeaveDialog() {
        if (dialogShowing) {
            dialogShowing = false
            return
        }
        // Reports the leave click with the latest durationSeconds, and only if initTracking
        // supplied a tracker that destroy has not cleared.
        trackCenter?.reportRoomLeftClick(this@FloatWindowManager.durationSeconds,true)
        (ActivityTracker.getTopActivity() as? FragmentActivity)?.let {
            customDialog { builder ->
                builder.layoutId = R.layout.studyroom_dialog_image_leave
                builder.onViewCreated = { dialog ->
                    dialog.getView(R.id.btn_secondary)?.setOnClickListener {
                        // For each tracked RoomActivity, this dismisses the window, calls
                        // onMicStateChanged(true) and ends the observers. If none is found, only
                        // the dialog closes.
                        ActivityTracker.getActivities().forEach {
                            if (RoomActivity::class.java.isAssignableFrom(it::class.java)) {
                                FloatWindowHelper.Companion().dismiss("tuition_float")
                                (it as RoomActivity).onMicStateChanged(true)
                                this@FloatWindowManager.destroy()
                            }
                        }
                        dialog.dismiss()
                        dialogShowing = false
                    }

                    dialog.getView(R.id.btn_primary)?.setOnClickListener {
                        dialog.dismiss()
                        dialogShowing = false
                    }
                }
            }.show(it, null)
            // The flag is set only when a FragmentActivity was on top and the dialog was shown.
            dialogShowing = true
        }
    }
}
