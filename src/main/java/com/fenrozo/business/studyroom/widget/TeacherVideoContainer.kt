/*
 * Inflates the teacher panel and keeps it in step with a shared TeacherViewModel. Public methods
 * only forward commands (mode, connection, private chat, views to show) to the view model.
 * LiveData observers registered during construction turn the view model's state back into child
 * visibility and into which container holds each video, board or keynote view. The view model
 * comes from the nearest ViewModelStoreOwner, so any code using the same owner gets the same
 * instance and state. Only the microphone volume is tracked locally, and repeated values are
 * filtered out.
 */
package com.fenrozo.business.studyroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.time.TimeFormatter.INSTANCE as TimeFormatter
import app.classroom.config.TuitionRoomManager
import ui.antishake.ViewClickKt.bindUnShake
import app.onlineclass.studyroom.ResUtils.getString as getAppString
import app.common.findContextOfType
import app.common.getLifecycleOwnerFromContext
import app.util.ImageUtils.buildResourceUri
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.studyroom.viewmodel.TeacherViewModel
import com.fenrozo.commonbusiness.uhdi.textview.UHDINumberTextView
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundConstraintLayout
import com.cyrerio.uikit.roundview.RoundFrameLayout
import com.cyrerio.uikit.roundview.RoundLinearLayout

/**
 * Clicks on the root frame come in through View.OnClickListener; every other change reaches the
 * layout through the view model observers set up in init.
 */
class TeacherVideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FixedRatioContainer(context, attrs, defStyleAttr), View.OnClickListener {

    private val TAG = "TeacherVideoContainer"
    /**
     * Assigned only in initView, and only when the context resolves to a ViewModelStoreOwner;
     * nearly every method reads it, so the panel must be built from such a context.
     */
    private lateinit var teacherViewModel: TeacherViewModel
    /**
     * Caches the first child seen in the keynote container and is never cleared, so getKeynoteView
     * can re-send the last known keynote view even after the container has been emptied.
     */
    private var keynoteView: View? = null

