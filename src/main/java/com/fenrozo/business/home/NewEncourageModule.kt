/*
 * Drives the home screen's encourage block, which holds a countdown, a join-progress bar and up to
 * two red packets. Join info from the view model's LiveData goes through joinInfoObserver into
 * bindJoinInfo. That method looks up the child views, starts the CountDownTimer, sets the progress
 * and binds each packet by its reward status. Lifecycle callbacks pause the timer on stop and
 * restart it with the remaining time on resume, both only while isAttached is true. When the timer
 * ends, or every bound packet is already claimed, dismiss marks the shared EncourageStateStore
 * finished and posts DismissFinishTask two seconds later.
 */
package com.fenrozo.business.home

import android.app.Activity
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.common.utility.Logger
import com.welsato.h.model_activity_s.proto.Model_Activity_S.ForDrawRecord
import com.welsato.h.model_activity_s.proto.Model_Activity_S.RedPacket
import com.welsato.h.model_activity_s.proto.Model_Activity_S.UserActivityJoinInfo
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.fenrozo.commonbusiness.service.encourage.IEncourageService
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundTextView
import com.cyrerio.uikit.roundview.RoundView

import lib.base.business.home.DismissFinishTask
import lib.base.business.home.EncourageViewModel
import lib.base.business.home.ForDrawRecordComparator
import lib.base.business.home.HomeEncourageBinding
import lib.base.common.core.app.AppContextHolder
import lib.base.common.core.display.DisplayUtils
import lib.base.common.ui.anim.CubicBezierInterpolator
import lib.base.common.ui.toast.ToastHelper
import lib.base.data.activity.encourage.state.EncourageStateStore
import lib.ktx.extension.view.utils.PbActivityApi
import app.service.locator.ServiceLocator
import lib.track.event.params.EventParams

import kotlin.math.min

/**
 * 鼓励模块，包含倒计时、进度条和红包
 *
 */
internal class NewEncourageModule : LifecycleObserver {

    private var binding: HomeEncourageBinding? = null

    /**
     * Source of join info, refresh and openRedPacket; every use is null-safe, so calls made after
     * release do nothing.
     */
    private var viewModel: EncourageViewModel? = null

    /**
     * Both lifecycle callbacks return at once while this is false.
     */
    private var isAttached = false

    // 拥有这个容器的 activity
    private var activity: Activity? = null

    /**
     * Lifecycle this object observes; release removes the observer from it.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Event params passed along with the task_reward_draw log in showRedPacketResult.
     */
    private var eventLogger: EventParams? = null

    /**
     * Invoked with false 500 ms after playDisappearAnimation.
     */
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * elapsedRealtime when the latest timer started; onVisible uses it with stopTime and
     * countdownDuration to work out the remaining time.
     */
    private var countdownStartTime = 0L

    /**
     * Set by onInvisible; while it stays 0, onVisible does not restart the timer.
     */
    private var stopTime = 0L

    /**
     * Length in milliseconds of the latest timer, not the time left.
     */
    private var countdownDuration = 0L

    // 剩余时间
    private var timerView: TextView? = null

    // 进度圆点
    private var progressDot: RoundView? = null

    /**
     * Receives the percentage computed by updateProgress.
     */
    private var progressBar: ProgressBar? = null

    // 固定红包
    private var fixedRedPacketView: PressImageView? = null

    // 固定红包文字
    private var fixedRedPacketText: RoundTextView? = null

    // 中间红包
    private var midRedPacketView: PressImageView? = null

    // 中间红包文字
    private var midRedPacketText: RoundTextView? = null

    // 防止重复拆红包
    private var isOpeningRedPacket = false

    /**
     * Claimed (status 2) packets counted during the latest bind; when it equals recordCount,
     * bindJoinInfo dismisses the module.
     */
    private var openedRecordCount = 0

    private var recordCount = 0

    /**
     * Null values are ignored. An end countdown of zero or less, or a store already marked
     * finished, sets the finished flag without binding anything.
     */
    private val joinInfoObserver = Observer<UserActivityJoinInfo> {
        if (it != null) {
            if (it.endCountdown <= 0L || isCountdownSkipped()) {
                EncourageStateStore.setFinished(true)
            } else {
                bindJoinInfo(it)
            }
        }
    }

