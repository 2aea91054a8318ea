/*
 * Runs the study-room screen: it reads lecture, inviter and token extras, enters the room through
 * TuitionRoomStatusCenter, and reacts to that center's callbacks (joined, enter failure, kick-out,
 * exit) by showing content, toasts, or finishing with a study report. setupLoadView must run
 * before initData, because it creates the lateinit status center that initData calls enterRoom on.
 * initViews wires click and bottom-bar listeners and then starts observing RoomViewModel and the
 * other view models, whose LiveData and flows drive the seat panels, avatar strip, counts,
 * bulletin, praise and vote UI. Bottom-bar answer and page-correct actions stop RTC, open a photo
 * page, and on return run deferred restore actions and restart RTC. Every tracking event is given
 * the room's ids, mode and seat state.
 */
package com.fenrozo.business.studyroom

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import app.service.locator.ServiceLocator as CCG
import app.dialog4.PermissionUtils as PermissionUtil
import app.dialog4.PermissionRequest2 as PermissionRequest
import app.statusbar.StatusBarUtils
import com.bytedance.common.utility.Logger
import com.bytedance.router.SmartRouter
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_tuition_room.proto.`Model_Tuition_Room$TuitionRoom` as TuitionRoom
import com.fenrozo.business.studyroom.answerquestion.AnswerQuestionActivity
import com.fenrozo.business.studyroom.privatechat.PrivateChatActivity
import com.fenrozo.business.studyroom.bean.StudyRoomBean
import com.fenrozo.business.studyroom.bulletin.BulletinBoardFragment
import com.fenrozo.business.studyroom.center.TuitionRoomStatusCenter
import com.fenrozo.business.studyroom.classmate.ClassmateListFragment
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel
import com.fenrozo.business.studyroom.home.page.StudentListFragment
import com.fenrozo.business.studyroom.receicer.HomeWatcherReceiver
import com.fenrozo.business.studyroom.viewmodel.PraiseViewModel
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel
import com.fenrozo.business.studyroom.debug.DebugMessageView
import com.fenrozo.business.studyroom.widget.BottomButtonContainer
import com.fenrozo.business.studyroom.widget.StudentVideoContainer
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.context.guide.NewUserGuideView
import com.fenrozo.commonbusiness.context.network.NetworkStatusViewModel
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R
import app.onlineclass.studyroom.ResUtils
import app.toast.ToastUtil as CustomToastDialog
import app.util.MainThreadPoster.instance as DelayTaskRunner
import app.onlineclass.studyroom.ImageUrlUtils.INSTANCE as ImageUrlUtils
import app.util.NetworkUtils
import app.util.RotationUtils.instance as OrientationUtils
import app.util.ScreenUtils
import common.business.context.dialog.ProgressLoadingDialogFragment
import common.business.context.guide.guideTipLayout
import common.business.context.guide.newUserGuide
import com.fenrozo.commonbusiness.service.debug.IDebugService
import app.prefs.store.NewUserGuidePrefs as GuideSettings
import app.marker.epsilon.EpsilonMarker as LectureRefreshEvent
import base.app.common.event.studyroom.StudyRoomQuitedEvent as RoomExitEvent
import k.c0.c.m.searchmode.SearchMode as SearchPageMode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.studyroom_activity_room.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import app.classroom.status.AvailabilityState as NetworkStatus
import app.classroom.status.CourseTypeLabels as RoomTypes
import studyroom.core.controller.RoomController
import app.classroom.config.TuitionRoomManager.EnterRoomResult
import app.classroom.config.TuitionRoomManager
import app.floatwindow.permission.PermissionHelper
import app.tuition.floatwindow.FloatWindowManager
import app.studyroom.loading.LoadErrorStatus as RoomErrorStateView
import app.studyroom.loading.ListLoadingStatus as RoomLoadingStateView
import app.studyroom.praise.PraiseDialog as PraiseInfo
import app.studyroom.praise.EncourageDialog as PraiseListDialog
import studyroom.core.report.TuitionCommonReporter
import k.c0.a.s.studyroom.ClassmateInviteToastStore.INSTANCE as TuitionToastSettings
import app.studyroom.state.RoomAction as RoomEvent
import app.studyroom.state.RoomMode
import app.studyroom.bulletin.BulletinHandleCenter
import app.tuition.message.BaseTuitionRoomMessage
import k.c0.a.s.track.SubmitTracker as PhotoSubmitTrackCallback
import kotlin.coroutines.Continuation
import k.c0.a.s.track.RoomTracker as RoomTrackCenter
import app.time.TimeFormatter.INSTANCE as TimeUtils
import app.core.voice.card.TtsPlayer
import app.albedor.PageInfo
import app.albedor.EventBuilder as TrackEvent
import app.privatechat2.PrivateChatState as LectureState
import edu.drariza.common.KickOutType
import com.edu.classroom.rx.RxUtils as RxSchedulers
import k.p.c.ballot.ClosedState as VoteCloseMessage
import k.p.c.ballot.EndState as VoteEndMessage
import k.p.c.ballot.IdleState as VoteHideMessage
import k.p.c.ballot.StartState as VoteStartMessage
import java.util.concurrent.TimeUnit

/**
 *@description 上课界面
 */