    /**
     * Kotlin runs initializers in declaration order, so this block runs before
     * lastMicrophoneVolume and onTeacherVideoClick further down get their initial values; code
     * reached from initView must not depend on them.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaches the inflated layout to this view, which is what lets every later findViewById
        // call find the child containers.
        LayoutInflater.from(context).inflate(R.layout.studyroom_layout_teacher, this, true)

        // NewInstanceFactory builds TeacherViewModel through its no-argument constructor; get
        // returns the existing instance when the owner's store already holds one.
        findContextOfType(context, ViewModelStoreOwner::class.java)?.let {
            teacherViewModel =
                ViewModelProvider(it, ViewModelProvider.NewInstanceFactory()).get(
                    TeacherViewModel::class.java
                )
        }

        // 设置监听
        setupClickListener()

        // Has to run after the view model is assigned, because each observer registration reads
        // teacherViewModel.
        observeViewModel()
    }


    private fun observeViewModel() {
        // With no LifecycleOwner nothing is observed: commands still reach the view model, but the
        // layout never reacts to them. LiveData only delivers values while the owner is at least
        // started.
        getLifecycleOwnerFromContext(context)?.let { owner ->
            teacherViewModel.action.observe(owner, ::updateRoomStatus)
            teacherViewModel.board.observe(owner, ::updateCourseWareStatus)
            teacherViewModel.connection.observe(owner, ::updateConnectStatus)
            teacherViewModel.enabled.observe(owner, ::setPrivateChatVisible)
            // A null preview empties the video container. A non-null view is moved into it unless
            // it is currently a child of the keynote container.
            teacherViewModel.previewView.observe(owner) { view ->
                if (view == null) {
                    findViewById<FrameLayout>(R.id.fl_teacher_video_container).removeAllViews()
                    return@observe
                }

                // 避免重复 add
                if (view.parent != null) {
                    // For example, if the same preview view was earlier placed in the keynote
                    // container through secondaryView, a new emission leaves it there instead of
                    // pulling it back into the video slot.
                    if (view.parent == findViewById<FrameLayout>(R.id.fl_teacher_keynote_container)) {
                        // 已挂在课件容器中时不移动
                        return@observe
                    }
                    (view.parent as ViewGroup).removeView(view)
                }

                // Clearing before adding keeps the video container at one child, even when a
                // different preview view replaces the old one.
                findViewById<FrameLayout>(R.id.fl_teacher_video_container).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_teacher_video_container).addView(view)
            }
            // A null board view empties the board container. Otherwise the view is detached from
            // wherever it sits and appended; the container is not cleared first, so earlier board
            // views stay in place.
            teacherViewModel.primaryView.observe(owner) { view ->
                if (view == null) {
                    findViewById<FrameLayout>(R.id.fl_teacher_board_container).removeAllViews()
                    return@observe
                }

                // 避免重复 add
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }

                if (findViewById<FrameLayout>(R.id.fl_teacher_board_container).indexOfChild(view) != -1) {
                    return@observe
                }

                findViewById<FrameLayout>(R.id.fl_teacher_board_container).addView(view)
            }
            // A null keynote view empties the keynote container. A non-null one is detached from
            // its parent and becomes the container's only child.
            teacherViewModel.secondaryView.observe(owner) { view ->
                if (view == null) {
                    findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).removeAllViews()
                }
                if (view != null) {
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).removeAllViews()
                    findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).addView(view)
                }
            }
            teacherViewModel.teacherName.observe(owner) { name ->
                findViewById<UHDITextView>(R.id.tv_teacher_nick_name).text = name
            }
        }
    }

    /**
     * True shows the mic group, the status text and the animated private-chat icon; false hides
     * all three.
     */
    private fun setPrivateChatVisible(isPrivateChat: Boolean) {
        if (isPrivateChat) {
            findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.VISIBLE
            findViewById<UHDITextView>(R.id.txv_teacher_status).visibility = View.VISIBLE
            findViewById<UHDITextView>(R.id.txv_teacher_status).text =
                getAppString(R.string.studyroom_private_chat_answer)
            findViewById<UHDITextView>(R.id.txv_teacher_status).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(R.id.iv_student_private_chat).visibility = View.VISIBLE
            // A new controller is built only when no animation is running, so repeated true
            // emissions do not restart the GIF from its first frame.
            if (findViewById<SimpleDraweeView>(R.id.iv_student_private_chat).controller?.animatable?.isRunning != true) {
                val draweeController = Fresco.newDraweeControllerBuilder().apply {
                    setUri(
                        buildResourceUri(
                            context,
                            R.drawable.studyroom_icon_private_chat
                        )
                    )
                    autoPlayAnimations = true
                }.build()
                findViewById<SimpleDraweeView>(R.id.iv_student_private_chat).controller =
                    draweeController
            }
            Logger.i(TAG, "mIsPrivateChat true")
        } else {
            findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.GONE
            findViewById<UHDITextView>(R.id.txv_teacher_status).visibility = View.GONE
            findViewById<SimpleDraweeView>(R.id.iv_student_private_chat).visibility = View.GONE
            Logger.i(TAG, "mIsPrivateChat false")
        }
    }

    // 获取当前老师是否为视频模式
    fun isVideoMode(): Boolean {
        // Returns false while the board value has never been set (null).
        return teacherViewModel.board.value == TeacherViewModel.ContentType.VIDEO
    }

    // 老师是否在麦上（私聊答疑中）
    fun isTeacherOnMic(): Boolean = teacherViewModel.enabled.value == true

    // 获取当前老师是否为离开模式
    fun isRoomLeave(): Boolean {
        // Also gates onClick, so the expand callback never fires while the teacher is in LEAVE.
        return teacherViewModel.action.value == TeacherViewModel.TeacherAction.LEAVE
    }

