/*
 * Shows a two-column grid of study-room lectures for one room type and lets the user subscribe,
 * cancel a booking or replace a conflicting one. RoomHomeListViewModel holds the list, the load
 * state and the selected course ids; this fragment observes them and pushes them into the adapter.
 * RoomWidgetViewModel takes the subscribe-related ViewEvents and answers with Effect2 values and a
 * loading flag, which are collected only while the view is started. Each result goes through
 * solveSubscribeResult, which shows toasts, speaks a confirmation and updates the selection. A
 * single polling coroutine reloads the list on an interval taken from settings; resume, account or
 * grade events, reload and dismiss effects restart it, and a NoneEffect or the destruction of the
 * view stops it.
 */
package com.fenrozo.business.studyroom.home.page

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.fenrozo.business.studyroom.home.model.HomeRoomListAdapter
import com.fenrozo.business.studyroom.home.viewmodel.RoomHomeListViewModel
import com.fenrozo.business.studyroom.home.viewmodel.RoomHomeListViewModel.ViewState
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.studyroom.vm.RoomWidgetViewModel
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback
import com.belnodex.edu.ei.R
import app.studyroom.dialog.GreenHandDialogHelper
import app.studyroom.dialog.NormalDialogHelper
import studyroom.home.list.HomeRoomItem
import app.loadstatus.StatusLayoutProvider
import k.c0.a.s.track.SubscribeTracker
import app.assistant.VoiceAssistant
import lib.app.common.core.load.state.StatusHelper
import app.prefs.store.NewUserGuidePrefs
import app.marker.epsilon.EpsilonMarker
import app.args.holder.ArgsPlaceholder
import app.args.holder.SpareHolder
import k.c0.c.m.f.event.LectureResult
import k.c0.c.m.f.event.RoomWidgetInfoBean
import k.c0.c.m.f.effect.Effect2
import k.c0.c.m.f.effect.ViewEvent
import app.lifecycle.core.settings.PopupSettingsAccessor
import app.lifecycle.core.settings.SettingsAccessor
import app.ui.dialog.DialogAction
import app.toast.ToastUtil
import app.common.getAppString
import app.util.RotationUtils
import app.util.TimeFormatter
import app.service.locator.ServiceLocator
import app.albedor.EventHandler
import app.albedor.EventBuilder
import app.studyroom.loading.HomeLoadingStatus
import com.fenrozo.business.profile.LoadingDialogFactory
import com.fenrozo.business.profile.ReplaceRoomDialogFactory
import com.fenrozo.business.profile.UnSubscribeDialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive

/**
 * As an ISubscribeCallback it receives onClickSubscribe and onClickUnSubscribe; the same instance
 * is handed to HomeRoomListAdapter and SubscribeTracker.
 */
class HomeRoomListFragment : BaseFragment(), ISubscribeCallback {
    companion object {
        const val TAG = "HomeRoomListFragment"
        /**
         * Read in initData. If arguments exist but lack BANNER_SHOWN_ALLOWED_KEY, getBoolean
         * yields false; only null arguments give the true default.
         */
        const val ROOM_TYPE_KEY = "ROOM_TYPE"
        const val BANNER_SHOWN_ALLOWED_KEY = "IS_BANNER_SHOWN_ALLOWED"
        /**
         * Both confirmation speak calls and the cancel in onStop share this id, so one cancel
         * silences whichever confirmation is playing.
         */
        const val SUBSCRIBE_SUCCESS_TTS_ID = "subscribe_success_tts"
    }

    private val adapter = HomeRoomListAdapter(this)
    val roomWidgetViewModel: RoomWidgetViewModel by viewModels()
    private val studyRoomTrackCenter = SubscribeTracker(this)

    /**
     * This is the only handle to the poll loop. startPolling cancels it before replacing it, so at
     * most one loop started here is running.
     */
    private var pollingJob: Job? = null

    /**
     * NewInstanceFactory builds the model through its no-argument constructor, so the model gets
     * no SavedStateHandle and no Application.
     */
    val roomHomeListViewModel: RoomHomeListViewModel by viewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    // 是否允许展示新手弹窗
    private var canShowNewbiePopup = true

