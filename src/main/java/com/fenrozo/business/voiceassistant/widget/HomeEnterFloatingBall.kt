/*
 * A home-screen floating entry widget that starts the voice assistant and shows a message bubble
 * above itself. It starts hidden, and observeViewModel must run before any click, bubble or
 * permission callback, because those use the lateinit view model. Four LiveData streams drive it:
 * the microphone-permission result, the bubble show/hide event, the wake-up hint and whether the
 * assistant is shown. Its visibility is the valid flag combined with the assistant-shown state. A
 * tap on the bubble or the ball asks for RECORD_AUDIO through a custom dialog and then calls
 * triggerWakeUp.
 */
package com.fenrozo.business.voiceassistant.widget

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.getAppString
import ui.antishake.ViewClickKt
import app.toast.ToastUtil
import app.prefs.store.SpeechPrefs
import app.ui.dialog.DialogAction
import app.assistant.VoiceAssistant
import app.window.AssistantLog
import app.dialog4.PermissionRequest2
import com.fenrozo.business.voiceassistant.viewmodel.HomeEnterFloatingBallViewModel
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import kotlin.jvm.JvmOverloads

class HomeEnterFloatingBall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        // The layout is attached to this view, so the children can be found by id at once;
        // setClickListeners relies on that and must come after this line.
        LayoutInflater.from(context).inflate(R.layout.voiceassistant_layout_home_enter, this, true)
        setClickListeners()
        // Hidden until setValid(true), or until the assistant-shown observer sees valid set and
        // the assistant not shown.
        visibility = GONE
    }

    /**
     * Set only by observeViewModel; onClick, onPermissionDenied and showBubbleMessage throw if
     * they run before it, while setValid checks isInitialized.
     */
    private lateinit var homeEnterFloatingBallViewModel: HomeEnterFloatingBallViewModel
    /**
     * Gate for visibility: the widget shows only when this is true and the assistant is not shown.
     */
    private var valid: Boolean = false

    fun observeViewModel() {
        // The hosting context must be both a ViewModelStoreOwner and a LifecycleOwner, or these
        // casts throw ClassCastException; the same owner yields the same view model instance on
        // repeated calls.
        val owner = context as ViewModelStoreOwner
        homeEnterFloatingBallViewModel = ViewModelProvider(owner).get(HomeEnterFloatingBallViewModel::class.java)
        homeEnterFloatingBallViewModel.audioPermissionGrantedLiveData.observe(context as LifecycleOwner) { hasAudioPermission ->
            if (hasAudioPermission) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
        homeEnterFloatingBallViewModel.bubbleEventLiveData.observe(context as LifecycleOwner) { show ->
            AssistantLog.logger.log("HomeEnterFloatingBall showBubbleLiveData show: $show")
            if (show) {
                // Showing the bubble also calls the view model's ten-second countdown, through
                // showBubbleMessage.
                showBubbleMessage(context.getString(R.string.voiceassistant_no_audio_permission_bubble_message))
            } else {
                hideBubbleMessage()
            }
        }
        homeEnterFloatingBallViewModel.hintVisibleLiveData.observe(context as LifecycleOwner) { showGuideVoiceWeakUp ->
            if (showGuideVoiceWeakUp) {
                AssistantLog.logger.log("HomeEnterFloatingBall guideVoiceWeakUpLiveData showGuideVoiceWeakUp")
                showBubbleMessage(context.getString(R.string.voiceassistant_weak_up_hint_text))
                VoiceAssistant.speak(context.getString(R.string.voiceassistant_weak_up_hint_next_text), "guide_weak_up")
            }
        }
        homeEnterFloatingBallViewModel.assistantShownLiveData.observe(context as LifecycleOwner) {
            // For example, assistant shown false and valid true gives VISIBLE, while assistant
            // shown true gives GONE whatever valid is.
            visibility = if (!it && valid) View.VISIBLE else View.GONE
        }
    }

    fun onPermissionGranted() {
        AssistantLog.logger.log("HomeEnterFloatingBall hasRecordAudioPermission")
        hideBubbleMessage()
    }

    fun onPermissionDenied() {
        val firstEnterToday = SpeechPrefs.instance.isFirstEnterToday2
        AssistantLog.logger.log("HomeEnterFloatingBall noRecordAudioPermission firstEnterToday: $firstEnterToday")
        // First entry today shows the hint; otherwise the view model's ten-minute countdown is
        // started.
        if (firstEnterToday) {
            homeEnterFloatingBallViewModel.showHint()
        } else {
            homeEnterFloatingBallViewModel.startTenMinCountDown()
        }
    }

    fun setClickListeners() {
        // This view is the click listener for both the bubble container and the ball, so both taps
        // arrive in onClick.
        ViewClickKt.bindUnShake(
            this,
            findViewById<FrameLayout>(R.id.fl_message_bubble_container),
            findViewById<VoiceAssistantFloatingBall>(R.id.vaf_floating_ball)
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_message_bubble_container, R.id.vaf_floating_ball -> {
                homeEnterFloatingBallViewModel.hideHint()
                PermissionRequest2.Companion.of(context).apply {
                    permissions(Manifest.permission.RECORD_AUDIO)
                    dialogConfig {
                        it.setUserCustomDialog(true)
                        // The custom dialog maps LEFT and CLOSE to cancel and RIGHT to confirm; it
                        // cannot be closed by the user.
                        it.setOnDialogShow { activity, onDialogConfirm, onDialogCancel ->
                            UHDIDialog.UHDIDialogModel().run {
                                setTitle(R.string.voiceassistant_permission.getAppString())
                                setMessage(R.string.voiceassistant_record_permission.getAppString())
                                setLeftText(R.string.permission_cancel.getAppString())
                                setRightText(R.string.permission_go_setting.getAppString())
                                setCloseable(false)
                                createDialog().apply {
                                    (model as UHDIDialog.UHDIDialogModel).setCallback { popup, type ->
                                        when (type) {
                                            DialogAction.LEFT, DialogAction.CLOSE -> onDialogCancel.invoke()
                                            DialogAction.RIGHT -> onDialogConfirm.invoke()
                                            else -> {}
                                        }
                                        // The popup is dismissed after every action type,
                                        // including unmapped ones.
                                        popup.dismiss()
                                    }
                                }.show(activity as FragmentActivity)
                            }
                        }
                    }
                    onDenied {
                    }
                    start {
                        triggerWakeUp()
                    }
                }
            }
        }
    }

    fun triggerWakeUp() {
        hideBubbleMessage()
        // The value is read once; only an explicit false starts the engine first, and null (no
        // value yet) is treated like true.
        val hasPermissionFirst = homeEnterFloatingBallViewModel.audioPermissionGrantedLiveData.value
        if (hasPermissionFirst == false) {
            VoiceAssistant.startEngineWithResult { code ->
                AssistantLog.logger.log("HomeEnterFloatingBall triggerWakeUp code: $code")
                // Code 0 triggers the wake-up; any other code marks the widget invalid, which
                // hides it, and shows a not-supported toast.
                if (code == 0) {
                    VoiceAssistant.triggerWakeup(false)
                } else {
                    setValid(false)
                    ToastUtil.showShortRes(R.string.voiceassistant_not_support)
                }
            }
        } else {
            VoiceAssistant.triggerWakeup(false)
        }
        AssistantLog.logger.log("HomeEnterFloatingBall triggerWakeUp hasPermissionFirst: $hasPermissionFirst")
    }

    fun setValid(valid: Boolean) {
        // A repeated call has nothing to change: the visibility follows the same rule as the
        // assistant-shown observer's.
        if (valid == this.valid) return
        // The isInitialized check lets setValid run before observeViewModel, in which case the
        // assistant counts as not shown.
        val assistantShown = this::homeEnterFloatingBallViewModel.isInitialized &&
            homeEnterFloatingBallViewModel.assistantShownLiveData.value == true
        // For example, setValid(true) while the assistant is shown keeps the widget GONE until the
        // assistant-shown observer reports false.
        visibility = if (valid && !assistantShown) VISIBLE else GONE
        this.valid = valid
    }

    fun isValid(): Boolean {
        return valid
    }

    fun showBubbleMessage(message: String) {
        findViewById<FrameLayout>(R.id.fl_message_bubble_container).visibility = View.VISIBLE
        findViewById<UHDITextView>(R.id.tv_bubble_message).text = message
        // This needs the view model, so a bubble cannot be shown before observeViewModel.
        homeEnterFloatingBallViewModel.startTenSecondCountDown()
        AssistantLog.logger.log("HomeEnterFloatingBall showBubbleMessage")
    }

    fun hideBubbleMessage() {
        // Only the container is hidden; the text stays set and no countdown is called here.
        findViewById<FrameLayout>(R.id.fl_message_bubble_container).visibility = View.GONE
        AssistantLog.logger.log("HomeEnterFloatingBall hideBubbleMessage")
    }
}