    /**
     * The timer and both observers are detached before the references are cleared, so no tick or
     * LiveData update reaches a nulled field.
     */
    fun release() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        countDownTimer?.cancel()
        viewModel?.joinInfoLiveData()?.removeObserver(joinInfoObserver)
        activity = null
        lifecycleOwner = null
        eventLogger = null
        binding = null
        viewModel = null
    }

    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
     * pause length measured in onVisible stays correct.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onInvisible() {
        if (!isAttached) return
        stopTime = SystemClock.elapsedRealtime()
        countDownTimer?.cancel()
    }

    fun dismiss() {
        // The observer is removed first so that a later refresh cannot rebind and restart the
        // timer; cancel matters when dismiss is called from outside onFinish.
        viewModel?.joinInfoLiveData()?.removeObserver(joinInfoObserver)
        EncourageStateStore.setFinished(true)

        countDownTimer?.cancel()
        // 延迟 2 秒后执行收尾
        AppContextHolder.mainHandler.postDelayed(DismissFinishTask(this), 2000L)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onVisible() {
        if (!isAttached) return
        // Refreshed join info can also start a countdown through bindJoinInfo; startCountdown
        // cancels any earlier timer, so only one runs.
        viewModel?.refresh()
        // 再次执行倒计时
        if (stopTime > 0 && countdownStartTime > 0 && countdownDuration > 0) {
            val now = SystemClock.elapsedRealtime()
            val elapsed = stopTime - countdownStartTime
            // Example: started at 10 000 with 60 000 ms, stopped at 25 000, resumed at 40 000,
            // giving elapsed 15 000 and left 60 000 − 15 000 − 15 000 = 30 000. Zero or less
            // restarts with 0, so the timer finishes and dismisses at once.
            val left = countdownDuration - elapsed - (now - stopTime)
            if (left > 0) {
                startCountdown(left)
            } else {
                startCountdown(0)
            }
        }
    }

    /**
     * Visibility changes apply immediately, and the attached animations carry the visual
     * transition; title and subtitle share one animation instance.
     */
    fun playDisappearAnimation() {
        binding?.let { binding ->
            AnimationUtils.loadAnimation(activity ?: AppContextHolder.instance, R.anim.home_encourage_disappear_animator)
                .also {
                    // The control points give a standard ease-in-out curve.
                    it.interpolator = CubicBezierInterpolator(.42, .0, .58, 1.0)
                }
                .also { encourageAnimation ->
                    binding.encourageLayout().animation = encourageAnimation
                }

            AnimationUtils.loadAnimation(activity ?: AppContextHolder.instance, R.anim.home_title_appear_animator)
                .also { iv ->
                    binding.titleView().animation = iv
                    binding.subTitleView().animation = iv
                }

            PbActivityApi.show(binding.titleView())
            PbActivityApi.show(binding.subTitleView())
            PbActivityApi.gone(binding.encourageLayout())
        }
        // Posted even when binding is null, so the callback still fires.
        AppContextHolder.mainHandler.postDelayed({ onVisibilityChanged?.invoke(false) }, 500L)
    }

    private fun updateCountdownText(remainTimeMillis: Long) {
        timerView?.text = DisplayUtils.formatCountdown(remainTimeMillis)
    }

    private fun startCountdown(millis: Long) {
        // The text is set before the timer exists; with 0 the Android CountDownTimer calls
        // onFinish inside start, so dismiss runs before this method returns.
        updateCountdownText(millis)

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000L) {
            override fun onFinish() {
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }
        }.start()
        // Recorded after start, so onVisible measures elapsed time from this point.
        countdownStartTime = SystemClock.elapsedRealtime()
        countdownDuration = millis
    }

    private fun bindJoinInfo(info: UserActivityJoinInfo) {
        binding?.encourageLayout()?.let { layout ->
            timerView = layout.findViewById(R.id.new_encourage_timer)
            progressDot = layout.findViewById(R.id.new_encourage_progressbar_dot)
            progressBar = layout.findViewById(R.id.new_encourage_progressbar)
            fixedRedPacketView = layout.findViewById(R.id.new_encourage_fixed_red_packet)
            fixedRedPacketText = layout.findViewById(R.id.new_encourage_fixed_red_packet_text)
            midRedPacketView = layout.findViewById(R.id.new_encourage_mid_red_packet)
            midRedPacketText = layout.findViewById(R.id.new_encourage_mid_red_packet_text)
        }

        // endCountdown is in seconds; for example, 90 becomes a 90 000 ms timer.
        startCountdown(info.endCountdown * 1000L)
        updateProgress(info.currentJoinNum, info.joinNumLimit)

        val count = info.currentJoinNum
        val max = info.joinNumLimit

        // A null or empty list yields null and skips all packet binding. Otherwise the comparator
        // order decides which two records are kept, e.g. three records leave the first two after
        // sorting.
        val records = info.forDrawRecords?.takeIf { it.isNotEmpty() }
            ?.let { records ->
                records.sortedWith(ForDrawRecordComparator()).subList(0, min(2, records.size))
            }

        if (records != null) {
            openedRecordCount = 0
            recordCount = records.size

            // One record goes to the fixed slot with a count and hides the middle slot. With two,
            // the first sorted record goes to the middle slot without a count and the second to
            // the fixed slot with a count.
            when (records.size) {
                1 -> {
                    midRedPacketView?.let { PbActivityApi.gone(it) }
                    midRedPacketText?.let { PbActivityApi.gone(it) }

                    bindRedPacket(count, max, true, records[0], fixedRedPacketView, fixedRedPacketText)
                }
                2 -> {
                    val record = records[0]
                    bindRedPacket(count, max, false, record, midRedPacketView, midRedPacketText)
                    midRedPacketView?.let { PbActivityApi.show(it) }
                    midRedPacketText?.let { PbActivityApi.show(it) }
                    // Example: count 3 and max 10 give 3 < 5.0, so the bar jumps to 50%; any
                    // status of 1 or higher qualifies.
                    if (record != null && record.rewardStatus >= 1 && count < max / 2f) {
                        // 第一个红包可拆或已领，进度条设为中间值
                        updateProgress(5, 10)
                    }

                    bindRedPacket(count, max, true, records[1], fixedRedPacketView, fixedRedPacketText)
                }
            }

            // For example, two records that are both status 2 give 2 == 2, so the block closes
            // straight away.
            if (openedRecordCount == recordCount) {
                dismiss()
            }
        }

        // The title pair stays invisible rather than gone, keeping its layout space while the
        // encourage layout shows.
        binding?.let {
            PbActivityApi.invisible(it.titleView())
            PbActivityApi.invisible(it.subTitleView())
            PbActivityApi.show(it.encourageLayout())
        }
    }

    /**
     * Integer math truncates: 3 of 10 gives 30, and 1 of 3 gives 33.
     */
    private fun updateProgress(progress: Int, max: Int) {
        // 没有进度时白点，有进度时 book01_end 色
        if (progress == 0) {
            progressDot?.let {
                it.getDelegate()?.let { delegate ->
                    delegate.backgroundColor = PbActivityApi.getColor(R.color.white)
                    delegate.update()
                }
            }
            progressBar?.progress = 0
        } else {
            progressDot?.let {
                it.getDelegate()?.let { delegate ->
                    delegate.backgroundColor = PbActivityApi.getColor(R.color.book01_end)
                    delegate.update()
                }
            }
            progressBar?.progress = 100 * progress / max
        }
    }

    /**
     * The flag blocks repeat taps while a request is pending. Without login, the login flow runs
     * and its callback retries the same call and refreshes. With no view model, nothing happens.
     */
    private fun tryOpenRedPacket(id: Long, stage: Int, max: Int) {
        if (isOpeningRedPacket) return
        val loginService = ServiceLocator.getService(ILoginService::class.java)
        val currentActivity = activity ?: AppContextHolder.instance
        if (!loginService.isLogin(currentActivity)) {
            loginService.loginAndActionForFission(currentActivity) {
                tryOpenRedPacket(id, stage, max)
                viewModel?.refresh()
            }
            return
        }

        viewModel?.let {
            // Set before the request and cleared in its callback for every result code.
            isOpeningRedPacket = true
            it.openRedPacket(id) { code, redPacket ->
                when (code) {
                    0 -> {
                        showRedPacketResult(stage, id, redPacket)
                    }
                    // Code 5400 shows the risk-block message; any other non-zero code shows the
                    // generic failure message.
                    5400 -> {
                        ToastHelper.show(PbActivityApi.getString(R.string.home_photo_search_red_packet_open_risk_block))
                    }
                    else -> {
                        ToastHelper.show(PbActivityApi.getString(R.string.home_photo_search_red_packet_open_failed))
                    }
                }
                isOpeningRedPacket = false
            }
        }
    }

    /**
     * The amount toast appears only when a packet came back and the host is a FragmentActivity.
     * The view model and activity info are updated in every case, and the event type is "search"
     * plus the stage, e.g. stage 2 gives "search2".
     */
    private fun showRedPacketResult(stage: Int, id: Long, redPacket: RedPacket?) {
        redPacket?.let { packet ->
            (activity as? FragmentActivity)?.let {
                ServiceLocator.getService(IEncourageService::class.java).showRedPacketToast(it, packet.amount)
            }
        }
        viewModel?.onRedPacketOpened(id)
        ServiceLocator.getService(IUGActivityService::class.java).updateActivityInfo()
        PbActivityApi.logEvent("task_reward_draw", eventLogger, "type" to "search$stage")
    }

    private fun bindRedPacket(
        count: Int,
        max: Int,
        showCount: Boolean,
        record: ForDrawRecord?,
        iv: PressImageView?,
        tv: RoundTextView?
    ) {
        // Any missing record or view logs a warning and leaves that slot as it was.
        if (record == null || iv == null || tv == null) {
            Logger.w("NewEncourageModule", "bindRedPacket fail, record=$record, iv=$iv, tv=$tv")
            return
        }
        when (record.rewardStatus) {
            1 -> { // 可拆
                iv.setImageResource(R.drawable.home_cn_ic_red_packet)
                tv.setText(PbActivityApi.getString(R.string.home_photo_search_red_packet_get))
                tv.setTextColor(PbActivityApi.getColor(R.color.white))
                tv.setTextColorWithPress(PbActivityApi.getColor(R.color.white))
                tv.getDelegate().let {
                    it.backgroundColor = PbActivityApi.getColor(R.color.white_alpha_30)
                    it.update()
                }
                // Converts dp to px with rounding: at density 2.75, 12 dp gives 33 + 0.5 = 33.5,
                // which truncates to 33.
                tv.setPadding(
                    (12f * (AppContextHolder.instance.resources.displayMetrics.density) + 0.5f).toInt(),
                    (1f * (AppContextHolder.instance.resources.displayMetrics.density) + 0.5f).toInt(),
                    (12f * (AppContextHolder.instance.resources.displayMetrics.density) + 0.5f).toInt(),
                    (1f * (AppContextHolder.instance.resources.displayMetrics.density) + 0.5f).toInt(),
                )
                // The click uses the record's own id and stage; max is passed but not used by the
                // retry path.
                PbActivityApi.setOnClick(tv) {
                    this@NewEncourageModule.tryOpenRedPacket(record.rewardId, record.joinStage, max = max)
                }
            }
            2 -> { // 已领
                iv.setImageResource(R.drawable.home_cn_ic_opened_red_packet)
                tv.setText(PbActivityApi.getString(R.string.home_photo_search_red_packet_get_finish))
                tv.setTextColor(PbActivityApi.getColor(R.color.white_alpha_50))
                tv.setTextColorWithPress(PbActivityApi.getColor(R.color.white_alpha_50))
                tv.getDelegate().let {
                    it.backgroundColor = PbActivityApi.getColor(R.color.transparent)
                    it.update()
                }
                tv.setPadding(0, 0, 0, 0)
                tv.setOnClickListener(null)
                // Counted toward the all-claimed dismiss check in bindJoinInfo.
                openedRecordCount++
            }
            else -> { // 不可拆
                iv.setImageResource(R.drawable.home_cn_ic_red_packet)
                // Only the fixed slot shows progress, e.g. "3/10"; the middle slot's text is
                // empty.
                tv.setText(if (showCount) "$count/$max" else "")
                tv.setTextColor(PbActivityApi.getColor(R.color.white))
                tv.setTextColorWithPress(PbActivityApi.getColor(R.color.white))
                tv.getDelegate().let {
                    it.backgroundColor = PbActivityApi.getColor(R.color.transparent)
                    it.update()
                }
                tv.setPadding(0, 0, 0, 0)
                tv.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * Becomes true after dismiss or after the observer marks the store finished, so later join
         * info is not bound.
         */
        fun isCountdownSkipped(): Boolean = EncourageStateStore.isFinished()
    }
}
