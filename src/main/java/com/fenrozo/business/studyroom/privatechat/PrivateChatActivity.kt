/*
 * Runs a full-screen private chat screen for a study room, opened for a result with a room id and
 * name passed as intent extras. A tools bar at the bottom slides in and out: a Handler message
 * with what equal to 1 arrives 3 seconds after resetHideTimer and hides the bar, and taps on the
 * root view toggle it. The camera, photo and leave actions go through a PrivateChatStatusCenter,
 * which is built only when a room id is present. Its callback sets RESULT_OK and finishes the
 * activity. A Close state on the shared tuition-room status LiveData forces an exit through the
 * same status center.
 */
package com.fenrozo.business.studyroom.privatechat

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.common.getAppString
import app.util.ScreenUtils
import ui.antishake.ViewClickKt
import app.assistant.VoiceAssistant
import app.classroom.config.TuitionRoomManager
import k.c0.a.s.switchmap.PrivateChatStatusCenter
import k.c0.a.s.track.RoomTracker
import app.dialog2.ActionPopup
import app.dialog2.DialogConfigKt.dialogConfig
import app.service.locator.ServiceLocator
import app.albedor.EventBuilder
import app.privatechat2.PrivateChatState
import com.fenrozo.common.uistandard.floatwindow.StickModel as DragMode
import app.floatwindow.FloatPosition
import app.statusbar.StatusBarUtils
import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.floatwindow.DragView

class PrivateChatActivity : BaseActivity(), View.OnClickListener {

    /**
     * Handed to the status center in initStatusCenter.
     */
    private val roomPresenter = RoomTracker(this)

    // 隐藏工具栏
    private val hideHandler: Handler = Handler(Handler.Callback {
        // Only message code 1 is handled here; returning false for any other code leaves it to the
        // Handler's default handling.
        if (it.what == 1) {
            // While the tools container reports loading, the 3-second delay is restarted instead
            // of hiding the bar mid-operation.
            if (findViewById<PrivateChatToolsContainer>(R.id.tools_container).isLoading) {
                resetHideTimer()
            } else {
                hideToolsContainer()
            }
            true
        } else {
            false
        }
    })

    private lateinit var privateChatStatusCenter: PrivateChatStatusCenter
    /**
     * Kept so showLeaveDialog can skip opening a second popup while one is still showing.
     */
    private var leaveDialog: ActionPopup? = null
    /**
     * Holds the slide-in animation started by showToolsContainer, which cancels the previous one
     * first.
     */
    private var hideAnimator: ValueAnimator? = null
    /**
     * Holds the slide-out animation from hideToolsContainer; the camera and photo actions cancel
     * it so the bar is not made invisible during use.
     */
    private var showAnimator: ValueAnimator? = null

    /**
     * Null states and states other than the three listed are ignored, and only Close acts.
     */
    private val statusObserver = Observer<PrivateChatState?> {
        if (null != it) {
            when (it) {
                PrivateChatState.Open -> {
                    Logger.i(
                        "PrivateChatActivity",
                        "TuitionRoomStatusCenter observerPrivateChatViewModel open"
                    )
                }

                PrivateChatState.InProgress -> {
                    Logger.i(
                        "PrivateChatActivity",
                        "TuitionRoomStatusCenter observerPrivateChatViewModel InProgress"
                    )
                }

                PrivateChatState.Close -> {
                    Logger.i(
                        "PrivateChatActivity",
                        "TuitionRoomStatusCenter observerPrivateChatViewModel close"
                    )
                    // 关闭了私教
                    privateChatStatusCenter.forceExitPrivateChat()

                }

                else -> {
                }
            }
        }
    }

    /**
     * An empty string here makes initStatusCenter skip creating the status center.
     */
    private var roomId = ""
    private var roomName = ""
    /**
     * Caches the grade label after the first lookup in fetchGradeText.
     */
    private var gradeText = ""

    private val viewModel: PrivateChatViewModel by viewModels()

    override fun getLayoutId() = R.layout.studyroom_activity_private_chat

    override fun initViews() {
        // A missing extra falls back to an empty string rather than null.
        roomId = intent.getStringExtra(EXTRA_ROOM_KEY) ?: ""
        roomName = intent.getStringExtra(EXTRA_ROOM_NAME) ?: ""
    }

