/*
 * Drives the profile page: a login header, learning statistics, a lecture list with reservation
 * buttons, and a classmate panel, each fed by its own view model. initViews wires the LiveData
 * observers, flow collectors, click bindings and EventBus registration, and the view models then
 * push state that the observers render. A reservation tap goes from the adapter's
 * ISubscribeCallback to roomWidgetViewModel.sendEvent, and comes back on the effect flow to
 * solveSubscribeResult. That method shows toasts and speech and updates historyViewModel, which
 * re-renders single list rows. Login, logout, grade and account events reload the affected view
 * models. Page-visibility tracking combines the resume state with the hidden state.
 */
package com.fenrozo.business.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.fenrozo.business.profile.achievement.AchievementViewModel
import com.fenrozo.business.profile.classmate.ClassmateInfoViewModel
import com.fenrozo.business.profile.historyroom.HistoryRoomViewModel
import com.fenrozo.business.profile.historyroom.adapter.TeacherLectureAdapter
import com.fenrozo.business.profile.userinfo.UserInfoViewModel
import com.fenrozo.common.uistandard.decoration.ItemDividerDecoration
import com.fenrozo.commonbusiness.account.LoginExtra
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.context.TrackViewModelFactory
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.fingerword.IFingerService
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService
import com.fenrozo.commonbusiness.service.studyroom.vm.RoomWidgetViewModel
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback
import com.belnodex.edu.ei.R
import app.profile.ProfileActions
import app.profile.nav.ProfileNavFactory
import ui.status.EmptyStatusView
import ui.status.LoadingStatusView
import ui.status.NoNetStatusView
import app.assistant.VoiceAssistant
import app.args.holder.ArgsPlaceholder
import app.args.holder.SpareHolder
import app.args.holder.TextArgs
import app.args.holder.TextOptionArgs
import app.marker.epsilon.EpsilonMarker
import k.c0.c.m.f.effect.Effect2 as Effect
import k.c0.c.m.f.effect.ViewEvent
import k.c0.c.m.f.event.LectureResult
import k.c0.c.m.f.event.RoomWidgetInfoBean
import app.lifecycle.core.settings.SettingsAccessor
import app.ui.dialog.DialogAction
import app.webhost.HdWebUrls
import app.common.getAppString
import app.util.ImageUtils
import app.util.NetworkUtils
import app.util.TimeFormatter
import ui.antishake.ViewClickKt.bindUnShake
import app.toast.ToastUtil
import app.router.Router
import app.service.locator.ServiceLocator
import app.albedor.PageInfo
import kotlinx.android.synthetic.main.profile_fragment_profile.*
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onClick serves the header views bound in bindClickListeners; the ISubscribeCallback methods
 * handle reservation taps from the lecture list.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, ISubscribeCallback {
    val profileTrackCenter = ProfileActions(this)
    /**
     * The tracker may be null, and every use goes through ?., so tracking is skipped in that case.
     */
    val roomSubscribeTrackCenter =
        ServiceLocator.get(IStudyRoomService::class.java).getSubscribeTracker(this)

    override fun getLayoutId(): Int {
        return R.layout.profile_fragment_profile
    }

    /**
     * The adapter gets the shared tracker and this fragment, which implements both
     * View.OnClickListener and ISubscribeCallback.
     */
    val teacherAdapter = TeacherLectureAdapter(profileTrackCenter, this)

    val userInfoViewModel by viewModels<UserInfoViewModel>()
    private val achievementViewModel by viewModels<AchievementViewModel>()
    private val historyViewModel by viewModels<HistoryRoomViewModel>()
    val roomWidgetViewModel by viewModels<RoomWidgetViewModel>()
    private val classmateInfoViewModel by viewModels<ClassmateInfoViewModel>()
    /**
     * Holds the last grade string from gradeResLive; showTeacherList passes it to the adapter, so
     * it stays empty until the first grade value arrives.
     */
    var grade: String = ""

    /**
     * Each factory object is a () -> dialog function used as the lazy initializer, so each dialog
     * is built on first use and then reused for the fragment's lifetime.
     */
    private val loadingDialog by lazy(LoadingDialogFactory)
    private val unSubscribeDialog by lazy(UnSubscribeDialogFactory)
    private val replaceRoomDialog by lazy(ReplaceRoomDialogFactory)

    /**
     * registerStatus installs the status views before initHistoryViewModel adds the observer that
     * switches among them.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        val context = requireContext()

        initRecyclerView(context)

        initObserver()

        bindClickListeners()

        registerStatus()

        initHistoryViewModel()

        showUserInfo()

        showAchievementInfo()

        registerEvent()

        // 为 s1 时隐藏设置、反馈和扫码入口
        if ("hd" == "s1") {
            fl_settings.isVisible = false
            fl_feedback.isVisible = false
            fl_scan_code.isVisible = false
        }
    }

    private fun bindClickListeners() {
        bindUnShake(
            this,
            fl_scan_code,
            iv_scan_code,
            fl_settings,
            iv_settings,
            iv_feedback,
            fl_feedback,
            ll_login,
            bt_login,
            rfl_avatar,
            cl_medal
        )
    }

    private fun initHistoryViewModel() {
        // Maps each history load state to one of the requireLoad() status views. Only SUCCESS
        // fills the teacher list and sets the room background; EMPTY and FAIL clear the background
        // to transparent.
        historyViewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                HistoryRoomViewModel.LoadStatus.LOADING -> {
                    requireLoad().showLoading("")
                }
                HistoryRoomViewModel.LoadStatus.EMPTY -> {
                    requireLoad().showEmpty("")
                    ll_history_room.setBackgroundColor(Color.TRANSPARENT)
                }
                HistoryRoomViewModel.LoadStatus.SUCCESS -> {
                    requireLoad().showContent()
                    showTeacherList()
                    ll_history_room.setBackgroundResource(R.drawable.profile_history_room_bg)
                }
                HistoryRoomViewModel.LoadStatus.FAIL -> {
                    requireLoad().showError("")
                    ll_history_room.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        // Only caches the grade string; subscribeLoginUserInfo adds a second observer that also
        // writes tv_grade.
        userInfoViewModel.gradeResLive.observe(viewLifecycleOwner) {
            grade = getString(it)
        }
    }

    private fun initObserver() {
        // launchWhenStarted suspends collection while the fragment is below STARTED, so the
        // loading dialog is never shown or dismissed while the page is stopped.
        lifecycleScope.launchWhenStarted {
            roomWidgetViewModel.stateFlow.collect {
                if (it.isLoading) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Only subscribe effects are handled; any other effect type is ignored.
            roomWidgetViewModel.getEffectFlow().collect {
                when (it) {
                    is Effect.SubscribeEffect -> {
                        solveSubscribeResult(it.result)
                    }
                }
            }
        }
        // Rebinds only the rows whose reservation changed, passing courseId as the payload. An
        // entry with a negative teacherPosition has no row and is skipped.
        historyViewModel.resultEvent.observe(viewLifecycleOwner) {
            it.forEach { info ->
                if (info.teacherPosition >= 0) {
                    teacherAdapter.notifyItemChanged(info.teacherPosition, info.courseId)
                }
            }
        }
        classmateInfoViewModel.classmates.observe(viewLifecycleOwner) {
            cl_classmate_info.setNewData(it)
        }
        // Empty, RefreshError and RefreshFailed all show the same empty state; RefreshSuccess
        // shows the list, and any other state leaves the panel as it is.
        classmateInfoViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ClassmateInfoViewModel.RefreshState.Empty -> {
                    cl_classmate_info.showEmptyState()
                }
                is ClassmateInfoViewModel.RefreshState.RefreshError -> {
                    cl_classmate_info.showEmptyState()
                }
                is ClassmateInfoViewModel.RefreshState.RefreshFailed -> {
                    cl_classmate_info.showEmptyState()
                }
                is ClassmateInfoViewModel.RefreshState.RefreshSuccess -> {
                    cl_classmate_info.showClassmateList()
                }
                else -> {}
            }
        }

        subscribeLoginUserInfo()
    }

    private fun initRecyclerView(context: Context) {
        rv_teacher.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_teacher.addItemDecoration(
            ItemDividerDecoration(
                context, DividerItemDecoration.VERTICAL, 24f, 24f, 24f, 30f, 0, null, null
            )
        )
        rv_teacher.adapter = teacherAdapter
    }

    private fun logMyFunctionClick(function: String) {
        logEvent(
            "my_function_click",
            "function",
            function
        )
    }

    private fun navigateFeedbackPage() {
        // The debug service's flag picks which feedback URL HdWebUrls returns; the URL is then
        // opened in the common browser route.
        val isBoe = ServiceLocator.get(IDebugService::class.java).isBoeEnabled()
        Router.route(context, "//common/browser_activity_v2")
            .putString("url", HdWebUrls.INSTANCE.feedbackUrl(isBoe))
            .open()
    }

    private fun navigateLoginPage() {
        // Does nothing when the user is already logged in, so the button cannot start a second
        // login.
        if (ServiceLocator.get(ILoginService::class.java).isLogin()) return
        activity?.let {
            ServiceLocator.get(ILoginService::class.java)
                .login(it, LoginExtra("mine_page", false), null, null, null)
        }
    }

    private fun navigateSettingPage() {
        Router.route(activity, "//profile/settings").open()
    }

    private fun navigateUserInfoDetailPage() {
        Router.route(activity, "//mine/profile_edit").open()
    }

    /**
     * Paired with onRealVisible: onPause/onResume call these only when the fragment is not hidden,
     * and onHiddenChanged calls them only while it is resumed. Each counts as a real visibility
     * change only when both conditions agree.
     */
    private fun onRealInvisible() {
        Logger.i("BaseFragment", "becomeInvisible")
        onPageEnd()
    }

    private fun onRealVisible() {
        Logger.i("BaseFragment", "onRealVisible")
        onPageStart()
        // The classmate list is refreshed every time the page becomes truly visible, not only on
        // first load.
        classmateInfoViewModel.refreshClassmateList()
    }

    private fun registerEvent() {
        // Must be balanced by unRegisterEvent in onDestroyView. initViews runs for every new view,
        // and EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    private fun registerStatus() {
        requireLoad().apply {
            setLoadingStatus(LoadingStatusView())
            setEmptyStatus(
                EmptyStatusView().apply {
                    // The empty-state action logs the room choice and then sends the user to the
                    // home tab to pick a room.
                    setOnActionClick {
                        profileTrackCenter.chooseRoom()
                        navigateRoomListPage()
                    }
                }
            )
            setErrorStatus(NoNetStatusView())
        }
    }

    private fun showAchievementInfo() {
        // The laid-out unit texts are captured once, before observing, so values below 10000 can
        // restore them after a large value has swapped in the ten-thousand unit string.
        val daysUnitText = tv_days_unit.text
        val timesUnitText = tv_times_unit.text
        achievementViewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Values of 10000 or more are shown in units of 10000 with one decimal, so 12345
            // becomes "1.2" and the unit text is swapped. Below 10000 the unit text is set back
            // to the laid-out text.
            if (it.totalLearningDays < 10000) {
                tv_days.text = it.totalLearningDays.toString()
                tv_days_unit.text = daysUnitText
            } else {
                tv_days.text = String.format("%.1f", (it.totalLearningDays.toFloat() / 10000f))
                tv_days_unit.text = getString(R.string.profile_days_unit_text)
            }
            if (it.totalLearningCount < 10000) {
                tv_times.text = it.totalLearningCount.toString()
                tv_times_unit.text = timesUnitText
            } else {
                tv_times.text = String.format("%.1f", (it.totalLearningCount.toFloat() / 10000f))
                tv_times_unit.text = getString(R.string.profile_times_unit_text)
            }
            // The duration is treated as seconds. For 3725, hours = 3725 / 3600 = 1 and minutes =
            // (3725 % 3600) / 60 = 2, which is padded below to "02".
            val hours = getLearningHours(it.totalLearningDuration)
            // Above 999 hours both time views get 32sp text; nothing in this observer resets that
            // size for later smaller values.
            if (hours > 999) {
                tv_total_time1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                tv_total_time2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            }
            tv_total_time1.text = hours.toString()
            val min = getLearningMinutes(it.totalLearningDuration)
            var text = min.toString()
            if (text.length < 2) {
                text = "0$text"
            }
            tv_total_time2.text = text
        }
    }

    private fun showReplaceDialog(lectureInfo: RoomWidgetInfoBean, conflictedRoonID: Long) {
        roomSubscribeTrackCenter?.logRoomBookWindowShow("replace", lectureInfo)
        // The dialog message names the room type of the lecture being booked, looked up from the
        // study-room settings.
        val roomTypeName =
            SettingsAccessor.instance.studyRoomSettings.getTabNameByType(lectureInfo.roomType)
        // The dialog is shared across calls, so the message and callback are overwritten here each
        // time so that they refer to the current lecture and conflicting ID.
        replaceRoomDialog.model.setMessage(
            String.format(R.string.profile_history_room_replace_dialog_content.getAppString(), roomTypeName)
        )
        replaceRoomDialog.model.setCallback { dialog, action ->
            when (action) {
                DialogAction.RIGHT -> {
                    roomWidgetViewModel.sendEvent(ViewEvent.ReplaceSubscribeEvent(lectureInfo, conflictedRoonID))
                }
                else -> {
                }
            }
            // Any button, including the left one, closes the dialog; only RIGHT sends the replace
            // event.
            dialog.dismiss()
        }
        replaceRoomDialog.show(requireActivity())
    }

    private fun showUnSubscribeDialog(lectureInfo: RoomWidgetInfoBean) {
        roomSubscribeTrackCenter?.logRoomBookWindowShow("cancel", lectureInfo)
        // As with the replace dialog, the callback is replaced on each show so it captures the
        // current lecture; only RIGHT sends the cancellation.
        unSubscribeDialog.model.setCallback { dialog, action ->
            when (action) {
                DialogAction.RIGHT -> {
                    roomWidgetViewModel.sendEvent(ViewEvent.UnSubscribeEvent(lectureInfo))
                }
                else -> {
                }
            }
            dialog.dismiss()
        }
        unSubscribeDialog.show(requireActivity())
    }

    private fun showUserInfo() {
        // When logged out, the default avatar is forced on. When logged in, avatar visibility is
        // left to the userDesc observer.
        if (ServiceLocator.get(ILoginService::class.java).isLogin()) {
            ll_login.visibility = View.VISIBLE
            ll_unlogin.visibility = View.GONE
        } else {
            ll_login.visibility = View.GONE
            ll_unlogin.visibility = View.VISIBLE
            sdv_avatar.visibility = View.GONE
            iv_default_avatar.visibility = View.VISIBLE
        }
    }

    private fun subscribeLoginUserInfo() {
        userInfoViewModel.userName.observe(viewLifecycleOwner) {
            // Names longer than 7 characters keep their first 7 followed by "...", so "abcdefghi"
            // shows as "abcdefg...". Names of 7 or fewer are shown whole.
            val nickName = if (it.length > 7) "${it.subSequence(0, 7)}..." else it
            tv_nick_name.text = nickName
        }
        userInfoViewModel.gradeResLive.observe(viewLifecycleOwner) {
            grade = getString(it)
            tv_grade.text = getString(it)
        }
        userInfoViewModel.userDesc.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                sdv_avatar.visibility = View.VISIBLE
                iv_default_avatar.visibility = View.GONE
                val tobUrl = ImageUtils.parseUri(it)
                sdv_avatar.setImageURI(tobUrl)
            } else {
                sdv_avatar.visibility = View.GONE
                iv_default_avatar.visibility = View.VISIBLE
            }
        }
        userInfoViewModel.shortIdLive.observe(viewLifecycleOwner) {
            // A positive ID replaces any earlier retry click listener with the no-op one, and
            // copying moves to a long press. Zero or a negative value, such as the -1 set on
            // logout, shows the error text and makes a tap retry fetchShortId.
            if (it > 0) {
                tv_shortId.setOnClickListener(ShortIdNoOpClickListener)
                // Copies the bare ID as plain text with no label; returning true consumes the long
                // press.
                tv_shortId.setOnLongClickListener { _ ->
                    val clipboardManager =
                        ClipData.newPlainText(null, "$it")
                    (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(
                            clipboardManager
                        )
                    ToastUtil.showShortRes(R.string.profile_shortid_copy)
                    profileTrackCenter.copyAccount()
                    true
                }
                tv_shortId.text = R.string.profile_shortid.getAppString() + ": $it"
            } else {
                tv_shortId.text = R.string.profile_get_shortid_error.getAppString()
                tv_shortId.setOnClickListener {
                    userInfoViewModel.fetchShortId()
                }
            }
        }
        userInfoViewModel.loadingLive.observe(viewLifecycleOwner) {
            // Only the true state writes text. When loading ends, the text is left for the
            // shortIdLive observer to replace.
            if (it) {
                tv_shortId.text = R.string.profile_geting_shortid.getAppString()
            }
        }
    }

    private fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * The viewModels() delegates above use this getter, so every view model here is created
     * through TrackViewModelFactory with this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = TrackViewModelFactory(this)

    fun getLearningHours(duration: Long): Long {
        return duration / 3600
    }

    fun getLearningMinutes(duration: Long): Long {
        return (duration % 3600) / 60
    }

    override fun getPageInfo(): PageInfo? {
        // Created on the first call and cached in curPageInfo, so later calls return the same
        // instance.
        if (curPageInfo == null) {
            curPageInfo = (PageInfo.create("mine_page"))
        }
        return curPageInfo
    }

    override fun obtainLoadTargetView(): View? {
        return rv_teacher
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the handlers can touch views
     * directly. Account and grade changes reload user info and the history list but not
     * achievements.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountDataChanged(events: ArgsPlaceholder) {
        Logger.i("BaseFragment", "event, onAccountDataChanged")
        userInfoViewModel.loadUserInfo()
        showUserInfo()
        historyViewModel.loadHistoryRoomList()
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_settings, R.id.fl_settings -> {
                navigateSettingPage()
            }
            R.id.iv_feedback, R.id.fl_feedback -> {
                logMyFunctionClick("feedback")
                navigateFeedbackPage()
            }
            R.id.iv_scan_code, R.id.fl_scan_code -> {
                // ScanCodeLauncher is passed as the login service's (Context) -> Unit argument;
                // the scan page is opened only from that function, not directly here.
                ServiceLocator.get(ILoginService::class.java)
                    .login(requireContext(), LoginExtra(), ScanCodeLauncher, null, null)
            }
            R.id.ll_login -> {
                navigateUserInfoDetailPage()
            }
            R.id.bt_login -> {
                navigateLoginPage()
            }
            R.id.rfl_avatar -> {
                // The avatar opens the edit page only when logged in; logged-out taps do nothing.
                if (ServiceLocator.get(ILoginService::class.java).isLogin()) {
                    navigateUserInfoDetailPage()
                }
            }

            R.id.cl_medal -> {
                context?.resources?.let {
                    ToastUtil.showShort(it.getString(R.string.profile_medal_tip))
                }
            }
            else -> {}
        }
    }

    override fun onClickSubscribe(lectureInfo: RoomWidgetInfoBean?) {
        // A null lecture cannot be sent as an event, so it is only logged.
        if (lectureInfo != null) {
            roomWidgetViewModel.sendEvent(ViewEvent.SubscribeEvent(lectureInfo))
        } else {
            Logger.e("BaseFragment", "lectureInfo is null")
        }
    }

    override fun onClickUnSubscribe(lectureInfo: RoomWidgetInfoBean?) {
        if (lectureInfo != null) {
            showUnSubscribeDialog(lectureInfo)
        } else {
            Logger.e("BaseFragment", "lectureInfo is null")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loading dialog is dismissed unless the activity is changing configurations; a null
        // activity also leads to a dismissal, because the check is != true.
        if (activity?.isChangingConfigurations != true) {
            dismissLoading()
        }
        unRegisterEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeChanged(events: SpareHolder) {
        Logger.i("BaseFragment", "event, onGradeChanged")
        userInfoViewModel.loadUserInfo()
        showUserInfo()
        historyViewModel.loadHistoryRoomList()
    }

    /**
     * Showing the fragment reloads achievements and the history list whether or not it is resumed;
     * the visibility callbacks run only while resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            achievementViewModel.loadAchievement()
            historyViewModel.loadHistoryRoomList()
        }
        if (isResumed) {
            if (!hidden) {
                onRealVisible()
            } else {
                onRealInvisible()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(events: TextArgs) {
        Logger.i("BaseFragment", "event, onLogin")
        userInfoViewModel.loadUserInfo()
        showUserInfo()
        achievementViewModel.loadAchievement()
        historyViewModel.loadHistoryRoomList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(events: TextOptionArgs) {
        Logger.i("BaseFragment", "event, onLogout")
        showUserInfo()
        achievementViewModel.loadAchievement()
        historyViewModel.loadHistoryRoomList()
        // Setting -1 drives the shortId observer into its non-positive branch, which shows the
        // error text and a retry tap.
        userInfoViewModel.shortIdLive.value = -1
    }

    override fun onPageEnd() {
        /**
         * 半屏页存活时，跳过onPageEnd和onPageStart
         */
        if (ServiceLocator.get(IFingerService::class.java).isHalfScreenActivityLive()) {
            return
        }
        super.onPageEnd()
    }

    override fun onPageStart() {
        /**
         * 半屏页存活时，跳过onPageEnd和onPageStart
         */
        if (ServiceLocator.get(IFingerService::class.java).isHalfScreenActivityLive()) {
            return
        }
        super.onPageStart()
    }

    override fun onPause() {
        super.onPause()
        // A hidden fragment has already reported onRealInvisible through onHiddenChanged, so
        // pausing it must not report again.
        if (!isHidden) {
            onRealInvisible()
        }
    }

    override fun onReload() {
        // Without a connection this does nothing and the current status view stays.
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            historyViewModel.loadHistoryRoomList()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onRealVisible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomExit(events: EpsilonMarker) {
        Logger.i("BaseFragment", "event, onRoomExit")
        achievementViewModel.delayLoadAchievement()
    }

    fun showLoading() {
        loadingDialog.show(requireActivity())
    }

    fun showTeacherList() {
        // The adapter is updated only when both teachers and config are present; otherwise the
        // earlier list stays on screen.
        val config = historyViewModel.myTeachers?.teachers
        val teacherMappings = historyViewModel.myTeachers?.subjectLabelMappings

        if (historyViewModel.myTeachers?.teachers != null
            && historyViewModel.myTeachers?.config != null
        ) {
            teacherAdapter.setDescription(grade)
            teacherAdapter.torneLorConfig =
                historyViewModel.myTeachers?.config
            teacherAdapter.subjectLabelMappings = teacherMappings
            teacherAdapter.setNewData(config)
        }
    }

    fun solveSubscribeResult(result: LectureResult) {
        Logger.d("BaseFragment", result.toString())
        roomSubscribeTrackCenter?.logRequestResult(result)
        // Every result is logged to the tracker first. SubResult, UnSubResult and ReplaceResult
        // are then handled separately, and any other type gets no UI.
        if (result is LectureResult.SubResult) {
            if (result.isSuccess) {
                // Success codes: 0 means booked (toast, spoken start time, and a local reserve), 1
                // and 2 show failure toasts, and 3 offers to replace the conflicting course. Any
                // other code gives no feedback.
                when (result.resultCode) {
                    0 -> {
                        ToastUtil.showShortRes(R.string.profile_history_room_subscribe_success_tip)
                        val text = getString(
                            R.string.profile_history_room_subscribe_success_tts_text,
                            TimeFormatter.instance.formatStartTime(result.subscribedLectureInfo.startTime)
                        )
                        VoiceAssistant.speak(text, SUBSCRIBE_SUCCESS_TTS_ID)
                        historyViewModel.reserve(result.subscribedLectureInfo.courseId)
                    }
                    1 -> {
                        ToastUtil.showShortRes(R.string.profile_history_room_subscribe_fail_tip_limit)
                    }
                    2 -> {
                        ToastUtil.showShortRes(R.string.profile_history_room_toast_reserve_fail)
                    }
                    3 -> {
                        // The conflicting course ID is carried into the dialog so that the replace
                        // event can name both courses.
                        showReplaceDialog(
                            result.subscribedLectureInfo,
                            result.conflictedCourseId
                        )
                    }
                }
            } else {
                ToastUtil.showShortRes(R.string.profile_history_room_toast_reserve_fail)
            }
        } else if (result is LectureResult.UnSubResult) {
            if (result.isSuccess) {
                // Even a successful request counts as a failure unless resultCode is 0; only 0
                // removes the local reservation.
                if (result.resultCode != 0) {
                    ToastUtil.showShortRes(R.string.profile_history_room_unsubscribe_fail_tip)
                } else {
                    ToastUtil.showShortRes(R.string.profile_history_room_unsubscribe_success_tip)
                    historyViewModel.cancelReservation(result.unSubscribedLectureInfo.courseId)
                }
            } else {
                ToastUtil.showShortRes(R.string.profile_history_room_unsubscribe_fail_tip)
            }
        } else if (result is LectureResult.ReplaceResult) {
            // A replace moves the local reservation from the unsubscribed course to the new one in
            // a single swapReservation call.
            if (result.isSuccess) {
                ToastUtil.showShortRes(R.string.profile_history_room_subscribe_success_tip)
                val text = getString(
                    R.string.profile_history_room_subscribe_success_tts_text,
                    TimeFormatter.instance.formatStartTime(result.subscribedLectureInfo.startTime)
                )
                VoiceAssistant.speak(text, SUBSCRIBE_SUCCESS_TTS_ID)
                historyViewModel.swapReservation(
                    result.subscribedLectureInfo.courseId,
                    result.unSubscribedCourseId
                )
            } else {
                ToastUtil.showShortRes(R.string.profile_history_room_replace_fail_tip)
            }
        }
    }

    fun navigateRoomListPage() {
        // Opens the home tab through the navigator; used by the empty-state action.
        ProfileNavFactory.instance.createNavigator().openHomeTab(requireActivity())
    }
    companion object {
        /**
         * Passed with each spoken confirmation, from both the subscribe and the replace success
         * paths.
         */
        const val SUBSCRIBE_SUCCESS_TTS_ID = "subscribe_success_tts"
    }
}
