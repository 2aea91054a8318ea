/*
 * Runs the study room screen, which shows the teacher's status, the class timer, the homework
 * progress line and the buttons to ask questions or submit homework. onCreate requests the audio
 * and camera permissions, subscribes to the view model's and OnlineClassManager's LiveData, wires
 * the button listeners and registers the view model as a study room detail listener; onDestroy
 * unregisters it. A step number in viewModel.stepLiveData is the state the screen shares:
 * observeClassTime and showClassOver post it; observeCourseStatus turns it into lock visibility
 * and expireState; the click handlers read it to gate actions. Views are bound in setupLoadView,
 * and the lateinit view fields must be set before any observer or listener touches them.
 */
package com.bytedance.eh.onlineclass.room

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import onlineclass.manager.OnlineClassManager
import app.studyroom.HomeworkFlowInfo
import app.context2.AppConfig
import app.service.ServiceLocator
import k.i.o.b.course.CourseStateStore
import online.drariza.trace.ClassroomTracker
import online.drariza.trace.LoggerFactory
import app.onlineclass.studyroom.DateUtils
import app.onlineclass.studyroom.DragClickListener
import app.onlineclass.studyroom.OnlineClassUtil
import app.router.Router
import app.permission.PermissionCallback
import app.permission.PermissionChecker2
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity
import com.bytedance.eh.onlineclass.onlineclass.OnlineClassBaseActivity
import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity
import com.bytedance.eh.onlineclass.widget.MatchTeacherFloatView
import com.bytedance.eh.onlineclass.widget.OnlineClassRoomNavigationBar
import com.bytedance.eh.onlineclass.widget.avatar.ProfilePicture
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast
import com.welsato.h.model_study_room.proto.`Model_Study_Room$StudyRoomDetail` as StudyRoomDetail
import com.welsato.h.model_study_room.proto.`Model_Study_Room$StudyRoomUser` as StudyRoomUser
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService
import com.belnodex.edu.ei.R

