/*
 * Drives a home-screen floating voice entry. It listens to the voice assistant and turns wake-up,
 * listening-end and card-close events into LiveData for a hint dialog, a guidance bubble,
 * assistant visibility and microphone permission. Construction registers it with VoiceAssistant
 * and AssistantHolder, and onCleared removes both registrations. Two timers feed the hint: the
 * ten-minute timer shows it, the ten-second timer hides it, and a successful wake-up cancels the
 * ten-minute one. The bubble is allowed only when the voice wake-up flag is false, the assistant
 * is not shown, and a three-day gap stored in SpeechPrefs has passed.
 */
package com.fenrozo.business.voiceassistant.viewmodel

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantListener
import app.assistant.DefaultAssistant
import app.assistant.VoiceAssistant
import app.prefs.store.SpeechPrefs
import app.speech.AppContextHolder
import app.speech.WakeUpState
import app.util.TimeFormatter
import app.dialog4.PermissionUtils
import app.voiceassist.container.AssistantHolder.INSTANCE as AssistantHolder
import app.voiceassist.container.Dismissible
import app.window.AssistantLog
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeEnterFloatingBallViewModel: ViewModel(), AssistantListener, Dismissible {
    /**
     * 是否是语音唤醒的
     */
    private var weakUpByVoice = false

    private var tenMinuteJob: Job? = null
    private var tenSecondJob: Job? = null
    /**
     * This Int value is 259,200,000 ms, which fits in Int range. It is widened to Long when
     * compared with the Long time difference.
     */
    private val bubbleIntervalMillis = 3 * 24 * 60 * 60 * 1000 // 3天
    private val tenSecondMillis = 1000 * 10L
    private val tenMinuteMillis =  60 * 10 * 1000L

    private val audioPermissionGranted = SingleLiveEvent<Boolean>() // 麦克风权限
    val audioPermissionGrantedLiveData: LiveData<Boolean> = audioPermissionGranted

    private val hintVisible = MutableLiveData<Boolean>() // 带提示的语音引导弹窗显示
    val hintVisibleLiveData: LiveData<Boolean> = hintVisible

    private val bubbleEvent = SingleLiveEvent<Boolean>() // 是否可以显示气泡
    val bubbleEventLiveData: LiveData<Boolean> = bubbleEvent

    private val assistantShown = MutableLiveData<Boolean>() // 对话框是否在显示
    val assistantShownLiveData: LiveData<Boolean> = assistantShown

    init {
        VoiceAssistant.addListener(this)
        // Permission state is computed once here. Calling checkAudioPermission again refreshes the
        // daily flags and republishes the value.
        checkAudioPermission()
        AssistantHolder.setAssistant(this)
    }

    fun hideHint() {
        hintVisible.value = false
    }

    fun showHint() {
        hintVisible.value = true
    }

    override fun onWakeUpDetailed(weakUp: WakeUpState, success: Boolean) {
        // 语音助手成功显示
        AssistantLog.logger.log("HomeEnterFloatingBallViewModel doAfterWakingUp isVoiceAssistantShowSuccess: $success")
        // A failed wake-up leaves every flag and timer unchanged.
        if (!success) return
        // showBubbleIfAllowed reads this value and skips the bubble while it is true.
        assistantShown.value = true

        // 若是语音唤醒的话，则重置是否是语音唤醒的标识
        this.weakUpByVoice = weakUp.byVoice
        if(weakUpByVoice) {
            SpeechPrefs.instance.setUseVoiceAssistant(true)
        }

        // 关闭提示，
        hideHint()
        // 取消10分钟的计时
        cancelTenMinCountDown()
    }

    override fun onVadStart() {
        assistantShown.value = false
        if (DefaultAssistant.instance.getHint()) {
            // Launched on Main because LiveData.value must be set on the main thread.
            // assistantShown is already false here, so after 500 ms the bubble is blocked only by
            // the voice flag, the three-day gap, or a new successful wake-up in between.
            viewModelScope.launch(Dispatchers.Main){
                delay(500)
                showBubbleIfAllowed()
            }
        }
        AssistantLog.logger.log("HomeEnterFloatingBall doAfterAssistantDismiss isHint: ${DefaultAssistant.instance.getHint()}")
    }

    override fun onWakeUp(weakUp: WakeUpState) {

    }

    override fun onVadTimeout() {

    }

    override fun onCleared() {
        VoiceAssistant.removeListener(this)
        AssistantHolder.setAssistant(null)
    }

    override fun dismiss() {
        AssistantLog.logger.log("HomeEnterFloatingBall onCardClose")
        // Unlike onVadStart, this does not reset assistantShown, so the bubble stays blocked if
        // that value is still true.
        viewModelScope.launch(Dispatchers.Main){
            delay(500)
            showBubbleIfAllowed()
        }
    }

    /**
     * 开始十分钟倒计时
     */
    fun startTenMinCountDown() {
        val isCoroutineRunning = tenMinuteJob?.isActive ?: false
        // A second call while the timer runs is ignored, so the ten minutes are not restarted.
        if (isCoroutineRunning) return
        AssistantLog.logger.log("HomeEnterFloatingBallViewModel beginTenMinCountDown 10 min begin active: $isCoroutineRunning")
        tenMinuteJob = viewModelScope.launch(Dispatchers.Main) {
            delay(tenMinuteMillis)

            showHint()

            // isCoroutineRunning is the value captured before launch, and it is false here because
            // an active job returns early.
            AssistantLog.logger.log("HomeEnterFloatingBallViewModel beginTenMinCountDown 10 min complete active: $isCoroutineRunning")
        }
    }

    /**
     * 十秒钟执行一次关闭操作
     */
    fun startTenSecondCountDown(){
        val isCoroutineRunning = tenSecondJob?.isActive ?: false
        if (isCoroutineRunning) return
        AssistantLog.logger.log("HomeEnterFloatingBallViewModel beginTenSecondCountDown 10s begin active: $isCoroutineRunning")
        // No method here cancels this job; once started, it hides the hint after ten seconds.
        tenSecondJob = viewModelScope.launch(Dispatchers.Main){
            delay(tenSecondMillis)
            hideHint()
            AssistantLog.logger.log("HomeEnterFloatingBallViewModel beginTenSecondCountDown 10s complete active: $isCoroutineRunning")
        }
    }

    /**
     * 气泡展示时机控制
     * 非语音唤醒、语音助手界面未显示，且距离上次显示已超过3天时才显示气泡，并记录显示时间
     */
    fun showBubbleIfAllowed() {
        AssistantLog.logger.log("HomeEnterFloatingBall canShowVoiceGuildBubble isWeakUpByVoice：$weakUpByVoice")
        // 1. 通过语音唤醒，则不显示提示
        // 或者
        // 2. 语音助手界面展示出来了也不播放
        if (weakUpByVoice || assistantShownLiveData.value == true) return

        // 首先检测是否应该显示气泡
        val lastPlayNotByVoiceTtsTime2 = SpeechPrefs.instance.getPlayNotByVoiceTtsTime2()
        val currentTime = System.currentTimeMillis()
        // Example: if the bubble was last shown two days ago, the difference is 172,800,000, which
        // is not above 259,200,000, so nothing is emitted. At four days the check passes.
        val shouldShowBubble = currentTime - lastPlayNotByVoiceTtsTime2 > bubbleIntervalMillis // 距离上次显示已超过3天，可以显示

        if (!shouldShowBubble) {
            return // 不应显示气泡，直接返回
        }

        // The time is written before the event is emitted, so the gap restarts even if no observer
        // shows the bubble.
        SpeechPrefs.instance.setPlayNotByVoiceTtsTime(currentTime) // 更新气泡显示时间

        bubbleEvent.value = true
    }

    /**
     * 取消10分钟的倒计时
     */
    fun cancelTenMinCountDown() {
        AssistantLog.logger.log("HomeEnterFloatingBallViewModel cancelTenMinCountDown")
        val isCoroutineRunning = tenMinuteJob?.isActive ?: false
        if(isCoroutineRunning){
            // The reference is kept, but a cancelled job reports isActive false, so
            // startTenMinCountDown can launch a new one.
            tenMinuteJob?.cancel()
        }
    }

    fun checkAudioPermission(){
        val isToday = TimeFormatter.instance.isToday(SpeechPrefs.instance.getEnterHomePageTime2())
        AssistantLog.logger.log("HomeEnterFloatingBallViewModel checkHasAudioPermission isToday: $isToday")
        // The stored time is updated only on the first entry of a day. Later entries that day
        // compare against it and clear the first-enter flag.
        if (!isToday) {
            // 今天第一次首次进入主页面，需要重置状态
            SpeechPrefs.instance.setFirstEnterToday(true)
            SpeechPrefs.instance.setEnterHomePageTime(System.currentTimeMillis())
        } else {
            SpeechPrefs.instance.setFirstEnterToday(false)
        }
        val isGranted = PermissionUtils.isGranted(
            AppContextHolder.instance.getAppContext(),
            Manifest.permission.RECORD_AUDIO
        )
        // Published on every call, even when the result has not changed.
        audioPermissionGranted.value = isGranted
    }
}