    // 重置各子 view 的显示状态
    private fun resetViews() {
        findViewById<UHDITextView>(R.id.tv_connecting).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fl_teacher_video_container).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).visibility =
            View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_teacher_board_container).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.fl_teacher_leave_container).visibility = View.GONE
        findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.GONE
        findViewById<RoundLinearLayout>(R.id.ll_time_container).visibility = View.GONE
        findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility = View.GONE
    }

    /**
     * Passed to the course-ware view model in addKeynoteView so it can place the keynote view
     * inside this container.
     */
    fun getKeynoteContainer(): ViewGroup {
        Logger.i(TAG, "TeacherVideoContainer getKeynoteContainer")
        return findViewById(R.id.fl_teacher_keynote_container)
    }

    /**
     * Returns nothing: it routes the container's first child through setSecondaryView. For
     * example, with child K present, keynoteView becomes K and the secondaryView observer detaches
     * K, clears the container and adds K back. With no children, the cached keynoteView, if any,
     * is re-sent.
     */
    fun getKeynoteView() {
        findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).childCount.apply {
            if (this > 0) {
                keynoteView =
                    findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).getChildAt(0)
            }
            keynoteView?.let {
                teacherViewModel.setSecondaryView(it)
            }
            Logger.i(TAG, "TeacherVideoContainer getKeynoteContainer childCount:$this keynoteView:$keynoteView")
        }
    }

    // 开始私聊
    fun startPrivateChat() {
        Logger.i(TAG, "TeacherVideoContainer startPrivateChat")
        // The panel only changes when the view model's enabled value reaches setPrivateChatVisible
        // through its observer.
        teacherViewModel.enable()
    }

    // 结束私聊
    fun stopPrivateChat() {
        Logger.i(TAG, "TeacherVideoContainer stopPrivateChat")
        teacherViewModel.disable()
    }

    // 切换到回答模式
    fun switch2AnswerMode() {
        Logger.i(TAG, "TeacherVideoContainer switch2AnswerMode")
        teacherViewModel.showAnswer()
    }

    // 房间连接成功
    fun resetRoomState() {
        // Despite the name, this only marks the view model connected; the CONNECTED branch of
        // updateConnectStatus then rebuilds the panel.
        teacherViewModel.markConnected()
    }

    // 房间连接中
    fun showConnectingUI() {
        Logger.i(TAG, "TeacherVideoContainer showConnectingUI")
        teacherViewModel.markConnecting()
    }

    // 切换到学习
    fun switch2LeanMode() {
        Logger.i(TAG, "TeacherVideoContainer switch2LeanMode")
        teacherViewModel.showLearn()
    }

    // 切换到离开
    fun switch2LeaveMode() {
        Logger.i(TAG, "TeacherVideoContainer switch2LeaveMode")
        teacherViewModel.showLeave()
    }

    // 切换到画板
    fun switchBoardMode() {
        Logger.i(TAG, "TeacherVideoContainer switchBoardModel")
        teacherViewModel.showWhiteBoard()
    }

    fun switchVideoModel() {
        Logger.i(TAG, "TeacherVideoContainer switchVideoModel")
        teacherViewModel.showVideo()
    }

    /**
     * The -1 starting value makes the first reported volume, including 0, always take effect.
     */
    private var lastMicrophoneVolume: Int = -1

    // 老师话筒切换到 说话
    private fun switchMicLive() {
        findViewById<ImageView>(R.id.iv_teacher_mic_static).visibility = View.INVISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_teacher_mic).visibility = View.VISIBLE
        if (findViewById<SimpleDraweeView>(R.id.iv_teacher_mic).controller?.animatable?.isRunning != true) {
            val draweeController = Fresco.newDraweeControllerBuilder().apply {
                setUri(
                    buildResourceUri(
                        context,
                        R.drawable.studyroom_mic_gif
                    )
                )
                autoPlayAnimations = true
            }.build()
            findViewById<SimpleDraweeView>(R.id.iv_teacher_mic).controller =
                draweeController
        }
    }

    // 老师话筒切换到 静音
    fun switchMicMute() {
        findViewById<ImageView>(R.id.iv_teacher_mic_static).setImageResource(R.drawable.studyroom_icon_mute)
        findViewById<ImageView>(R.id.iv_teacher_mic_static).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_teacher_mic).visibility = View.GONE
        findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.GONE
        Logger.i(TAG, "TeacherVideoContainer switchMicMute")
    }

    // 老师话筒切换到 无声
    private fun switchMicSilence() {
        // Shows the small static mic icon. The animated view becomes INVISIBLE rather than GONE,
        // so it keeps its layout space.
        findViewById<ImageView>(R.id.iv_teacher_mic_static).setImageResource(R.drawable.studyroom_icon_mic_small)
        findViewById<ImageView>(R.id.iv_teacher_mic_static).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_teacher_mic).visibility = View.INVISIBLE
    }

    /**
     * Only changes between calls matter. For example, 0 shows the silent icon, 30 switches to the
     * animation, 45 calls switchMicLive again without restarting the GIF, and a second 45 returns
     * early.
     */
    fun setMicVolumeChange(microphoneVolume: Int) {
        Logger.i(TAG, "TeacherVideoContainer microphoneVolume: $microphoneVolume")
        if (microphoneVolume == lastMicrophoneVolume) {
            Logger.i(TAG, "TeacherVideoContainer microphoneVolume is lastMicrophoneVolume")
            return
        }
        if (microphoneVolume == 0) {
            Logger.i(TAG, "TeacherVideoContainer microphoneVolume switchMicSilence")
            switchMicSilence()
        } else {
            Logger.i(TAG, "TeacherVideoContainer microphoneVolume switchMicLive")
            switchMicLive()
        }
        lastMicrophoneVolume = microphoneVolume
    }

    private var onTeacherVideoClick: (() -> Unit)? = null

    /**
     * The expand button is shown only in the WHITE_BOARD plus ANSWER combination, so in practice
     * the callback fires only in that state and never during LEAVE.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_teacher_container_root -> {
                if (findViewById<RoundFrameLayout>(R.id.rfl_expand).isVisible && !isRoomLeave()) {
                    onTeacherVideoClick?.invoke()
                }
            }
        }
    }

    /**
     * Replaces any earlier callback; only the last one set is invoked.
     */
    fun setOnTeacherVideoClick(onTeacherVideoClick: () -> Unit) {
        this.onTeacherVideoClick = onTeacherVideoClick
    }

    /**
     * Only calls leave on the view model; any change on screen comes through the observers.
     */
    fun resetVideoState() {
        teacherViewModel.leave()
    }

    private fun setupClickListener() {
        // Registers this view, through bindUnShake, as the click handler for the root frame;
        // onClick then filters by view id.
        bindUnShake(this@TeacherVideoContainer, findViewById<FrameLayout>(R.id.fl_teacher_container_root))
    }

    /**
     * The view reaches the video container only through the previewView observer, so it is not
     * attached if no LifecycleOwner was found.
     */
    fun bindTeacherVideo(view: View) {
        teacherViewModel.setPreviewView(view)
        Logger.i(TAG, "TeacherVideoContainer binderTeacherVideo")
    }

    /**
     * Other ContentType values leave every visibility as it was. The expand button is shown here
     * only when the action is already ANSWER.
     */
    private fun updateCourseWareStatus(courseWareStatus: TeacherViewModel.ContentType) {
        when (courseWareStatus) {
            TeacherViewModel.ContentType.WHITE_BOARD -> {
                findViewById<FrameLayout>(R.id.fl_teacher_video_container).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.whiteboard_cl).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).visibility =
                    View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_teacher_board_container).visibility = View.VISIBLE
                if (teacherViewModel.action.value == TeacherViewModel.TeacherAction.ANSWER) {
                    findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility = View.VISIBLE
                }
                Logger.i(TAG, "mCourseWareStatus WHITE_BOARD")
            }
            TeacherViewModel.ContentType.VIDEO -> {
                findViewById<FrameLayout>(R.id.fl_teacher_video_container).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.whiteboard_cl).visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).visibility =
                    View.INVISIBLE
                findViewById<FrameLayout>(R.id.fl_teacher_board_container).visibility =
                    View.INVISIBLE
                findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility = View.GONE
                Logger.i(TAG, "mCourseWareStatus VIDEO")
            }
            else -> {}
        }
    }

    /**
     * This check and the one in updateCourseWareStatus read each other's current value, so expand
     * becomes visible whichever of WHITE_BOARD and ANSWER arrives second. ANSWER leaves the mic
     * group as it was, while LEARN and LEAVE hide it.
     */
    private fun updateRoomStatus(roomStatus: TeacherViewModel.TeacherAction) {
        when (roomStatus) {
            TeacherViewModel.TeacherAction.LEARN -> {
                findViewById<FrameLayout>(R.id.fl_teacher_leave_container).visibility = View.GONE
                findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.GONE
                findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility = View.GONE
                Logger.i(TAG, "mRoomStatus LEARN")
            }
            TeacherViewModel.TeacherAction.ANSWER -> {
                findViewById<FrameLayout>(R.id.fl_teacher_leave_container).visibility = View.GONE
                Logger.i(TAG, "mRoomStatus ANSWER")
                if (teacherViewModel.board.value == TeacherViewModel.ContentType.WHITE_BOARD) {
                    findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility =
                        View.VISIBLE
                }
            }
            TeacherViewModel.TeacherAction.LEAVE -> {
                findViewById<FrameLayout>(R.id.fl_teacher_leave_container).visibility = View.VISIBLE
                findViewById<RoundConstraintLayout>(R.id.iv_teacher_mic_vg).visibility = View.GONE
                findViewById<RoundFrameLayout>(R.id.rfl_expand).visibility =
                    View.GONE
                Logger.i(TAG, "mRoomStatus LEAVE")
            }
            else -> {}
        }
    }

    /**
     * Connection changes reset the layout first, so CONNECTED has to re-apply board, action and
     * private-chat state. It falls back to VIDEO, LEARN and false for values that were never set.
     */
    private fun updateConnectStatus(connectStatus: TeacherViewModel.ConnectionState) {
        when (connectStatus) {
            TeacherViewModel.ConnectionState.CONNECTED -> {
                Logger.i(TAG, "mConnectStatus CONNECTED")
                resetViews()
                // 更新数据状态
                val courseWareStatus = teacherViewModel.board.value ?: TeacherViewModel.ContentType.VIDEO
                updateCourseWareStatus(courseWareStatus)
                val roomStatus = teacherViewModel.action.value ?: TeacherViewModel.TeacherAction.LEARN
                updateRoomStatus(roomStatus)
                val isPrivateChat = teacherViewModel.enabled.value ?: false
                setPrivateChatVisible(isPrivateChat)

                // tv_connecting 隐藏
                findViewById<UHDITextView>(R.id.tv_connecting).visibility = View.GONE
                // 显示计时
                setTimeVisible(true)
            }
            // Shows only the connecting text and hides the timer. Board, action and private-chat
            // visuals stay reset until the next CONNECTED.
            TeacherViewModel.ConnectionState.CONNECTING -> {
                Logger.i(TAG, "mConnectStatus CONNECTING")
                resetViews()
                // tv_connecting 显示
                findViewById<UHDITextView>(R.id.tv_connecting).visibility = View.VISIBLE
                // 隐藏计时
                setTimeVisible(false)
            }
            else -> {}
        }
    }

    fun setTeacherNickName(nickName: String) {
        Logger.i(TAG, "TeacherVideoContainer teacherNickName")
        teacherViewModel.setTeacherName(nickName)
    }

    /**
     * The logged count is read before the primaryView observer has added the view.
     */
    fun addBoardView(boardView: View) {
        teacherViewModel.setPrimaryView(boardView)
        Logger.i(
            TAG,
            "TeacherVideoContainer addBoardView childCount:${findViewById<FrameLayout>(R.id.fl_teacher_board_container).childCount}"
        )
    }

    /**
     * The attach runs before getKeynoteView, so whatever it leaves as the container's first child
     * is what gets cached and routed through secondaryView. With no course-ware view model, only
     * an earlier cached keynoteView is re-sent.
     */
    fun addKeynoteView() {
        val manager = TuitionRoomManager.courseWareViewModel
        if (manager != null) {
            manager.attachKeynoteView(getKeynoteContainer())
        }
        getKeynoteView()
        Logger.i(TAG, "TeacherVideoContainer addKeynoteViewToContainer childCount:${findViewById<FrameLayout>(R.id.fl_teacher_keynote_container).childCount}")
    }

    private fun startTimer() {
    }

    /**
     * Takes milliseconds and passes whole seconds; for example, 125999 becomes 125 before
     * formatting.
     */
    fun updateConnectTime(time: Long) {
        findViewById<UHDINumberTextView>(R.id.tv_teacher_connect_time)
            .text = TimeFormatter.formatDuration(time / 1000)
    }

    /**
     * Called with true on CONNECTED and with false on CONNECTING.
     */
    private fun setTimeVisible(visible: Boolean) {
        if (visible) {
            findViewById<RoundLinearLayout>(R.id.ll_time_container).visibility = View.VISIBLE
            startTimer()
        } else {
            findViewById<RoundLinearLayout>(R.id.ll_time_container).visibility = View.GONE
        }
    }
}