class OnlineClassStudyRoomActivity : OnlineClassBaseActivity() {
    /**
     * Activity-scoped view model, created lazily on first access; the same instance is registered
     * with and later unregistered from IOnlineClassService.
     */
    private val viewModel by viewModels<OnlineClassStudyRoomViewModel>()
    private lateinit var pageRootView: ViewGroup
    /**
     * Guards one-time setup in the detail observer: after the first emission, later emissions only
     * refresh the teacher section and courseStatus.
     */
    private var studyRoomLoaded = false
    private lateinit var roomNavBar: OnlineClassRoomNavigationBar
    private lateinit var studyTime: TextView
    private lateinit var timeHint: TextView
    private lateinit var teacherIcon: ProfilePicture
    private lateinit var teacherStatus: ImageView
    private lateinit var teacherName: TextView
    private lateinit var teacherDescription: TextView
    private lateinit var askQuestions: View
    private lateinit var submitHomework: View
    private lateinit var submitHomeworkLock: View
    private lateinit var askQuestionLock: View
    private lateinit var homeworkFlowLayout: View
    private lateinit var homeworkFlowStatus: TextView
    private lateinit var matchTeacherFloatView: MatchTeacherFloatView
    /**
     * Set once from the first detail emission. Until then the tracking calls pass the text "null",
     * because calling toString on a null Kotlin value returns "null".
     */
    var studyRoomDetail: StudyRoomDetail? = null
    /**
     * Filled from AppConfig.userId5 on the first detail emission, or 0 when that is null; every
     * tracking report sends it as text.
     */
    private var sessionId = 0L
    /**
     * Set to 1 when the first detail has superviseStatus 2 and 0 otherwise, and sent only in the
     * homepage-show report.
     */
    private var homeworkMode = 1
    private var homeworkSubmitted = false
    private var courseStatus = 0
    /**
     * Set to 1 in steps 2 and 4 and to 0 in steps 1 and 3 by observeCourseStatus; it starts at 0
     * and is sent with the tracking events.
     */
    private var expireState = 0
    /**
     * Holds the last HomeworkFlowInfo that updateHomeworkFlow displayed, so the homework-line
     * click can report its subject, state and id.
     */
    private var homeworkInfo: HomeworkFlowInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.onlineclass_activity_room
    }

    /**
     * Binds all views first, because the nav bar, avatar and float view set up below are lateinit
     * fields filled by bindViews.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupLoadView() {
        super.setupLoadView()
        bindViews()
        // The nav bar's left button reports a click with the session, class and room ids, then
        // asks for confirmation before leaving.
        roomNavBar.setOnLeftClick {
            ClassroomTracker.INSTANCE.reportTutorSwitchToBarClick(
                sessionId.toString(),
                studyRoomDetail?.basic?.classId.toString(),
                studyRoomDetail?.basic?.studyRoomId.toString()
            )
            showExitDialog()
        }
        teacherIcon.setFrame(R.drawable.onlineclass_background_btn_blue)
        // Opens MatchTeacherActivity for the manager's current subject, with source "homepage".
        val onClick = View.OnClickListener {
            MatchTeacherActivity.start(
                this@OnlineClassStudyRoomActivity,
                OnlineClassManager.roomState.getSubjectId(),
                true,
                "homepage",
                null
            )
        }
        // The float view takes a touch listener rather than a click listener; DragClickListener
        // receives the click action and decides when to run it.
        val matchFloatDragClickListener = DragClickListener(onClick)
        matchTeacherFloatView.setOnTouchListener(matchFloatDragClickListener)
    }

    /**
     * After the base class handles the confirmed end, the manager quits the room and the activity
     * finishes.
     */
    override fun onStudyRoomEndConfirmed() {
        LoggerFactory.getLogger(TAG).info("onStudyRoomClosed")
        super.onStudyRoomEndConfirmed()
        exitStudyRoom()
    }

    /**
     * Subscribes the screen to the detail, step, room time, homework and class-over streams; all
     * observers are tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.studyRoomDetailLiveData.observe(this, {
            // The teacher section is refreshed on every emission, including those after the first
            // load.
            updateTeacherInfo(it.teacher, it.superviseStatus)
            courseStatus = it.superviseStatus
            if (!studyRoomLoaded) {
                studyRoomDetail = it.studyRoomDetail
                // Example: superviseStatus 2 gives homeworkMode 1; a status of 1, 3 or any other
                // value gives 0.
                homeworkMode = if (it.superviseStatus == 2) {
                    1
                } else {
                    0
                }
                sessionId = AppConfig.INSTANCE.userId5 ?: 0L
                // expireState may still be its initial 0 here if no step has been observed yet.
                ClassroomTracker.INSTANCE.reportTutorStudentHomepageShow(
                    sessionId.toString(),
                    studyRoomDetail?.basic?.classId.toString(),
                    studyRoomDetail?.basic?.studyRoomId.toString(),
                    homeworkMode,
                    expireState
                )
                studyRoomLoaded = true
            }
        })
        observeCourseStatus()
        observeRoomStatus()
        observeClassTime()
        observeHomeworkFlow()
        // A true value means the class is over, so the timer is replaced by the class-over text
        // and step 3 is posted.
        OnlineClassManager.statusLiveData.observe(this, {
            if (it) {
                showClassOver()
            }
        })
    }

    /**
     * timeHint and studyTime are looked up inside the nav bar, not the page root, so they must
     * exist in the nav bar's own layout.
     */
    private fun bindViews() {
        pageRootView = findViewById(R.id.root_view)
        roomNavBar = findViewById(R.id.room_nav_bar)
        timeHint = roomNavBar.findViewById(R.id.nav_subtitle)
        studyTime = roomNavBar.findViewById(R.id.nav_timer)
        teacherIcon = findViewById(R.id.room_teacher_avatar)
        teacherStatus = findViewById(R.id.room_teacher_status)
        teacherName = findViewById(R.id.room_teacher_name)
        teacherDescription = findViewById(R.id.room_teacher_desc)
        submitHomeworkLock = findViewById(R.id.room_submit_lock)
        askQuestionLock = findViewById(R.id.room_goto_ask_lock)
        askQuestions = findViewById(R.id.room_ask)
        submitHomework = findViewById(R.id.room_submit_container)
        homeworkFlowLayout = findViewById(R.id.room_homework_container)
        homeworkFlowStatus = findViewById(R.id.room_homework_hint)
        matchTeacherFloatView = findViewById(R.id.room_match_teacher_float)

    }

    /**
     * Posts step 3. postValue delivers later on the main thread, and observeCourseStatus then
     * locks both buttons and sets expireState to 0.
     */
    private fun showClassOver() {
        timeHint.text = getText(R.string.onlineclass_class_is_over)
        studyTime.visibility = View.GONE
        viewModel.stepLiveData.postValue(3)
    }

    /**
     * Builds a two-button dialog: the left button only dismisses; the right one dismisses, quits
     * the room through exitStudyRoom and finishes. Each choice reports "cancel" or "ensure".
     */
    private fun showExitDialog() {
        AppConfig.INSTANCE.widgetFactory.createController().apply {
            setTitle(getString(R.string.onlineclass_exit_room_title))
            setSecondaryButtonText(getString(R.string.onlineclass_exit_room_cancel))
            setText(getString(R.string.onlineclass_exit_room_confirm))
            setLeftClickAction {
                ClassroomTracker.INSTANCE.reportExitConfirmClick("cancel")
                dismiss()
            }
            setRightClickAction {
                ClassroomTracker.INSTANCE.reportExitConfirmClick("ensure")
                dismiss()
                exitStudyRoom()
                finish()
            }
            show()
            // The show event is reported after show() is called, inside the same apply block, so
            // it carries the current ids.
            ClassroomTracker.INSTANCE.reportExitConfirmShow(
                sessionId.toString(),
                studyRoomDetail?.basic?.classId.toString(),
                studyRoomDetail?.basic?.studyRoomId.toString()
            )
        }
    }

    private val homeworkSubjectDialog by lazy { createHomeworkSubjectDialog() }

    /**
     * Opens the today-homework route. If no homework info has been shown yet, the subject id falls
     * back to 0 and the state and id are sent as null.
     */
    private val todayHomeworkClickListener = View.OnClickListener {
        Router.build(this, "//onlineclass/today_homework").open()
        ClassroomTracker.INSTANCE.reportHomeworkStatusClick(OnlineClassUtil.getSubjectName(homeworkInfo?.subject ?: 0), homeworkInfo?.homeworkState, homeworkInfo?.homeworkId)
    }

    /**
     * Builds the subject overlay and adds it to the page root at full width and height. Choosing a
     * subject stores it in OnlineClassManager and then opens the submit-homework route.
     */
    private fun createHomeworkSubjectDialog(): OnlineClassHomeworkSubjectDialog {
        return OnlineClassHomeworkSubjectDialog(this).also {
            it.doOnSubjectSelect = { subject ->
                OnlineClassManager.selectSubject(subject)
                Router.build(it.context, "//onlineclass/submit_homework").open()
            }
            pageRootView.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners() {
        homeworkFlowLayout.setOnClickListener(todayHomeworkClickListener)
        askQuestions.setOnClickListener {
            ClassroomTracker.INSTANCE.reportTutorHomepageButtonClick(
                sessionId.toString(),
                studyRoomDetail?.basic?.classId.toString(),
                studyRoomDetail?.basic?.studyRoomId.toString(),
                "去提问",
                expireState
            )
            // An active teacher match blocks asking a question whatever the current step is; only
            // the click report has already been sent.
            if (OnlineClassManager.roomState.isMatching()) {
                ServiceLocator.claymoreImpl(IOnlineClassToast::class).showToast("你已经在匹配中了哦")
                return@setOnClickListener
            }
            // Step 1 (not started) and step 3 (over) only show a toast. Steps 2 and 4, and a step
            // that was never posted (null), open subject selection.
            when (viewModel.stepLiveData.value) {
                1 -> {
                    ServiceLocator.claymoreImpl(IOnlineClassToast::class).showToast("还未开课哦")
                }
                3 -> {
                    ServiceLocator.claymoreImpl(IOnlineClassToast::class).showToast("课程已结束哦")
                }
                else -> {
                    // Started with the application context, not this activity.
                    OnlineSubjectSelectActivity.companion.start(
                        AppConfig.INSTANCE.application,
                        "homepage"
                    )
                }
            }
        }
        submitHomework.setOnClickListener {
            ClassroomTracker.INSTANCE.reportTutorHomepageButtonClick(
                sessionId.toString(),
                studyRoomDetail?.basic?.classId.toString(),
                studyRoomDetail?.basic?.studyRoomId.toString(),
                "交作业",
                expireState
            )
            // Uses the same step gating as the ask button, but has no match check.
            when (viewModel.stepLiveData.value) {
                1 -> {
                    ServiceLocator.claymoreImpl(IOnlineClassToast::class).showToast("还未开课哦")
                }
                3 -> {
                    ServiceLocator.claymoreImpl(IOnlineClassToast::class).showToast("课程已结束哦")
                }
                else -> {
                    // Refreshes room info before leaving, with the detail's class id, or -1 when
                    // the manager has no detail.
                    viewModel.fetchStudyRoomInfo(OnlineClassManager.roomState.getDetail()?.basic?.classId ?: -1L)
                    homeworkSubmitted = true
                    Router.build(this, "//onlineclass/submit_homework").open()
                }
            }
        }
    }

    /**
     * On each roomIdLiveData emission, compares now with joinTime. Before it, step 1 is posted and
     * the timer is hidden; otherwise isInClass selects step 4 with the overtime text, or step 2
     * with the remaining-time text, and the timer is shown.
     */
    private fun observeClassTime() {
        OnlineClassManager.roomIdLiveData.observe(this, {
            if (System.currentTimeMillis() < OnlineClassManager.joinTime) {
                timeHint.text = getText(R.string.onlineclass_not_time_for_class_yet)
                studyTime.visibility = View.GONE
                viewModel.stepLiveData.postValue(1)
            } else {
                refreshClassTime()
                if (OnlineClassManager.isInClass) {
                    timeHint.text =
                        getText(R.string.onlineclass_remaining_overtime)
                    viewModel.stepLiveData.postValue(4)
                } else {
                    viewModel.stepLiveData.postValue(2)
                    timeHint.text =
                        getText(R.string.onlineclass_remaining_class_time)
                }
                studyTime.text =
                    OnlineClassManager.roomIdLiveData.value?.let { OnlineClassUtil.formatDuration(it) }
                studyTime.visibility = View.VISIBLE
            }
        })
    }

    private fun refreshClassTime() {
    }

    /**
     * Maps each step to lock visibility, expireState and homework enabling. Any value outside 1–4
     * changes nothing.
     */
    private fun observeCourseStatus() {
        viewModel.stepLiveData.observe(this, {
            when (it) {
                1 -> {
                    LoggerFactory.getLogger(TAG).info("course status : COURSE_NOT_START")
                    // Shows the not-started hint at most once per calendar day: if the stored
                    // timestamp is not from today, it is replaced with now and the hint is shown.
                    if (!DateUtils.INSTANCE.isSameDay(
                            CourseStateStore.INSTANCE.lastPlayCourseNotStartTts,
                            System.currentTimeMillis()
                        )
                    ) {
                        CourseStateStore.INSTANCE.lastPlayCourseNotStartTts = System.currentTimeMillis()
                        showHint("按时出勤获得能量奖励，好的作业习惯从设置作业计划开始哦")
                    }
                    submitHomeworkLock.visibility = View.VISIBLE
                    askQuestionLock.visibility = View.VISIBLE
                    setHomeworkEnabled(false)
                    expireState = 0
                }
                2 -> {
                    LoggerFactory.getLogger(TAG).info("course status : COURSE_IN_PROGRESS")
                    // Uses a separate stored timestamp from the not-started hint, so both hints
                    // can appear on the same day.
                    if (!DateUtils.INSTANCE.isSameDay(
                            CourseStateStore.INSTANCE.lastPlayCourseStartTts,
                            System.currentTimeMillis()
                        )
                    ) {
                        CourseStateStore.INSTANCE.lastPlayCourseStartTts = System.currentTimeMillis()
                        showHint("今天的晨星辅导课程已开始")
                    }
                    expireState = 1
                    submitHomeworkLock.visibility = View.INVISIBLE
                    askQuestionLock.visibility = View.INVISIBLE
                    // Homework is enabled for every subject value except 1004 and 1005, including
                    // a null subject.
                    if (viewModel.subjectLiveData.value != 1004 &&
                        viewModel.subjectLiveData.value != 1005) {
                        setHomeworkEnabled(true)
                    }
                }
                3 -> {
                    LoggerFactory.getLogger(TAG).info("course status : COURSE_HAS_EXPIRED")
                    expireState = 0
                    submitHomeworkLock.visibility = View.VISIBLE
                    askQuestionLock.visibility = View.VISIBLE
                    setHomeworkEnabled(false)
                }
                // Overtime unlocks both buttons and sets expireState to 1 like step 2, but always
                // disables homework.
                4 -> {
                    LoggerFactory.getLogger(TAG).info("course status : COURSE_HAS_TIME_OUT")
                    expireState = 1
                    submitHomeworkLock.visibility = View.INVISIBLE
                    askQuestionLock.visibility = View.INVISIBLE
                    setHomeworkEnabled(false)
                }
            }
        })
    }

    private fun setHomeworkEnabled(enabled: Boolean) {
    }

    private fun showHint(hint: String) {
    }

    private fun observeHomeworkFlow() {
        viewModel.homeworkStatusLiveData.observe(this, {
            updateHomeworkFlow(it)
        })
    }

    /**
     * A null info or state 0 returns before anything changes, so the homework line and
     * homeworkInfo keep their previous values.
     */
    fun updateHomeworkFlow(info: HomeworkFlowInfo?) {
        if (info == null) {
            return
        }
        val subject = OnlineClassUtil.getSubjectName(info.subject)
        // States 1–6 map to fixed suffixes; any other state gives an empty suffix, so only the
        // subject name is shown.
        val homeworkHint = when (info.homeworkState) {
            0 -> {
                return
            }
            1 -> {
                "作业已提交，等待批改"
            }
            2 -> {
                "作业批改中"
            }
            3 -> {
                "作业已批改，结果完全正确"
            }
            4 -> {
                "作业已批改，等待辅导"
            }
            5 -> {
                "作业已完成辅导"
            }
            6 -> {
                "作业无需辅导"
            }
            else -> {
                ""
            }
        }
        ClassroomTracker.INSTANCE.reportHomeworkStatusUpdate(subject, info.homeworkState, info.homeworkId)
        LoggerFactory.getLogger(TAG).info("homework flow show: subject:$subject, homeworkState:${info.homeworkState}, homeworkId:${info.homeworkId}")
        homeworkInfo = info
        // Example: for a subject named S and state 4, the line reads "S作业已批改，等待辅导".
        val hint = "$subject$homeworkHint"
        homeworkFlowLayout.visibility = View.VISIBLE
        homeworkFlowStatus.text = hint
    }

    private fun observeRoomStatus() {
    }

    /**
     * Quits the room through the manager, with this screen's tag, and then finishes the activity.
     */
    private fun exitStudyRoom() {
        OnlineClassManager.quitRoom(this, "OnlineClass.StudyRoomActivity")
        finish()
    }

    private fun requestPermissions() {
        // Checks all three permissions together and requests all three when any is missing.
        if (PermissionChecker2.instance().hasPermissions(
                this,
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.CAMERA
                )
            )
        ) {
            LoggerFactory.getLogger(TAG).info("permissions has already granted")
        } else {
            LoggerFactory.getLogger(TAG).info("require permission}")
            PermissionChecker2.instance().requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.CAMERA
                ),
                object : PermissionCallback {
                    override fun onGranted() {
                        // Checks all three again after the grant callback; the result is only
                        // logged.
                        if (PermissionChecker2.instance().hasPermissions(
                                this@OnlineClassStudyRoomActivity,
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                                    Manifest.permission.CAMERA
                                )
                            )
                        ) {
                            LoggerFactory.getLogger(TAG).info("permissions granted}")
                        }
                    }

                    override fun onDenied(deniedPermissions: String?) {
                        LoggerFactory.getLogger(TAG).info("permissions denied}")
                    }
                }
            )
        }
    }

    /**
     * Runs from onResume, so the float view matches the manager's matching state each time the
     * screen comes back; the show is reported only when it is visible.
     */
    private fun updateMatchFloatView() {
        if (OnlineClassManager.roomState.isMatching()) {
            matchTeacherFloatView.visibility = View.VISIBLE
            matchTeacherFloatView.playAnimation(this)
            ClassroomTracker.INSTANCE.reportFloatingWindowShow()
        } else {
            matchTeacherFloatView.visibility = View.GONE
        }
    }
    /**
     * superviseStatus 1 or 3 hides the name; 2 shows it; any other value shows it only when the
     * teacher's status is 1. The avatar and status dot go to the offline look when the teacher is
     * null or superviseStatus is 1 or 3.
     */
    private fun updateTeacherInfo(teacher: StudyRoomUser?, superviseStatus: Int) {
        when (superviseStatus) {
            1 -> {
                teacherName.visibility = View.GONE
                teacherDescription.text = getString(R.string.onlineclass_float_supervisor_teacher_not_ready_status)
            }
            2 -> {
                teacherName.visibility = View.VISIBLE
                teacherDescription.text = getString(R.string.onlineclass_float_supervisor_teacher_default_status)
            }
            3 -> {
                teacherName.visibility = View.GONE
                teacherDescription.text = getString(R.string.onlineclass_float_supervisor_teacher_status_done)
            }
            else -> {
                // Example: superviseStatus 0 with teacher.status 1 shows the name and the default
                // status text; a null teacher shows the not-ready text.
                if (teacher != null&& teacher.status == 1) {
                    teacherName.visibility = View.VISIBLE
                    teacherDescription.text = getString(R.string.onlineclass_float_supervisor_teacher_default_status)
                } else {
                    teacherName.visibility = View.GONE
                    teacherDescription.text = getString(R.string.onlineclass_float_supervisor_teacher_not_ready_status)
                }
            }
        }
        if (teacher == null || superviseStatus == 1 || superviseStatus == 3) {
            teacherStatus.setImageResource(R.drawable.onlineclass_study_room_shape_teacher_offline)
            teacherIcon.setUserIcon(R.drawable.common_default_avatar)
        } else {
            // Only a teacher whose status is 1 gets the online dot. In this branch the teacher is
            // non-null, so user.icon and nickName are read directly.
            if (teacher.status == 1) {
                teacherStatus.setImageResource(R.drawable.onlineclass_study_room_shape_teacher_online)
            } else {
                teacherStatus.setImageResource(R.drawable.onlineclass_study_room_shape_teacher_offline)
            }
            teacherIcon.setUserIcon(teacher.user.icon)
            var teacherNickName = teacher.user.nickName
            // Names longer than five characters are cut. Example: "abcdefg" becomes "abcde...",
            // shown as "abcde...  ·".
            if (teacherNickName.length > 5) {
                teacherNickName = teacherNickName.substring(0, 5) + "..."
            }
            teacherName.text = "$teacherNickName  ·"
        }

    }


    /**
     * Order: permissions are requested, observers attached, listeners set, then the view model is
     * registered for detail updates from the online class service.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
        observeViewModel()
        setClickListeners()
        ServiceLocator.claymoreImpl(IOnlineClassService::class).registerStudyRoomDetailListener(viewModel)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        ServiceLocator.claymoreImpl(IOnlineClassService::class).unregisterStudyRoomDetailListener(viewModel)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateMatchFloatView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }

    override fun onStart() {
        super.onStart()
        // Covers a class that ended while the screen was stopped, since the observer on
        // statusLiveData only delivers changes when the activity is active.
        if (OnlineClassManager.statusLiveData.value == true) {
            showClassOver()
        }
        // Fetches homework flow info again on every start, so the homework line can refresh after
        // returning from another screen.
        viewModel.fetchHomeworkFlowInfo()
    }

    companion object {
        /**
         * Used as the logger name and as the caller tag passed to quitRoom.
         */
        private const val TAG = "OnlineClass.StudyRoomActivity"
    }
}