    /**
     * Created on first use and then reused. Every show call sets a new callback, so the dialog
     * acts on the lectureInfo from the latest call.
     */
    private val unSubscribeDialog by lazy(UnSubscribeDialogFactory)

    private val replaceRoomDialog by lazy(ReplaceRoomDialogFactory)

    // 加载框
    private val loadingDialog by lazy(LoadingDialogFactory)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyRoomQuited(status: EpsilonMarker) { }

    override fun getLayoutId(): Int {
        return R.layout.studyroom_layout_classified_fragment
    }

    override fun initData() {
        super.initData()
        // The room type is set only when arguments exist. Otherwise the view model keeps its own
        // default.
        arguments?.let { roomHomeListViewModel.setRoomType(it.getInt(ROOM_TYPE_KEY)) }
        roomHomeListViewModel.apply {
            firstLoad = arguments?.getBoolean(BANNER_SHOWN_ALLOWED_KEY) ?: true
            // Runs after the room type and firstLoad are set, so the reset sees both values.
            resetState()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Paired with the unregister in onDestroyView, which keeps registration tied to the view's
        // lifetime.
        EventBus.getDefault().register(this)
        // initObserver uses viewLifecycleOwner, so it must run after the view exists.
        initObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, and so do its adapter, lazy
        // dialogs and pollingJob field.
        retainInstance = true
    }

    override fun onResume() {
        super.onResume()
        // true means the first load happens at once on every resume rather than after one
        // interval.
        startPolling(true)
    }

    override fun onStop() {
        super.onStop()
        // This is true only while the activity is being recreated, for example on rotation. A null
        // activity counts as not changing, so the speech is cancelled.
        if (activity?.isChangingConfigurations != true) {
            VoiceAssistant.cancelSpeak(SUBSCRIBE_SUCCESS_TTS_ID)
        }
    }

    private fun initAdapter() {
    }

    override fun initViews(view: View) {
        super.initViews(view)
        initAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // Each item supplies its own span count. For example, an item with spanSize 2 fills a
        // whole row, while items with 1 sit two to a row. Positions past the data size fall back
        // to 1.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position < adapter.data.size) {
                        adapter.data[position].spanSize
                    } else {
                        1
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // Declares that adapter changes never resize the RecyclerView itself.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)

        initLoadStatus()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the padding follows the current orientation.
        adjustPadding()
    }

    // 根据屏幕调整左右边距
    private fun adjustPadding() {
        val lp = requireView().findViewById<FrameLayout>(R.id.fl_root)
        // In portrait (isLandscape false) the padding is 0dp on the left and 13dp on the right. In
        // landscape, or when there is no activity (null == false is false), it is 20dp on both
        // sides. dp is converted with the app's display metrics; at density 2.0, 13dp becomes
        // 26px.
        lp.setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (activity?.let { RotationUtils.instance.isLandscape(it) } == false) 0F else 20F, BaseApplication.instance.resources.displayMetrics).toInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (activity?.let { RotationUtils.instance.isLandscape(it) } == false) 13F else 20F, BaseApplication.instance.resources.displayMetrics).toInt(),
            0
        )
    }

    private fun initLoadStatus() {
        // The loading look depends on whether the view model reports that recommendations should
        // show.
        requireLoad().setLoadingStatus(HomeLoadingStatus(roomHomeListViewModel.shouldShowRecommend()))
    }

    override fun obtainLoadTargetView(): View? = requireView().findViewById<RecyclerView>(R.id.recyclerview)

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazy dialogs are owned by the fragment, so the loading dialog is closed here to
        // avoid leaving it over the activity.
        dismissLoading()
        // The poll job runs on the fragment's lifecycleScope, not the view's, so it would outlive
        // the view without this call.
        stopPolling()
        EventBus.getDefault().unregister(this)
    }

    override fun getNextHandler(): EventHandler? {
        // The base handler comes first. Failing that, the parent fragment is used if it is an
        // EventHandler; otherwise the result is null.
        return super.getNextHandler()
            ?: (parentFragment as? EventHandler)
    }

    override fun handleTrackEvent(event: EventBuilder) {
        super.handleTrackEvent(event)
        // Every track event handled here gets the current room type's tab name.
        event.putString("tab_name", roomHomeListViewModel.getRoomTypeName())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountDataChanged(event: ArgsPlaceholder) {
        // Account or grade changes restart polling with an immediate load.
        startPolling(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeChanged(event: SpareHolder) {
        startPolling(true)
    }

    private fun initObserver() {
        roomHomeListViewModel.apply {
            listLiveData.observe(
                viewLifecycleOwner,
                {
                    // The check runs only when popups are enabled and the preference is unset.
                    // Only the first item is inspected: a recommendation header passes its
                    // recommendedWidget, a newbie header passes null, and other items or an empty
                    // list do nothing. setNewData runs in every case.
                    if (canShowNewbiePopup) {
                        if (!NewUserGuidePrefs.instance.showStudyRoomDialog2) {
                            it.firstOrNull()?.itemData?.apply {
                                when (this) {
                                    is HomeRoomItem.HomeRoomRecHeaderItem -> {
                                        checkNewbieDialog(recommendedWidget)
                                    }
                                    is HomeRoomItem.HomeRoomNewbieHeaderItem -> {
                                        checkNewbieDialog(null)
                                    }
                                }
                            }
                        }
                    }
                    adapter.setNewData(it)
                }
            )

            stateLiveData.observe(
                viewLifecycleOwner
            ) { viewState ->
                when (viewState) {
                    is ViewState.Loaded -> {
                        // A Loaded state with a null or empty list shows the empty layout; any
                        // items show the content.
                        if (listLiveData.value.isNullOrEmpty()) {
                            StatusHelper.showEmpty(this@HomeRoomListFragment)
                        } else {
                            showRetryContent()
                        }
                    }
                    is ViewState.RefreshFailed -> {
                        // RefreshFailed and RefreshError end in the same error layout.
                        StatusHelper.showError(this@HomeRoomListFragment)
                    }
                    is ViewState.RefreshError -> {
                        StatusHelper.showError(this@HomeRoomListFragment)
                    }
                    else -> {
                    }
                }
            }

            selectedIds.observe(
                viewLifecycleOwner
            ) {
                // Passes the selected ids as the payload for all items, so the adapter can rebind
                // the selection without a full data reset.
                adapter.notifyItemRangeChanged(0, adapter.itemCount, it)
            }
        }

        // launchWhenStarted pauses collection below STARTED, so effects are acted on only while
        // the view is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            roomWidgetViewModel.getEffectFlow().collect {
                when (it) {
                    is Effect2.SubscribeEffect -> {
                        solveSubscribeResult(it.result)
                    }
                    is Effect2.DismissEffect -> {
                        // false lets startPolling wait one interval first when the list has no
                        // more pages.
                        startPolling(false)
                    }
                    is Effect2.NoneEffect -> {
                        stopPolling()
                    }
                    else -> {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            roomWidgetViewModel.stateFlow.collect {
                // The loading dialog simply mirrors isLoading from the widget state.
                if (it.isLoading) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }
    }

    override fun onReload() {
        // Reload restarts polling immediately and also asks IMainService to reload its startup
        // interface.
        startPolling(true)
        ServiceLocator.getService(IMainService::class.java).loadStartUpInterface()
    }

    /**
     * The msg argument is ignored; the fixed empty-list string is always shown.
     */
    override fun showRetryEmpty(msg: String) =
        super.showRetryEmpty(R.string.studyroom_home_list_empty.getAppString())

    override fun onClickSubscribe(lectureInfo: RoomWidgetInfoBean?) {
        Logger.d(TAG, "onClickSubscribe  $lectureInfo")
        // A null lecture is logged as an error and dropped.
        if (lectureInfo == null) {
            Logger.e(TAG, "onClickSubscribe lectureInfo is null!")
            return
        }
        roomWidgetViewModel.sendEvent(ViewEvent.SubscribeEvent(lectureInfo))
    }

    override fun onClickUnSubscribe(lectureInfo: RoomWidgetInfoBean?) {
        Logger.d(TAG, "onClickUnSubscribe  $lectureInfo")
        if (lectureInfo == null) {
            Logger.e(TAG, "onClickUnSubscribe lectureInfo is null!")
            return
        }
        // Cancelling a booking is not sent straight away; the user must confirm it in a dialog
        // first.
        showUnSubscribeDialog(lectureInfo)
    }

    fun solveSubscribeResult(lectureResult: LectureResult) {
        Logger.d(TAG, lectureResult.toString())
        // Every result is logged to the tracker before branching, whatever its type or outcome.
        studyRoomTrackCenter.logRequestResult(lectureResult)
        when (lectureResult) {
            is LectureResult.SubResult -> {
                // If isSuccess is false, the general failure toast shows. Otherwise resultCode
                // picks the outcome: 0 books the lecture, 3 opens the replace dialog, 2 and 1 show
                // their failure toasts, and any other code shows nothing.
                if (!lectureResult.isSuccess) {
                    ToastUtil.showShortRes(R.string.studyroom_home_item_subscribe_fail_tip)
                }
                else {
                    when (lectureResult.resultCode) {
                        0 -> {
                            ToastUtil.showShortRes(R.string.studyroom_home_item_subscribe_success_tip)
                            // The spoken text embeds the lecture's start time formatted by
                            // TimeFormatter.
                            val startTime = TimeFormatter.instance.formatStartTime(lectureResult.lectureInfo.startTime)
                            VoiceAssistant.speak(
                                content = getString(
                                    R.string.studyroom_home_item_subscribe_success_tts_text, startTime
                                ),
                                ttsId = SUBSCRIBE_SUCCESS_TTS_ID
                            )
                            // Marks the course as selected, and selectedIds then refreshes the
                            // cards through the observer.
                            roomHomeListViewModel.selectLecture(courseId = lectureResult.lectureInfo.courseId)
                        }
                        // 与已预约的课程冲突，提示替换
                        3 -> {
                            showReplaceDialog(lectureResult.lectureInfo, lectureResult.conflictedCourseId)
                        }
                        2 -> {
                            ToastUtil.showShortRes(R.string.studyroom_home_item_subscribe_fail_tip)
                        }
                        1 -> {
                            ToastUtil.showShortRes(R.string.studyroom_home_item_subscribe_fail_tip_limit)
                        }
                        else -> {}
                    }
                }
            }
            is LectureResult.UnSubResult -> {
                // The booking is removed from the selection only when isSuccess holds and
                // resultCode is 0. Every other combination shows the failure toast.
                if (lectureResult.isSuccess.not()) {
                    ToastUtil.showShortRes(R.string.studyroom_home_item_unsubscribe_fail_tip)
                } else {
                    when (lectureResult.resultCode) {
                        0 -> {
                            ToastUtil.showShortRes(R.string.studyroom_home_item_unsubscribe_success_tip)
                            roomHomeListViewModel.deselectLecture(lectureResult.unSubscribedLectureInfo.courseId)
                        }
                        else -> {
                            ToastUtil.showShortRes(R.string.studyroom_home_item_unsubscribe_fail_tip)
                        }
                    }
                }
            }
            is LectureResult.ReplaceResult -> {
                // ReplaceResult checks only isSuccess; no resultCode is consulted.
                if (lectureResult.isSuccess.not()) {
                    ToastUtil.showShortRes(R.string.studyroom_home_item_replace_fail_tip)
                } else {
                    ToastUtil.showShortRes(R.string.studyroom_home_item_subscribe_success_tip)
                    val startTime = TimeFormatter.instance.formatStartTime(lectureResult.subscribedLectureInfo.startTime)
                    VoiceAssistant.speak(
                        content = getString(
                            R.string.studyroom_home_item_subscribe_success_tts_text, startTime
                        ),
                        ttsId = SUBSCRIBE_SUCCESS_TTS_ID
                    )
                    // Passes the newly booked course id and the released one to the view model in
                    // a single call.
                    roomHomeListViewModel.swapSelection(lectureResult.subscribedLectureInfo.courseId, lectureResult.unSubscribedCourseId)
                }
            }
            else -> {}
        }
    }

    private fun showUnSubscribeDialog(lectureInfo: RoomWidgetInfoBean) {
        // Refresh is sent before the dialog opens. Dismiss is sent after it closes, whichever
        // button was pressed, and only RIGHT sends the unsubscribe.
        roomWidgetViewModel.sendEvent(ViewEvent.Refresh.INSTANCE)
        studyRoomTrackCenter.logRoomBookWindowShow("cancel", lectureInfo)
        unSubscribeDialog.model.setCallback { dialog, which ->
            when (which) {
                DialogAction.RIGHT -> {
                    roomWidgetViewModel.sendEvent(ViewEvent.UnSubscribeEvent(lectureInfo))
                }
                else -> {
                }
            }
            dialog.dismiss()
            roomWidgetViewModel.sendEvent(ViewEvent.Dismiss.INSTANCE)
        }
        unSubscribeDialog.show(requireActivity())
    }

    private fun showReplaceDialog(lectureInfo: RoomWidgetInfoBean, conflictedCourseId: Long) {
        roomWidgetViewModel.sendEvent(ViewEvent.Refresh.INSTANCE)
        studyRoomTrackCenter.logRoomBookWindowShow("replace", lectureInfo)
        // The room type's tab name fills the single format placeholder in the replace message.
        val subject = SettingsAccessor.instance.getStudyRoomSettings().getTabNameByType(lectureInfo.roomType)
        replaceRoomDialog.model.setMessage(String.format(R.string.studyroom_home_item_replace_dialog_content.getAppString(), subject))
        replaceRoomDialog.model.setCallback { dialog, which ->
            when (which) {
                DialogAction.RIGHT -> {
                    // Carries conflictedCourseId so the view model knows which booking to give up.
                    roomWidgetViewModel.sendEvent(ViewEvent.ReplaceSubscribeEvent(lectureInfo, conflictedCourseId))
                }
                else -> {
                }
            }
            dialog.dismiss()
            roomWidgetViewModel.sendEvent(ViewEvent.Dismiss.INSTANCE)
        }
        replaceRoomDialog.show(requireActivity())
    }

    fun startPolling(isImmediatelyDismissSubscribe: Boolean) {
        // Cancelling first means a restart never leaves two loops running.
        stopPolling()
        // The setting is in seconds; for example, 30 becomes 30000 ms.
        val commonTime = SettingsAccessor.instance.getStudyRoomSettings().getPollingIntervalSecondsV2() * 1000L
        // launchWhenResumed suspends the body while the fragment is not resumed.
        pollingJob = lifecycleScope.launchWhenResumed {
            // 非立即刷新时，先等待一个轮询间隔
            if (!isImmediatelyDismissSubscribe && !roomHomeListViewModel.hasMore) {
                delay(commonTime)
            }
            // If canDisplay is false at a check, the loop ends and the job completes. Only a new
            // startPolling call resumes loading.
            while (isActive && roomWidgetViewModel.canDisplay()) {
                roomHomeListViewModel.loadRoomList()
                delay(commonTime)
            }
        }
    }

    fun stopPolling() {
        // A null or finished job is left alone. The field is not cleared, so later calls see the
        // same ended job.
        pollingJob?.run {
            if (isActive) {
                cancel()
            }
        }
    }

    /**
     * 检测是否需要加载新手弹窗
     */
    fun checkNewbieDialog(recommendedInfoBean: RoomWidgetInfoBean?) {
        // The check reads showStudyRoomDialog2, and the write below sets the same flag.
        if (NewUserGuidePrefs.instance.showStudyRoomDialog2) {
            // Once this preference is set, no popup is considered.
            return
        }
        // 新手弹窗本地单次限制
        NewUserGuidePrefs.instance.showStudyRoomDialog = true

        // Setting 1 shows NormalDialogHelper and 2 shows GreenHandDialogHelper. Any other value,
        // or a null activity, shows nothing, though the preference above has already been written.
        when (PopupSettingsAccessor.instance.getNewUserPopupDialogSettings()) {
            1 -> {
                activity?.let { NormalDialogHelper().show(it, recommendedInfoBean) }
            }
            2 -> {
                activity?.let { GreenHandDialogHelper().show(it, recommendedInfoBean) }
            }
        }
    }

    fun enableNewbiePopup() {
        // Only gates the check in the list observer; lists that arrive later are still checked
        // once this is re-enabled.
        canShowNewbiePopup = true
    }

    fun disableNewbiePopup() {
        canShowNewbiePopup = false
    }

    fun showLoading() {
        // requireActivity throws if the fragment is detached. This is driven by isLoading from the
        // widget state flow.
        loadingDialog.show(requireActivity())
    }

    fun dismissLoading() {
        // Also called from onDestroyView, so it may run when the dialog is not showing.
        loadingDialog.dismiss()
    }
}