class RoomActivity : BaseActivity(), View.OnClickListener,
    TuitionRoomStatusCenter.Callback {

    /**
     * Handles the room's dialogs and flows: leave-seat, login, vote, network, enter errors, start
     * learning and lecture switching. It is released in onDestroy.
     */
    val roomController = RoomController(this)
    //网络
    private val networkStatusViewModel: NetworkStatusViewModel by viewModels()
    private val praiseViewModel: PraiseViewModel by viewModels()
    private val roomViewModel: RoomViewModel by viewModels()
    private val studentListViewModel: StudentListViewModel by viewModels()
    /**
     * Built through ClassmateListViewModelFactory instead of the default factory the other
     * activity-scoped view models use.
     */
    private val classmateListViewModel: ClassmateListViewModel by viewModels { ClassmateListViewModelFactory() }

    //课节id
    private var lectureId: Long = 0
    //邀请入班拿token
    private var invitedToken: String = ""
    /**
     * When true, onRoomInfoLoaded calls requestMic("enterRoomSuccess") as soon as the room is
     * joined. It is read from the launch intent and from a new intent for a different lecture.
     */
    private var needRequestMic: Boolean = false
    /**
     * Inviter id from "from_user_id". It is passed to enterRoom and reloadRoom, and onNewIntent
     * compares it to decide whether a new intent targets the room already shown.
     */
    private var fromUserId: Long = 0
    /**
     * A single tracker shared with the status center, the bottom bar, the float window, the praise
     * dialog and the photo pages, so their reports carry the same page context.
     */
    private val roomTrackCenter = RoomTrackCenter(this)
    /**
     * Assigned in setupLoadView. Reading it earlier, from initData or a listener, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tuitionRoomStatusCenter: TuitionRoomStatusCenter
    /**
     * Count shown in tv_student_count and used when redrawing avatars. onStudentCountChanged sets
     * it to reportedStudentCount, minus one while the user is not on a seat.
     */
    private var studentCount = 1
    // Last count above one that was reported, before the off-seat decrement.
    private var reportedStudentCount = 1
    /**
     * Filled with the eight seat views in setupLoadView. Its size is the full-room threshold in
     * checkCameraAndMicPermission.
     */
    private var studentVideoContainers: List<StudentVideoContainer> = listOf()
    /**
     * Defaults to "push" unless extra_from_source is given. It goes into the study report bean and
     * into every tracking event as "source".
     */
    private var fromSource = "push"
    /**
     * Last private-chat state seen by lectureStatusObserver. It makes the chat page open once per
     * InProgress, and makes the reroute on Close happen only after an InProgress.
     */
    private var wasInProgress = false
    private var answerQuestionOpened = false
    var voteJob: Job? = null
    private val homeWatcherReceiver = HomeWatcherReceiver(this)
    /**
     * Fetched once when the activity is constructed. requestMic and getCurrentUserInfo read
     * isLogin from it on every call.
     */
    private val loginService: ILoginService = CCG.getService(ILoginService::class.java)
    /**
     * Lazy, so the center is built on the first room message, after the activity exists.
     */
    private val bulletinHandleCenter by lazy { BulletinHandleCenter(this) }
    /**
     * Each room message is read out once and the hidden ones count as unread on the bulletin
     * board; handled messages are marked consumed (isFlag) so that no later update counts them again.
     */
    private val roomMessageObserver = Observer<ArrayList<BaseTuitionRoomMessage>> { messages ->
        messages.lastOrNull()?.takeIf { !it.isFlag }?.let { bulletinHandleCenter.onMessageArrived(it) }
        // Receives the whole list on every update, including messages flagged on earlier updates;
        // only the newest unflagged one also goes to onMessageArrived above.
        bulletinHandleCenter.handleMessages(messages)
        // Flagging after both calls means a message redelivered in the next list is not announced
        // again.
        messages.forEach { it.isFlag = true }
    }

    /**
     * Parses the intent extras into fields first, so that the enterRoom call at the end receives
     * them. Absent extras leave the defaults: 0, false, "push" and "".
     */
    override fun initData() {
        // Initialised before anything reads its roomControlViewModel, privateChatViewModel or
        // messageBlockViewModel.
        TuitionRoomManager.init(application)
        if (intent.hasExtra("from_user_id")) {
            fromUserId = intent.getLongExtra("from_user_id", 0)
            Logger.i("RoomActivity", "RoomActivity initData fromUserId:$fromUserId")
        }
        if (intent.hasExtra("lectureId")) {
            // The lecture id arrives as a string. "9001" becomes 9001; a missing or non-numeric
            // value such as "abc" becomes 0.
            lectureId =
                intent.getStringExtra("lectureId")?.toLongOrNull() ?: 0L

            // Float-window tracking is bound here only when a lectureId extra exists.
            // updateLectureId and onNewIntent rebind it later.
            FloatWindowManager.initTracking(lectureId, fromUserId, roomTrackCenter)

            Logger.i("RoomActivity", "RoomActivity initData lectureId:$lectureId")
        }

        if (intent.hasExtra("extra_need_request_mic")) {
            needRequestMic = intent.getBooleanExtra("extra_need_request_mic", false)
        }
        if (intent.hasExtra("extra_from_source")) {
            // A null string keeps the current value, "push" by default.
            fromSource = intent.getStringExtra("extra_from_source") ?: fromSource
        }
        //邀请入班拿token
        if (intent.hasExtra("invited_token")) {
            invitedToken = intent.getStringExtra("invited_token") ?: ""
            // Only whether a token exists is logged: "***" for a non-empty token and an empty
            // string otherwise.
            Logger.i(
                "RoomActivity",
                "RoomActivity initData invitedToken:" + if (invitedToken.isEmpty()) "" else "***"
            )
        }
        // Runs even without a lectureId extra, in which case it enters with lecture 0.
        tuitionRoomStatusCenter.enterRoom(lectureId, fromUserId, invitedToken)
    }

    override fun initStatusBar() {
        //沉浸式
        StatusBarUtils.setImmersive(this, tool_bar)
        StatusBarUtils.setStatusBarColor(this, ResUtils.getColor(R.color.studyroom_color_121741))
    }

    override fun initViews() {
        listOf(
            tv_study_duration, rll_count_container, sl_avatar, rv_start_learning,
            bt_start_learning, fb_invite_classmate
        ).forEach { it.setOnClickListener(this) }
        // Back on the toolbar takes the same path as the system back key, including the leave-seat
        // dialog while on a seat.
        tool_bar.setBackAction {
            onBackPressed()
        }
        // The drawer is locked closed (setupLoadView), so it opens only through explicit
        // openDrawer calls like this one.
        rll_more_message.setOnClickListener {
            //点击进入布告栏
            showFragment(BulletinBoardFragment(), "StudyRoomBulletinBoardFragment")
            drawer_layout.openDrawer(Gravity.RIGHT)
            // Setting seatingTime to 0 below makes the seatingTime observer hide
            // tv_new_message_ic, because it shows the dot only for values above 0.
            roomTrackCenter.reportInformsShow()
            //点开之后 消 dot
            roomViewModel.seatingTime.value = 0L
        }

        bbc_bottom_button_container.setActionListener(object : BottomButtonContainer.Listener {
            override fun onHandUpCancelled(auto: Boolean) {
                setVoiceEnabled()
            }

            // Streams stop first. If the bar still reports the user on a seat, setMicOpen is then
            // called with no argument.
            override fun onLeaveSeat() {
                //退出房间
                tuitionRoomStatusCenter.stopStreams()
                if (bbc_bottom_button_container.isOnTheSeat()) {
                    tuitionRoomStatusCenter.setMicOpen()
                }
            }

            override fun onRequestMic() {
                //申请上麦
                requestMic("bottomButton")
            }

            // Same call as setVoiceEnabled() with its default, so the mic is switched off.
            override fun onSeatRequestCancelled() {
                setVoiceEnabled(false)
            }

            override fun onCameraSwitch() {
                tuitionRoomStatusCenter.switchCamera()
            }

            override fun onCameraToggled(enable: Boolean) {
                tuitionRoomStatusCenter.setCameraEnabled(enable)
                // Each toggle is tracked with the new camera state.
                roomTrackCenter.reportCameraSwitch(enable)
            }

            // Builds two deferred actions before leaving for the photo-submit page. If on a seat,
            // the bar is reset to idle now and the action later exits private chat when finishLive
            // is true. If a hand-up is pending, voice is turned off now and the action later sets
            // bar status 9. RTC stops, and 300 ms later any hand-up is cancelled and the page
            // opens. leaveAction is passed as the voice action and restoreAction as the seat
            // action, so they run in that order.
            override fun onAnswerChanged(finishLive: Boolean) {
                var restoreAction: (() -> Unit)? = null
                if (bbc_bottom_button_container.isOnTheSeat()) {
                    bbc_bottom_button_container.resetToIdle()
                    restoreAction = {
                        if (finishLive) {
                            bbc_bottom_button_container.exitPrivateChat()
                        }
                    }
                }
                var leaveAction: (() -> Unit)? = null
                if (bbc_bottom_button_container.isHandsUpPending()) {
                    setVoiceEnabled()
                    leaveAction = {
                        bbc_bottom_button_container.setStatus(9)
                    }
                }
                // Paired with startRtc in startTakePhotoSubmit's onSuccess and onCancel, which
                // restart RTC whichever way the page closes.
                TuitionRoomManager.roomControlViewModel?.stopRtc()
                // Keyed to this activity, so onDestroy's removeCallbacks(this) drops the task if
                // the page is destroyed within the 300 ms.
                DelayTaskRunner.postDelayed(this@RoomActivity, 300L) {
                    if (tuitionRoomStatusCenter.isHandUp()) {//如果是举手状态
                        tuitionRoomStatusCenter.cancelHandUp()
                    }
                    startTakePhotoSubmit(leaveAction, restoreAction)
                }
            }

            // Same flow as onAnswerChanged, but it opens the page-correct search page. While on a
            // seat it also sets searching true and isOnSeat false until return. Its restore action
            // clears searching but does not set isOnSeat back.
            override fun onPageCorrectToggled(finishLive: Boolean) {
                var restoreAction: (() -> Unit)? = null
                if (bbc_bottom_button_container.isOnTheSeat()) {
                    bbc_bottom_button_container.resetToIdle()
                    restoreAction = {
                        if (finishLive) {
                            bbc_bottom_button_container.exitPrivateChat()
                        }
                        roomViewModel.searching = false
                    }
                    roomViewModel.searching = true
                    // false flips the UI to the start-learning panel through the isOnSeat
                    // observer, and makes requestMic return at once while the page is away.
                    roomViewModel.isOnSeat.value = false
                }
                var leaveAction: (() -> Unit)? = null
                if (bbc_bottom_button_container.isHandsUpPending()) {
                    setVoiceEnabled()
                    leaveAction = {
                        bbc_bottom_button_container.setStatus(9)
                    }
                }
                TuitionRoomManager.roomControlViewModel?.stopRtc()
                DelayTaskRunner.postDelayed(this@RoomActivity, 300L) {
                    startPhotoSearch(leaveAction, restoreAction)
                    // Starts the stay timer that onFinish in startPhotoSearch reports through
                    // reportPhotoPageStay.
                    roomTrackCenter.startPhotoPageStay()
                }
            }
        })

        // Tapping the teacher video opens the answer page, but only when canRequestMic allows it.
        tvc_teacher.setOnTeacherVideoClick {
            openAnswerQuestion()
        }
        // Observers are attached last, after all listeners are set.
        observeViewModels()
    }

    override fun getLayoutId(): Int = R.layout.studyroom_activity_room

    /**
     * fl_content is the load target. isContentVisible checks its visibility, so back handling and
     * the network banner depend on whether loading has finished.
     */
    override fun getLoadTargetView(): View? = fl_content

    /**
     * Order matters. The load status views are installed first; the eight seat containers must
     * exist before the status center is built with them; the callback and lifecycle observer are
     * attached last.
     */
    override fun setupLoadView() {
        super.setupLoadView()
        // Cleared again in onDestroy.
        ScreenUtils.keepScreenOn(this)
        initTrackingCallbacks()
        loadCoverImage()
        // The debug layer shows only when the debug service exists and its flag is true; a null
        // service counts as false.
        if (CCG.getService(IDebugService::class.java)?.isVideoDebugLayerShow == true) {
            debug_message_view.visibility = View.VISIBLE
        }
        studentVideoContainers = listOf(
            svc_stu1, svc_stu2, svc_stu3, svc_stu4, svc_stu5, svc_stu6, svc_stu7, svc_stu8
        )
        // An empty seat's mic tap goes through the same checks as the bottom button, tagged
        // "emptySeat".
        studentVideoContainers.forEach { it.setRequestMicClick { requestMic("emptySeat") } }
        tuitionRoomStatusCenter =
                TuitionRoomStatusCenter(
                    this,
                    tvc_teacher,
                    studentVideoContainers,
                    bbc_bottom_button_container,
                    debug_message_view,
                    roomTrackCenter,
                    TuitionCommonReporter(this)
                    )

        // Routes the center's events to this activity's overrides: onTuitionRoomJoined,
        // onEnterFail, onKickedOut, leaveRoom and the others.
        tuitionRoomStatusCenter.setCallback(this)
        // Gives the center this activity's lifecycle events.
        lifecycle.addObserver(tuitionRoomStatusCenter)
        bbc_bottom_button_container.setRoomTrackCenter(roomTrackCenter)
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open. Code still opens it
        // for the bulletin, student and classmate lists.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * While loading or showing an error, back is the default. With content visible and on a seat,
     * the leave-seat dialog shows and the time since studyStartTime is reported in whole seconds.
     * Off the seat, the room is exited directly.
     */
    override fun onBackPressed() {
        if (isContentVisible()) {
            if (roomViewModel.isOnSeat.value == true) {
                roomController.showLeaveSeatDialog(this)
                // Integer division truncates: 125,900 ms elapsed is reported as 125.
                roomTrackCenter.reportMicLeft((SystemClock.elapsedRealtime() - roomViewModel.studyStartTime) / 1000, false, true)
            } else {
                tuitionRoomStatusCenter.exitRoom()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 存在用户信息时，加载封面为用户信息
     */
    private fun loadCoverImage() {
        // first is true only when a non-empty avatar URL exists; otherwise the default avatar
        // drawable is shown.
        val (first, second) = getCurrentUserInfo()
        if (first) {
            sdv_cover.setImageURI(ImageUrlUtils.resizeImageUri(Uri.parse(second)))
        } else {
            sdv_cover.setImageResource(R.drawable.context_userinfo_default_avatar)
        }
    }


    /**
     * 网络重连恢复计时器
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Polls the network every second, with the first tick after one second. The earlier poll is
     * disposed first, so only one runs. It is started by showNetworkDisconnected.
     */
    private fun startCountDown() {
        cancelCountDown()
        val observable = Observable.interval(1, 1, TimeUnit.SECONDS)
        RxSchedulers.ioToMain(observable)
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so cancelCountDown can stop the interval.
                    countDownDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // The first tick that finds the network available calls hideNetworkWarning,
                    // which also disposes this interval, so polling ends there.
                    if (NetworkUtils.isNetworkAvailable(this@RoomActivity)) {
                        //认为网络重新连接上了
                        hideNetworkWarning()
                    }
                }

                // Errors and completion are ignored; the banner then stays until the network
                // observer or a reload clears it.
                override fun onError(throwable: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Returns (true, url) only when logged in, with a current user and a non-empty avatar.
     * Otherwise it returns (false, ""), so callers must check first before using second.
     */
    private fun getCurrentUserInfo(): Pair<Boolean, String> {
        val userService = CCG.getService(IUserService::class.java)
        val userInfo = userService.currentUser
        val isLogin = loginService.isLogin
        if (isLogin && userInfo != null) {
            val avatarUrl = userInfo.avatar
            return if (avatarUrl.isNullOrEmpty()) {
                Pair(false, "")
            } else {
                Pair(true, userInfo.avatar ?: "")
            }
        }
        return Pair(false, "")
    }

    private fun cancelCountDown() {
        countDownDisposable?.dispose()
    }

    /**
     * Run on the ResetRoom effect: the bar is reset, the start click is tracked, and the user
     * guide may show.
     */
    private fun resetRoomUi() {
        bbc_bottom_button_container.resetStatus()
        roomTrackCenter.reportRoomStartClick()
        showUserGuide()
    }

    /**
     * Reloads with the same three values the first enterRoom used.
     */
    private fun reloadRoom() {
        tuitionRoomStatusCenter.reloadRoom(lectureId, fromUserId, invitedToken)
    }


    /**
     * Inflated against sl_avatar for its layout params but not attached. The caller adds the view
     * through setViewList, and the 34 dp square params replace the inflated ones.
     */
    private fun createAvatarView(): View {
        val view =
            LayoutInflater.from(this).inflate(
                R.layout.studyroom_layout_student_avatar,
                sl_avatar, false
            )
        val layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.dpToPxFloat(this, 34F).toInt(), ScreenUtils.dpToPxFloat(this, 34F).toInt()
        )
        view.layoutParams = layoutParams
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * onStartTimeMillis and the cleared returnedFromAnswer flag are refreshed on every start, not
     * only the first.
     */
    override fun onStart() {
        super.onStart()
        sendEnterEvent()
        onStartTimeMillis = System.currentTimeMillis()
        returnedFromAnswer = false
    }

    /**
     * Readable from outside; written only in onStart.
     */
    var onStartTimeMillis: Long = 0
        private set

    /**
     * Set true by onActivityResult after an OK result from the answer or private-chat page, and
     * cleared in every onStart.
     */
    private var returnedFromAnswer = false

    /**
     * The float window is refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()

        //刷新窗口
        FloatWindowManager.show()
        roomViewModel.pendingQuestion = roomTrackCenter

        // home-key watcher is switched off
        if ("" == "s1") {
            homeWatcherReceiver.registerHomeKeyReceiver()
            homeWatcherReceiver.setOnHomeKeyPressed {
                tuitionRoomStatusCenter.exitRoom()
            }
        }

    }

    override fun onPause() {
        super.onPause()

        if ("" == "s1") {
            homeWatcherReceiver.unregisterHomeKeyReceiver()
        }
    }

    override fun onStop() {
        super.onStop()
        sendExitEvent()
        // Away from the page the float window shows the room, once the overlay is allowed (onResume asks for it); a
        // page that finishes has left it.
        if (isFinishing) ResetCollectorAction() else if (PermissionHelper.hasPermission(this)) StopCollectorAction()
        // Any spoken prompt stops whenever the page stops.
        TtsPlayer.stop()
    }

    /**
     * Cleanup. removeCallbacks(this) drops pending delayed tasks (300 ms, 2000 ms, 2500 ms) posted
     * with this key. The private-chat observer must be removed by hand, because it was added with
     * observeForever and is not bound to the lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        DelayTaskRunner.removeCallbacks(this)
        TuitionRoomManager.privateChatViewModel?.statusLiveData?.removeObserver(lectureStatusObserver)
        ScreenUtils.clearKeepScreenOn(this)
        roomController.release()
        cancelCountDown()
    }

    /**
     * Does nothing while offline; the user has to retry once a network exists.
     */
    override fun onReload() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            reloadRoom()
        }
    }

    /**
     * For a repeated lecture and inviter, it re-enters with the new token and returns. Otherwise
     * it adopts the new lecture, replaces the intent and switches lecture. For example, showing
     * lecture 42 from inviter 7: an intent with "42" and 7 re-enters lecture 42, while "43"
     * switches. A missing from_user_id counts as 0, and a missing token keeps the old one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        if (intent.hasExtra("lectureId")) {
            val lastLectureId = intent.getStringExtra("lectureId")?.toLongOrNull() ?: lectureId
            val lastFromUserId = intent.getLongExtra("from_user_id", 0)
            val lastInvitedToken = intent.getStringExtra("invited_token") ?: invitedToken

            if (lectureId == lastLectureId && fromUserId == lastFromUserId) {
                // Because this branch returns early, this intent's extra_need_request_mic is not
                // read.
                tuitionRoomStatusCenter.enterRoom(lastLectureId, lastFromUserId, lastInvitedToken)
                Logger.i("RoomActivity", "RoomActivity onNewIntent lectureId: $lastLectureId " +
                        "is same lectureId do nothing")
                return
            }

            lectureId = lastLectureId
            FloatWindowManager.initTracking(lastLectureId, lastFromUserId, roomTrackCenter)

            Logger.i("RoomActivity", "RoomActivity onNewIntent lectureId: $lastLectureId")
            //退出旧课，进入新课
            setIntent(intent)
            roomController.switchLecture(this)
        }
        if (intent.hasExtra("extra_need_request_mic")) {
            needRequestMic = intent.getBooleanExtra("extra_need_request_mic", false)
        }
    }

    /**
     * 将拿到的房间数据更新为舞台状态
     */
    private fun updateRoomStatus() {
        // A non-numeric room id loads students for room 0. Avatars are drawn for a count of 1
        // until studentCount updates arrive.
        val roomId = roomViewModel.roomInfo.roomId.toLongOrNull() ?: 0L
        roomViewModel.loadStudents(roomId)
        updateStudentAvatars(1)
    }

    private fun setMicEnabled(enabled: Boolean) {
        roomViewModel.onToggle(enabled)
        leaveRoomCenter()
    }

    /**
     * With no argument this passes false, so setVoiceEnabled() switches the mic off.
     */
    private fun setVoiceEnabled(enabled: Boolean = false) {
        tuitionRoomStatusCenter.setMicOpen(enabled)
    }

    /**
     * Installs the room's own error and loading views on the base activity's load controller.
     */
    private fun initTrackingCallbacks() {
        val loadStateController = getLoadView()
        loadStateController.setErrorStatus(RoomErrorStateView())
        loadStateController.setLoadingStatus(RoomLoadingStateView())
    }

    /**
     * Under 60,000 ms the report page is skipped and only a toast is shown, and only when
     * needSyncToast is true. For example, 59,999 ms gives at most a toast, while 60,000 ms opens
     * the report page. A missing studyTime counts as 0.
     */
    private fun showStudyReport(needSyncToast: Boolean) {
        val duration = roomViewModel.studyTime.value ?: 0L
        if (duration < 1 * ONE_MINUTE_MS) {
            // 需要toast 的地方
            if (needSyncToast) {
                CustomToastDialog.showShort(R.string.studyroom_dialog_self_study_report_short_time)
            }
        } else {
            val roomInfoZone = roomViewModel.roomInfo
            // A non-numeric room id becomes 0 in the bean.
            val roomBean = StudyRoomBean(
                duration,
                (roomInfoZone.roomId.toLongOrNull() ?: 0L),
                roomInfoZone.teacherId,
                roomViewModel.roomId,
                roomViewModel.teacherName,
                roomViewModel.teacherAvatar,
                roomInfoZone.roomName,
                roomInfoZone.roomType,
                fromSource,
                roomInfoZone.grade, roomInfoZone.courseId, roomInfoZone.subject,
                roomViewModel.currentUser?.userInfo?.nickName
            )
            StudyReportActivity.Companion().start(this, roomBean)
        }
    }

    /**
     * Acts only after a successful room entry. AVAILABLE shows the reconnecting state, LOST shows
     * the disconnected banner and dialog, and other states are ignored.
     */
    private fun observeNetworkStatus() {
        networkStatusViewModel.networkAvailableStatusLiveData.observe(
            this
        ) { status ->
            if (roomViewModel.getState().roomEnterStatus is EnterRoomResult.Success && status != null) {
                when (status) {
                    NetworkStatus.AVAILABLE -> {
                        showNetworkReconnecting()
                    }
                    NetworkStatus.LOST -> {
                        showNetworkDisconnected()
                    }
                    else -> {
                    }
                }
            }
        }
        networkStatusViewModel.networkStatusLiveData.observe(
            this
        ) {
            if (it == null) {
                return@observe
            }
        }
    }

    /**
     * 点击举手
     * @param methodCallName String?
     */
    fun requestMic(methodCallName: String?) {
        if (roomViewModel.isOnSeat.value != true) {
            return
        }
        val isLogin = loginService.isLogin
        roomTrackCenter.reportMicClick(isLogin)
        roomViewModel.micState = tuitionRoomStatusCenter.micState()

        // 老师上麦时不允许主动举手上麦
        if (tvc_teacher.isTeacherOnMic()) {
            return
        }
        // 起立状态下不允许举手或者下麦
        if (!tuitionRoomStatusCenter.canRequestMic()) {
            return
        }
        // 已经举手或下麦状态下不允许再次点击举手
        if (bbc_bottom_button_container.isOnTheSeat() || bbc_bottom_button_container.isHandsUpPending()) {
            return
        }
        Logger.i("RoomActivity", "RoomActivity requestMic methodCallName:$methodCallName isLogin: $isLogin")
        if (isLogin) {
            checkCameraAndMicPermission()
        } else {
            roomController.showLogin(this)
        }
    }

    //权限请求
    private fun checkCameraAndMicPermission() {
        // needSetPermission is true when both camera and mic are already granted. It is read
        // before the prompt, so the auth status is reported only when at least one permission was
        // missing at the start.
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val needSetPermission = PermissionUtil.isGranted(this, Manifest.permission.CAMERA) && PermissionUtil.isGranted(this, Manifest.permission.RECORD_AUDIO)

        val request = PermissionRequest.of(this)
        request.permissions(*permissions)
        request.withRationale()
        // After the request finishes, any hand-up is cancelled before the mic application, so the
        // two requests are never outstanding together.
        request.start {
            if (!needSetPermission) {
                roomTrackCenter.reportAuthStatus(this)
            }
            if (tuitionRoomStatusCenter.isHandUp()) {//举手状态
                tuitionRoomStatusCenter.cancelHandUp()
            }
            // 点击申请连麦
            tuitionRoomStatusCenter.applyMic()
            roomTrackCenter.reportMicSubmit(roomViewModel.studentCount.value ?: 0 >= studentVideoContainers.size)
        }
    }

    /**
     * 观察ViewModel
     */
    private fun observeViewModels() {
        observeNetworkStatus()

        // studyTime is in milliseconds and is formatted in updateStudyDuration.
        roomViewModel.studyTime.observe(this, Observer { duration ->
            updateStudyDuration(duration)
        })

        roomViewModel.bulletinMessage.observe(this, Observer { it ->
            onMessage(it)
        })

        roomViewModel.roomTitle.observe(this, Observer { title ->
            setToolbarTitle(title)
        })

        // A null value counts as not seated and shows the start-learning panel.
        roomViewModel.isOnSeat.observe(this, Observer { isOnSeat ->
            if (isOnSeat == true) {
                showStudyingState()
            } else {
                showStartLearning()
            }
        })

        // launchWhenStarted runs this block only while the activity is at least STARTED, suspends
        // it otherwise, and cancels it with the lifecycle scope.
        lifecycleScope.launchWhenStarted {
            roomViewModel.getEffectFlow().collect {
                when (it) {
                    is RoomEvent.EnterRoom -> {
                        // The enter result goes to the status center. A Failure is passed as an
                        // (errorCode, exception message) pair, and any other result is only
                        // logged.
                        val roomEnterStatus = it.result
                        if (roomEnterStatus is EnterRoomResult.Success) {
                            tuitionRoomStatusCenter.onEnterSuccess(roomEnterStatus.entryData)
                        } else if (roomEnterStatus is EnterRoomResult.Failure) {
                            val message = roomEnterStatus.errorCode to roomEnterStatus.exception.message
                            tuitionRoomStatusCenter.onEnterFailed(message)
                        } else if (roomEnterStatus is EnterRoomResult.Error) {
                            tuitionRoomStatusCenter.onEnterError(roomEnterStatus.exception)
                        } else {
                            Logger.d("RoomActivity", "roomEnterStatus init")
                        }
                    }
                    is RoomEvent.ResetRoom -> {
                        resetRoomUi()
                    }
                    is RoomEvent.MicPermissionDialogShow -> {
                        Logger.d("RoomActivity", "LogMicPermissionDialogShow")
                        roomTrackCenter.reportAuthWindowShow()
                    }
                    is RoomEvent.MicPermissionDialogNext -> {
                        Logger.d("RoomActivity", "LogMicPermissionDialogNextClicked")
                        roomTrackCenter.reportAuthWindowClick()
                    }
                    is RoomEvent.MicPermissionConfirmed -> {
                        Logger.d("RoomActivity", "HandleMicPermissionConfirmed")
                        // Confirmation from the mic-permission dialog takes the same permission
                        // flow that requestMic uses.
                        checkCameraAndMicPermission()
                    }
                    is RoomEvent.RetryEnter -> {
                        Logger.d("RoomActivity", "SwitchRoom")
                        // Retries with the current lectureId, which onNewIntent or updateLectureId
                        // may have changed.
                        tuitionRoomStatusCenter.switchRoom(lectureId)
                    }
                    is RoomEvent.ExitRoom -> {
                        Logger.d("RoomActivity", "leaveLiveData true")
                        leaveRoomCenter()
                    }
                    is RoomEvent.LeaveRoomState -> {
                        // The mode-change toast is suppressed while the teacher has left the room.
                        if (!tvc_teacher.isRoomLeave()) {
                            val roomName = roomViewModel.getState().roomMode.label
                            val message = resources.getString(
                                R.string.studyroom_room_mode_change_toast, roomName
                            )
                            CustomToastDialog.showShortWithCancel(message, false)
                        }
                    }
                    is RoomEvent.VoteResult -> {
                        if (it.success) {
                            // Only a successful vote closes the dialog; after a failure it stays
                            // open for another try.
                            roomController.dismissVoteDialog()
                            // 处理"投票成功"ToastTips
                            CustomToastDialog.showShort(R.string.studyroom_toast_vote_success)
                        } else {
                            // 处理投票失败Tips
                            CustomToastDialog.showShort(R.string.studyroom_toast_vote_fail)
                        }
                    }
                    is RoomEvent.LogVoteClick -> {
                        roomTrackCenter.reportVoteClick(
                            it.ballotId,
                            it.optCount,
                            it.selectedIndex
                        )
                    }
                }
            }
        }

        // The unsupported-seat placeholder is visible only in ANSWER mode while the teacher is
        // present.
        lifecycleScope.launchWhenStarted {
            roomViewModel.stateFlow.collect {
                fl_unsupported_seat_placeholder.visibility = if (it.roomMode == RoomMode.ANSWER && !tvc_teacher.isRoomLeave()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                Logger.d(
                    "RoomActivity",
                    "uiState changed roomMode: ${it.roomMode}  connectType : ${roomViewModel.roomInfo.connectType}"
                )
            }
        }

        // seatingTime serves as the bulletin's unread marker: any value above 0 shows the dot, and
        // opening the bulletin sets it back to 0.
        roomViewModel.seatingTime.observe(this) { size ->
            with(tv_new_message_ic) {
                visibility = if (size <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        roomViewModel.studentCount.observe(this, Observer { userNum ->
            onStudentCountChanged(userNum)
        })

        // Each new praise is shown with a hide callback and given the tracker. The student list is
        // reloaded, and the praise text for its count is reported. A null praise skips the show
        // and the report but still reloads students.
        praiseViewModel.getPraiseLiveData().observe(this) { praiseInfo ->
            praiseInfo?.show(this,
                { praiseViewModel.hidePraise() },
                null
            )
            praiseInfo?.setCenter(roomTrackCenter)
            val roomId = roomViewModel.roomInfo.roomId.toLongOrNull() ?: 0L
            roomViewModel.loadStudents(roomId)
            praiseInfo?.let {
                roomTrackCenter.reportLikeGetShow(PraiseInfo.Companion().getPraiseText(it.praiseCount))
            }
        }

        praiseViewModel.getPraiseEvent().observe(this) { eventState ->
            eventState?.let {
                roomTrackCenter.reportLikeInfoShow(it.praiseCount, if (it.self) 1 else 0)
            }
        }

        // The invite button shows whenever logged in. The bubble shows at most once per calendar
        // day: the time is stored before showing, so a second non-empty list on the same day only
        // logs. Tapping the bubble opens the classmate list.
        classmateListViewModel.classmates.observe(this) { list ->
            if (CCG.getService(ILoginService::class.java).isLogin) {
                fb_invite_classmate.visibility = View.VISIBLE
            }
            if (list != null && list.size > 0) {
                if (TimeUtils.isSameDay(TuitionToastSettings.lastClassmateInviteToastTime)) {
                    Logger.i("RoomActivity", "TuitionToast isToday")
                } else {
                    TuitionToastSettings.lastClassmateInviteToastTime = System.currentTimeMillis()
                    tuition_toast?.show {
                        showFragment(ClassmateListFragment(), "ClassmateListFragment")
                        drawer_layout.openDrawer(Gravity.RIGHT)
                    }
                    roomTrackCenter.reportBubbleShow(resources.getString(R.string.studyroom_tuition_toast))
                }
            }
        }

        // The encourage dot follows whether any names exist. The red-spot report fires only when
        // the dot goes from hidden to visible: 0 names to 2 reports, while 2 to 3 does not.
        studentListViewModel.studentNames.observe(this) {
            val isViewVisible = iv_encourage_dot.visibility == View.VISIBLE
            val size = it?.size ?: 0
            iv_encourage_dot.visibility = if (size > 0) View.VISIBLE else View.GONE
            val beforeVisible = if (isViewVisible) 1 else 0
            val afterVisible = if (iv_encourage_dot.visibility == View.VISIBLE) 1 else 0
            if (beforeVisible == 0 && afterVisible !=0 ){
                roomTrackCenter.reportUserListRedspotShow()
            }
        }

        // Any events update redraws the avatars using the current studentCount.
        roomViewModel.events.observe(this) {
            updateStudentAvatars(studentCount)
        }

        // Votes are handled while no dialog of the room is showing.
        roomViewModel.handRaiseCountLive.observe(this, DialogShowingCountObserver(this))
    }

    /**
     * The count text is always updated. If sl_avatar already holds the same non-zero number of
     * views, the rebuild is skipped. Otherwise the strip is rebuilt as up to 4 room users, the
     * first replaced by the user's own avatar while seated, then padded with empty placeholders to
     * 4.
     */
    private fun updateStudentAvatars(studentSize: Int) {
        Logger.i("RoomActivity", "RoomActivity generateStudentAvatarList studentSize: $studentSize")
        tv_student_count.text =
            getString(R.string.studyroom_room_person_count, studentSize)

        if (sl_avatar.viewCount == studentSize && studentSize != 0) {
            return
        }
        if (studentSize >= AVATAR_RES_IDS.size) {
            AVATAR_RES_IDS.size
        }
        val allRoomUser = roomViewModel.students
        val orgViewList = mutableListOf<View>()

        //先填充正常用户头像
        val realAvatarList = if (allRoomUser.size < AVATAR_RES_IDS.size) {
            allRoomUser
        } else {
            allRoomUser.subList(0, AVATAR_RES_IDS.size)
        }
        realAvatarList.forEach {
            val headIconView: View = createAvatarView()
            val sdvAvatar = headIconView.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
            // Image preference order: the small icon URL, then icon, then the default avatar
            // drawable.
            if (it.userInfo?.userIcon?.smallIconUrl != null) {
                sdvAvatar.setImageURI(it.userInfo?.userIcon?.smallIconUrl)
            } else if (it.userInfo?.icon != null) {
                sdvAvatar.setImageURI(it.userInfo?.icon)
            } else {
                sdvAvatar.setImageResource(R.drawable.context_userinfo_default_avatar)
            }
            orgViewList.add(headIconView)

        }
        //填充自己的头像
        val (first, second) = getCurrentUserInfo()
        val headIconView = createAvatarView()
        if (first) {
            headIconView.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
                .setImageURI(second)
        } else {
            headIconView.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
                .setImageResource(R.drawable.context_userinfo_default_avatar)
        }
        val viewList = orgViewList.toMutableList()
        //根据用户的情况，填充自己
        if (roomViewModel.isOnSeat.value == true && viewList.size > 0) {
            //在座位上
            viewList[0] = headIconView
        }
        //最后填充占位布局
        val occupyIndex = AVATAR_RES_IDS.size - viewList.size
        // occupyIndex is 4 minus the filled count: one real view gives 3 placeholders. It is never
        // negative, because at most 4 real views are added.
        for (index in 0 until occupyIndex) {
            val placeholderView = createAvatarView()
            placeholderView.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
                .setImageResource(R.drawable.studyroom_avatar_empty)
            viewList.add(placeholderView)
        }
        sl_avatar.setOverlapWidth(8)
        sl_avatar.setViewList(viewList)
    }

    private fun setToolbarTitle(title: String) {
        tool_bar.setTitle(title)
    }


    fun setTeacherVideoTime(time: Long) {
        tvc_teacher.updateConnectTime(time)
    }

    /**
     * Rebinds float-window tracking to the new lecture but keeps the current fromUserId.
     */
    fun updateLectureId(lectureId: Long) {
        this.lectureId = lectureId
        FloatWindowManager.initTracking(lectureId, fromUserId, roomTrackCenter)
    }

    /**
     * Milliseconds are converted to whole seconds before formatting: 125,400 becomes 125.
     */
    private fun updateStudyDuration(duration: Long) {
        tv_study_duration.text = TimeUtils.formatDuration(duration / 1000)
    }

    /**
     * The time shown is when the message reached this page, not when it was sent. The teacher
     * avatar and name are read from the view model at that moment.
     */
    private fun onMessage(message: String) {
        sdv_teacher_ic.setImageURI(roomViewModel.teacherAvatar)
        tv_notice_send_time.text = TimeUtils.formatClock(System.currentTimeMillis())
        tv_teacher_name.text = roomViewModel.teacherName
        tv_notice.text = message
    }

    /**
     * replace leaves one fragment in the drawer container, whichever list opened last. commit is
     * asynchronous.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag).commit()
    }

    private fun isContentVisible(): Boolean {
        return fl_content.visibility == View.VISIBLE
    }

    /**
     * Counts of 1 or less are ignored in favour of the last count above one. While not seated, one
     * is subtracted. For example, a report of 5 off the seat shows 4; a later report of 1 keeps 5
     * and still shows 4; on a seat it shows 5.
     */
    private fun onStudentCountChanged(userNumber: Int) {
        if (userNumber > 1) {//防止状态出错
            reportedStudentCount = userNumber
        }
        studentCount = reportedStudentCount
        if (roomViewModel.isOnSeat.value != true) {
            if (studentCount > 1) {
                --studentCount
            }
        }
        updateStudentAvatars(studentCount)
    }

    /**
     * 退出房间
     */
    fun leaveRoomCenter() {
        // Streams stop before the exit request is sent.
        tuitionRoomStatusCenter.stopStreams()
        tuitionRoomStatusCenter.exitRoom()
    }

    /**
     * Marks entry complete, shows content and clears network UI before loading students and
     * setting the title. The mic request, the private-chat and message observers, and the
     * classmate refresh come after that. The forever observer added here is removed in leaveRoom
     * and onDestroy.
     */
    private fun onRoomInfoLoaded(room: TuitionRoom) {
        roomViewModel.enterState = RoomViewModel.RoomEnterState.ROOM_ENTER_COMPLETED
        showLoadContent()
        roomController.dismissNetworkDialog()
        updateRoomStatus()
        hideNetworkWarning()
        roomViewModel.roomTitle.value = room.roomName
        if (needRequestMic) {
            requestMic("enterRoomSuccess")
        }
        TuitionRoomManager.privateChatViewModel?.statusLiveData?.observeForever(lectureStatusObserver)
        // Bound to this activity's lifecycle, unlike the private-chat observer above.
        TuitionRoomManager.messageBlockViewModel?.messages?.observe(this, roomMessageObserver)
        if (CCG.getService(ILoginService::class.java).isLogin) {
            fb_invite_classmate.visibility = View.VISIBLE
            classmateListViewModel.refreshClassmates()
            roomTrackCenter.reportInviteBtnShow()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the study duration toggles the debug message layer.
            R.id.tv_study_duration -> {
                debug_message_view.visibility = if (debug_message_view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // Tracks the click with whether praise names exist, then opens the student list. If
            // praise names exist, it also shows the encourage dialog with a copy of them and
            // clears them, which hides the dot through the studentNames observer.
            R.id.rll_count_container,
            R.id.sl_avatar -> {
                //点击打开名单
                roomTrackCenter.reportClassmateClick(
                    studentCount,
                    studentListViewModel.studentNames.value?.size ?: 0 > 0
                )
                showFragment(StudentListFragment(), "StudyRoomStudentListFragment")
                drawer_layout.openDrawer(Gravity.RIGHT)
                //点赞用户存在时点击头像获取上报
                val valuePraiseList = studentListViewModel.studentNames.value
                if (valuePraiseList != null && valuePraiseList.size > 0) {
                    roomTrackCenter.reportLikeDetailAction(valuePraiseList.joinToString(","))
                    PraiseListDialog(valuePraiseList.toMutableList())
                        .show(this)
                    studentListViewModel.clearNames()
                }
            }
            R.id.rv_start_learning,
            R.id.bt_start_learning -> {
                //点击开始上课
                roomController.startLearning(this)
            }

            // Opening the classmate list also hides the once-a-day invite bubble.
            R.id.fb_invite_classmate -> {
                //点击助力同学
                showFragment(ClassmateListFragment(), "ClassmateListFragment")
                drawer_layout.openDrawer(Gravity.RIGHT)
                tuition_toast?.hide()
            }
        }
    }

    /**
     * Returns without effect when canRequestMic is false. The page result returns with
     * REQUEST_CODE 2001.
     */
    fun openAnswerQuestion() {
        if (!tuitionRoomStatusCenter.canRequestMic()) {
            return
        }
        answerQuestionOpened = true

        AnswerQuestionActivity.start(
            this,
            roomViewModel.roomInfo.roomId,
            tvc_teacher.isVideoMode(),
            bbc_bottom_button_container.isOnTheSeat(),
            REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the answer page (2001) and the private-chat page (2002) are handled alike,
        // and only RESULT_OK counts.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE || requestCode == 2002)) {
            tuitionRoomStatusCenter.onAnswerReturned()
            answerQuestionOpened = false
            returnedFromAnswer = true
        }
    }

    /**
     * Announces the exit on EventBus, detaches the chat observer and clears the manager's room. A
     * seated user's study time is recorded and the report shown; needReport only controls the
     * short-session toast. releaseRoomOnExit is set first, so pending photo-page callbacks skip
     * their restore actions.
     */
    override fun leaveRoom(needReport: Boolean) {
        EventBus.getDefault().post(RoomExitEvent())
        EventBus.getDefault().post(LectureRefreshEvent())
        TuitionRoomManager.privateChatViewModel?.statusLiveData?.removeObserver(lectureStatusObserver)
        TuitionRoomManager.clearRoom()
        if (roomViewModel.isOnSeat.value == true) {
            roomViewModel.releaseRoomOnExit = true
            roomViewModel.recordStudyTime()
            showStudyReport(needReport)
        }
        roomViewModel.enterState = RoomViewModel.RoomEnterState.ROOM_ENTER_INIT
        finish()
    }

    override fun sendChatMessage(message: String) {
        val chatMessage = message
        // postValue may be called from any thread; the bulletinMessage observer then fills the
        // notice through onMessage.
        roomViewModel.bulletinMessage.postValue(chatMessage)
    }

    override fun onTuitionRoomJoined(tuitionRoom: TuitionRoom) {
        onRoomInfoLoaded(tuitionRoom)
    }

    override fun onEnterFail(errorCode: Int) {
        roomController.showEnterError(this, errorCode)
    }

    fun onMicStateChanged(enabled: Boolean) { setVoiceEnabled(enabled) }

    override fun showLoadingDialog() {
        ProgressLoadingDialogFragment.show(this)
    }

    override fun hideLoadingDialog() {
        ProgressLoadingDialogFragment.dismiss(this)
    }

    override fun updateTeacherVideo(time: Long) {
        setTeacherVideoTime(time)
    }

    override fun onShowPermissionRationale() {
        roomController.showPermissionRationale(this as Context)
    }

    /**
     * 网络断开等条件限制，需要退出房间并提示
     */
    override fun onRoomExit() {
        CustomToastDialog.showShort(R.string.studyroom_room_exit)
        tuitionRoomStatusCenter.stopStreams()
        // Passes true, so a session under a minute gets the short-time toast.
        leaveRoom(true)
    }

    override fun onExitRoomFailed() {
        roomController.resetExitState()
        CustomToastDialog.showShort(R.string.studyroom_dialog_exit_room_fail_text)
    }

    override fun onRoomOffstageIllegal() {
        CustomToastDialog.showShort(R.string.studyroom_room_offstage_illegal)
        tuitionRoomStatusCenter.stopStreams()
        leaveRoom(false)
    }

    override fun onTeacherOffstageIllegal() {
        CustomToastDialog.showShort(R.string.studyroom_room_offstage_teacher_illegal)
        tuitionRoomStatusCenter.stopStreams()
        leaveRoom(false)
    }

    /**
     * The toast depends on the kick-out type, and unknown types get the generic one. Streams then
     * stop and the room is left without the short-time toast.
     */
    override fun onKickedOut(kickOutType: KickOutType) {
        when (kickOutType) {
            KickOutType.KickOutTypeByTeacher -> {
                //被老师踢出
                CustomToastDialog.showShort(R.string.studyroom_room_offstage_kick_out_by_teacher)
            }
            KickOutType.KickOutTypeByDevice -> {
                //被设备踢出
                CustomToastDialog.showShort(R.string.studyroom_room_offstage_kick_out_by_device)
            }
            else -> {
                CustomToastDialog.showShort(R.string.studyroom_room_offstage_kick_out)
            }
        }
        tuitionRoomStatusCenter.stopStreams()
        leaveRoom(false)
    }

    /**
     * Created once on first request and cached in curPageInfo.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = roomTrackCenter.createRoomPageInfo()
        }
        return curPageInfo
    }

    /**
     * Adds the room ids, names, grade and subject, the current mode and seat-state labels, the
     * source and the room-type label to every event the page emits.
     */
    override fun handleTrackEvent(event: TrackEvent) {
        super.handleTrackEvent(event)
        event.addParam("room_id", roomViewModel.roomInfo.roomId)
        event.addParam("room_name", roomViewModel.roomInfo.roomName)
        event.addParam("lecture_id", lectureId)
        event.addParam("course_id", roomViewModel.roomInfo.courseId)
        event.addParam("teacher_id", roomViewModel.roomInfo.teacherId)
        event.addParam("subject", roomViewModel.roomInfo.subject)
        event.addParam(
            "mode", roomTrackCenter.leftSceneName(
                bbc_bottom_button_container.isAnswerMode(),
                bbc_bottom_button_container.isTeacherLeft()
            )
        )
        event.addParam("grade", roomViewModel.roomInfo.grade)
        event.addParam(
            "seat_mode", roomTrackCenter.seatStatusName(
                bbc_bottom_button_container.isOnTheSeat(),
                bbc_bottom_button_container.isRequestingSeat()
            )
        )
        event.addParam("source", fromSource)
        event.addParam("room_type", RoomTypes.getCourseTypeLabel(roomViewModel.roomInfo.roomType))
    }

    /**
     * onSuccess and onCancel both run the two restore actions unless the room is being released,
     * and both restart RTC. On success in answer mode, the mic is also applied, and 2.5 s later
     * the hand-up success text is spoken.
     */
    private fun startTakePhotoSubmit(voiceRestoreAction: (() -> Unit)?, seatRestoreAction: (() -> Unit)?) {
        val service = CCG.getService(ISolutionService::class.java)
        val roomId = roomViewModel.roomInfo.roomId
        val onSuccess = {
            Logger.i(
                "RoomActivity",
                "startTakePhotoSubmit onSuccess,isAnswerMode == " + bbc_bottom_button_container.isAnswerMode()
            )
            if (bbc_bottom_button_container.isAnswerMode()) {
                Logger.i(
                    "RoomActivity",
                    "startTakePhotoSubmit isAnswerMode == " + bbc_bottom_button_container.isAnswerMode()
                )
                tuitionRoomStatusCenter.applyMic()
                DelayTaskRunner.postDelayed(this@RoomActivity, 2500L) {
                    val text = getString(R.string.studyroom_hand_up_success_message)
                    TtsPlayer.play(text, null, null)
                }
            }
            if (!roomViewModel.releaseRoomOnExit) {
                voiceRestoreAction?.invoke()
                seatRestoreAction?.invoke()
            }
            TuitionRoomManager.roomControlViewModel?.startRtc()
        }
        val onCancel = {
            Logger.i("RoomActivity", "startTakePhotoSubmit onSuccess")
            if (!roomViewModel.releaseRoomOnExit) {
                voiceRestoreAction?.invoke()
                seatRestoreAction?.invoke()
            }
            Logger.i("RoomActivity", "startPickQuestionPhotoPage onCancel")
            TuitionRoomManager.roomControlViewModel?.startRtc()
        }
        // The suspend lambda uploads the chosen image and submits it, returning the view model's
        // result.
        val submitAction: suspend (String) -> Boolean = { url: String ->
            roomViewModel.uploadAndSubmit(url, roomTrackCenter)
        }
        // At runtime a suspend (String) -> Boolean is a Function2 taking the String and a
        // Continuation. The cast lets the service invoke it in that form.
        service.startTakePhotoSubmit(
            this, "room_page", roomId, PhotoSubmitTrackCallback(this), onSuccess, onCancel,
            @Suppress("UNCHECKED_CAST") (submitAction as Function2<String, Continuation<Boolean>, Any?>))
    }

    /**
     * Opens the search page in page-correct-only mode. Only onFinish does work: it restores voice
     * and seat unless leaving, reports the stay time, and restarts RTC.
     */
    private fun startPhotoSearch(voiceRestoreAction: (() -> Unit)?, seatRestoreAction: (() -> Unit)?) {
        val service = CCG.getService(ISolutionService::class.java)
        val onFinish = {
            if (!roomViewModel.releaseRoomOnExit) {
                voiceRestoreAction?.invoke()
                seatRestoreAction?.invoke()
            }
            roomTrackCenter.reportPhotoPageStay()
            TuitionRoomManager.roomControlViewModel?.startRtc()
        }
        service.startPhotoSearchPage(
            this, "room_page", true, roomViewModel.roomInfo.roomId, { }, { }, onFinish,
            SearchPageMode.ONLY_PAGE_CORRECT
        )
    }

    /**
     * collectLatest cancels handling of a state when a newer one arrives. On an end state with a
     * non-negative selection, the dialog is dismissed. With a negative selection, a click with
     * index -2 is reported, but only if dismissVoteDialog says a dialog was showing.
     */
    suspend fun observeVoteMessages() {
        TuitionRoomManager.stateFlow.collectLatest { message ->
            when (message) {
                is VoteStartMessage -> {
                    Logger.d("RoomActivity", "handle voteMsg startState")
                    roomController.showVoteDialog(this, message)
                }
                is VoteEndMessage -> {
                    Logger.d("RoomActivity", "handle voteMsg endState: ${message.selectOptions}")
                    if (message.selectOptions >= 0) {
                        roomController.dismissVoteDialog()
                    } else if (roomController.dismissVoteDialog()) {
                        roomTrackCenter.reportVoteClick(message.ballotId, message.optionCnt, -2)
                    }
                }
                is VoteCloseMessage -> {
                    Logger.d("RoomActivity", "handle voteMsg closeState")
                }
                is VoteHideMessage -> {
                    Logger.d("RoomActivity", "handle voteMsg hideState")
                }
            }
        }
    }

    /**
     * Hides the banner and the dialog and stops the reconnect poll.
     */
    private fun hideNetworkWarning() {
        ll_network_container.visibility = View.GONE
        roomController.dismissNetworkDialog()
        cancelCountDown()
    }

    /**
     * The teacher view always switches to connecting. The banner changes to its loading look only
     * when it is already visible, and it hides 2 s later unless the page is destroyed first.
     */
    private fun showNetworkReconnecting() {
        tvc_teacher.showConnectingUI()
        if (ll_network_container.visibility != View.VISIBLE) {
            return
        }
        iv_warning.visibility = View.GONE
        clv_warning_loading.visibility = View.VISIBLE
        clv_warning_loading.applyWhiteStyle()
        tv_network_status.text = getString(R.string.studyroom_network_connecting)
        DelayTaskRunner.postDelayed(this@RoomActivity, 2000L) {
            hideNetworkWarning()
        }
    }

    /**
     * Does nothing while content is hidden. Otherwise it starts the reconnect poll, shows the
     * warning banner and resets the teacher video. The network dialog is shown only if it is not
     * already showing.
     */
    private fun showNetworkDisconnected() {
        if (!isContentVisible()) {
            return
        }
        startCountDown()
        ll_network_container.visibility = View.VISIBLE
        iv_warning.visibility = View.VISIBLE
        clv_warning_loading.visibility = View.GONE
        tv_network_status.text = getString(R.string.studyroom_network_not_connected)
        tvc_teacher.resetVideoState()
        if (roomController.isNetworkDialogShowing()) {
            return
        }
        roomController.showNetworkDialog(this)
    }


    /**
     * 新手引导
     */
    private fun showUserGuide() {
        // When showStudyRoomGuide2 is already true, setShowStudyRoomGuide(true) is called and no
        // guide shows. Otherwise a two-step guide points at the video area, then the mic button.
        if (GuideSettings.showStudyRoomGuide2) {
            GuideSettings.setShowStudyRoomGuide(true)
            return
        }
        newUserGuide {
            attach(this@RoomActivity)
            // Orientation picks the tip image and placement. In landscape, the negative margins
            // (-221 dp top, -310 dp right) pull the tip beside the video. dp values are converted
            // with the display density: 12 dp at density 3 gives 36 px.
            if (OrientationUtils.isPortrait(this@RoomActivity)) {
                addStep {
                    setTarget(cv_video_container)
                    setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, BaseApplication.instance.resources.displayMetrics))
                    setTip(
                        R.drawable.studyroom_guide_step_1,
                        NewUserGuideView.Placement.BOTTOM,
                        guideTipLayout(
                            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, BaseApplication.instance.resources.displayMetrics).toInt()
                        )
                    )
                }
            } else {
                addStep {
                    setTarget(cv_video_container)
                    setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, BaseApplication.instance.resources.displayMetrics))
                    setTip(
                        R.drawable.studyroom_guide_step_land_1,
                        NewUserGuideView.Placement.RIGHT_BOTTOM,
                        guideTipLayout(
                            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -221f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            marginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -310f, BaseApplication.instance.resources.displayMetrics).toInt()
                        )
                    )
                }
            }

            // The second step points at the mic button, with its tip above in portrait and at the
            // right-top in landscape.
            if (OrientationUtils.isPortrait(this@RoomActivity)) {
                addStep {
                    setTarget(bt_request_mic)
                    setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, BaseApplication.instance.resources.displayMetrics))
                    setTip(
                        R.drawable.studyroom_guide_step_2,
                        NewUserGuideView.Placement.TOP,
                        guideTipLayout(
                            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            marginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics).toInt()
                        )
                    )
                }
            } else {
                addStep {
                    setTarget(bt_request_mic)
                    setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, BaseApplication.instance.resources.displayMetrics))
                    setTip(
                        R.drawable.studyroom_guide_step_2,
                        NewUserGuideView.Placement.RIGHT_TOP,
                        guideTipLayout(
                            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 368f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133f, BaseApplication.instance.resources.displayMetrics).toInt(),
                            marginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, BaseApplication.instance.resources.displayMetrics).toInt()
                        )
                    )
                }
            }
            onDismiss {
            }
        }.show()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private fun showStartLearning() {
        rv_start_learning.visibility = View.VISIBLE
        bbc_bottom_button_container.visibility = View.GONE
    }

    /**
     * The start-learning panel and the bottom bar swap visibility. showStartLearning does not hide
     * the duration, label or cover views shown here.
     */
    private fun showStudyingState() {
        rv_start_learning.visibility = View.GONE
        bbc_bottom_button_container.visibility = View.VISIBLE
        tv_study_duration.visibility = View.VISIBLE
        tv_studying.visibility = View.VISIBLE
        sdv_cover.visibility = View.VISIBLE
        tv_study_status.visibility = View.GONE
    }

    /**
     * Registered with observeForever, so it runs while the page is stopped. InProgress while not
     * resumed reopens the room page through the router, with roomViewModel.roomId as lectureId and
     * source "app". The private-chat page then opens only on the transition into InProgress. Close
     * reopens the room the same way, but only when not resumed and a chat was in progress.
     */
    private val lectureStatusObserver = Observer<LectureState> { liveLectureState ->
        when (liveLectureState) {
            LectureState.InProgress -> {
                if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val route = SmartRouter.buildRoute(BaseApplication.instance, "//studyroom/room")
                    route.withParam("lectureId", roomViewModel.roomId.toString())
                    route.withParam("extra_from_source", "app")
                    route.open()
                }
                // The teacher's private chat with this student has begun: its page opens over the room (2002 comes back in onActivityResult).
                if (!wasInProgress) PrivateChatActivity.start(this, 2002, roomViewModel.roomInfo.roomId, roomViewModel.roomName)
                wasInProgress = true
            }

            LectureState.Close -> {
                if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && wasInProgress) {
                    val route = SmartRouter.buildRoute(BaseApplication.instance, "//studyroom/room")
                    route.withParam("lectureId", roomViewModel.roomId.toString())
                    route.withParam("extra_from_source", "app")
                    route.open()
                }
                wasInProgress = false
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Threshold for showStudyReport: shorter sessions get no report page.
         */
        const val ONE_MINUTE_MS = 60 * 1000
        /**
         * Request code for the answer page. The private-chat page uses 2002, and onActivityResult
         * accepts both.
         */
        const val REQUEST_CODE = 2001
        /**
         * Only the list's size, 4, is used here, as the avatar strip's length and cap.
         */
        val AVATAR_RES_IDS = listOf(
            R.drawable.context_avatar_1,
            R.drawable.context_avatar_2,
            R.drawable.context_avatar_3,
            R.drawable.context_avatar_4
        )
    }

}