    override fun initStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(this)
        StatusBarUtils.setFullScreen(this)
    }

    override fun initData() {
        // Leave stops the pending hide so the bar stays up while the dialog is open; the dialog's
        // dismiss action restarts the timer.
        findViewById<PrivateChatToolsContainer>(R.id.tools_container).apply {
            setOnLeaveClickListener {
                hideHandler.removeMessages(1)
                showLeaveDialog()
            }
            setOnSwitchCameraClickListener {
                showAnimator?.cancel()
                resetHideTimer()
                privateChatStatusCenter.switchCamera()
            }
            setOnTakePhotoClickListener {
                showAnimator?.cancel()
                resetHideTimer()
                privateChatStatusCenter.submitTakePhoto(this@PrivateChatActivity)
            }
        }

        // Root taps pass through the anti-shake wrapper before reaching onClick.
        ViewClickKt.setUnShakeOnClickListener(findViewById<FrameLayout>(R.id.root_view), this)

        // The status is observed only if TuitionRoomManager holds a privateChatViewModel;
        // otherwise no Close state is received.
        observeViewModel()
        resetHideTimer()
    }

    override fun setupLoadView() {
        super.setupLoadView()
        ScreenUtils.keepScreenOn(this)

        // 初始化拖动视图配置
        findViewById<DragView>(R.id.drag_view)?.apply {
            updateConfig {
                // The top margin adds the status bar height, converted by dividing pixels by
                // density and rounding with +0.5; for example, 72 px at density 3.0 gives 24.5,
                // which becomes 24, so the margins are (20, 44).
                margins = (Pair(20, 20 + (StatusBarUtils.getStatusBarHeight(this@PrivateChatActivity) / BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()))
                floatPosition = FloatPosition.END_TOP
                dragMode = DragMode.AUTO
            }
        }

        initStatusCenter()

        viewModel.playEnterTipOnce()
    }

    /**
     * Each time the screen becomes visible again, the bar is shown and the hide countdown is
     * restarted.
     */
    override fun onStart() {
        super.onStart()
        showToolsContainer()
        resetHideTimer()
    }

    override fun onStop() {
        super.onStop()
        VoiceAssistant.cancelSpeak("teacher_invite_private_chat_tts")
        // Drops the pending hide so it cannot fire while the activity is stopped.
        hideHandler.removeMessages(1)
    }

    /**
     * Back does nothing, so the screen is left only through the leave dialog or the status center
     * callback.
     */
    override fun onBackPressed() {
        // Disable back button
    }

    /**
     * 显示工具栏
     */
    private fun showToolsContainer() {
        hideAnimator?.cancel()
        // Animates translationY from the container's full height to 0, sliding it up from just
        // below its resting place; before layout the height is 0 and nothing visibly moves.
        hideAnimator = ObjectAnimator.ofFloat(
            findViewById<PrivateChatToolsContainer>(R.id.tools_container),
            "translationY",
            findViewById<FrameLayout>(R.id.tools_container).height.toFloat(),
            0f,
        ).apply {
            duration = 300L
            interpolator = DecelerateInterpolator(2f)
            start()
        }
        findViewById<View>(R.id.tools_container).visibility = View.VISIBLE
    }

    /**
     * 隐藏工具栏
     */
    private fun hideToolsContainer() {
        // Already hidden bars return early, so repeated hide messages do not restart an animation.
        if (findViewById<View>(R.id.tools_container).visibility != View.VISIBLE) return
        showAnimator?.cancel()
        showAnimator = ObjectAnimator.ofFloat(
            findViewById<PrivateChatToolsContainer>(R.id.tools_container),
            "translationY",
            0f,
            findViewById<FrameLayout>(R.id.tools_container).height.toFloat(),
        ).apply {
            duration = 300L
            interpolator = DecelerateInterpolator(2f)
            addListener(object : Animator.AnimatorListener {
                private var canceled = false
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Android calls onAnimationEnd after onAnimationCancel as well, so this flag
                    // keeps a cancelled slide-out from setting the bar to INVISIBLE.
                    if (canceled) return
                    findViewById<View>(R.id.tools_container).visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 根据学生UserInfo获取年级
     */
    private fun fetchGradeText(): String {
        // A cached non-empty label is returned directly; if the resource string is empty, the
        // lookup repeats on every call.
        if (gradeText.isNotEmpty()) {
            return gradeText
        }
        val userService = ServiceLocator.getService(IUserService::class.java)
        var grade = userService.getUserGrade()
        // A grade of zero or below is treated as 1, so a user with grade 0 gets the label for
        // grade 1.
        grade = if (grade > 0) {
            grade
        } else {
            1
        }
        gradeText = userService.getGradeResId(grade).getAppString()

        return gradeText
    }


    // 观察ViewModel中的数据
    private fun observeViewModel() {
        // 观察私教聊天状态变化
        TuitionRoomManager.privateChatViewModel?.statusLiveData?.observe(this, statusObserver)
    }

    /**
     * 初始化状态中心
     */
    private fun initStatusCenter() {
        // Without a room id, the lateinit status center is left unset.
        if (roomId.isEmpty()) {
            return
        }

        // The status center receives the tools bar and the teacher, whiteboard, keynote and small
        // containers to drive; the trailing lambda is its finish callback.
        privateChatStatusCenter = PrivateChatStatusCenter(
            this,
            roomPresenter,
            roomId,
            findViewById(R.id.tools_container),
            findViewById(R.id.fl_teacher_container),
            findViewById(R.id.fl_whiteboard_container),
            findViewById(R.id.fl_keynote_container),
            findViewById(R.id.small_container),
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Starts the status center's own observation once it is fully constructed.
        privateChatStatusCenter.observeLiveData()
    }

    /**
     * 重置隐藏计时器
     */
    private fun resetHideTimer() {
        // Removing before sending keeps at most one pending hide, so each call moves the hide to
        // 3000 ms after the latest interaction.
        hideHandler.removeMessages(1)
        hideHandler.sendEmptyMessageDelayed(1, 3000L)
    }

    /**
     * 显示离开对话框
     */
    private fun showLeaveDialog() {
        // Returns if the previous popup is still showing, which avoids stacking leave dialogs.
        if (leaveDialog?.isShowing == true) return
        dialogConfig {
            it.titleRes = R.string.studyroom_dialog_leave_answer_subtitle
            it.optionRes = R.string.studyroom_dialog_leave_answer_title
            // Confirming leaves through exitPrivateChat, unlike the forced exit used on a Close
            // state.
            it.optionAction = {
                privateChatStatusCenter.exitPrivateChat()
            }
            it.dismissAction = {
                resetHideTimer()
            }
            // The popup is anchored at the shut-down button and stored for the isShowing check
            // above.
            leaveDialog = it.show(findViewById<Button>(R.id.shut_down_btn))
        }
    }

    /**
     * Adds room id, room name and the student's grade label to every tracked event from this
     * screen.
     */
    override fun handleTrackEvent(eb: EventBuilder) {
        super.handleTrackEvent(eb)
        eb.putString("room_id", roomId)
        eb.putString("room_name", roomName)
        eb.putString("grade", fetchGradeText())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.root_view -> {
                // Hiding needs no timer, while showing restarts the countdown so the bar hides
                // again after 3 seconds.
                if (findViewById<View>(R.id.tools_container).visibility == View.VISIBLE) {
                    hideToolsContainer()
                } else {
                    showToolsContainer()
                    resetHideTimer()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_ROOM_KEY = "extra_room_id"
        private const val EXTRA_ROOM_NAME = "extra_room_name"

        /**
         * 启动私教聊天Activity
         * @param activity 调用的 Activity
         * @param requestCode 请求码
         * @param roomId 教室ID
         * @param roomName 教室名称（用于埋点）
         */
        fun start(activity: Activity, requestCode: Int, roomId: String, roomName: String) {
            // Started for a result so the caller receives RESULT_OK when the status center
            // callback finishes this activity.
            val intent = Intent(activity, PrivateChatActivity::class.java).apply {
                putExtra(EXTRA_ROOM_KEY, roomId)
                putExtra(EXTRA_ROOM_NAME, roomName)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
