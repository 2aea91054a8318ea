/*
 * Hosts voice-assistant cards as fragments in a half-screen window, acting as the CardContainer
 * registered with CardContainerHolder and as a VoiceAssistant listener. start packs a CardHost
 * class and optional data into the intent, and onCreate then instantiates that class and shows its
 * fragment, falling back to FallbackCardFragment on failure. addCard and onBackPressed keep
 * backStackDepth and the back icon in step with the fragment back stack. Touches, the close and
 * outside views, wake-ups and the ViewModel's auto-close event lead to close(). onDestroy
 * unregisters the listener and dismisses the assistant unless a configuration change is under way.
 */
package com.fenrozo.business.voiceassistant.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.speech.WakeUpState
import app.assistant.AssistantListener
import app.assistant.VoiceAssistant
import app.voiceassist.container.AssistantHolder.INSTANCE as AssistantHolder
import app.voiceassist.container.CardContainer
import app.voiceassist.container.CardContainerHolder.INSTANCE as CardContainerHolder
import app.voiceassist.container.CardHost
import app.voiceassist.container.ContainerInfo
import app.voiceassist.container.ScreenType
import app.common.bindViews
import app.touch.TouchDelegateHelper
import com.bytedance.common.utility.Logger
import com.fenrozo.business.voiceassistant.widget.VoiceAssistantFloatingBall
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon
import com.belnodex.edu.ei.R
import java.io.Serializable

open class HalfScreenActivity : BaseActivity(), CardContainer, View.OnClickListener, AssistantListener {
    private val viewModel by viewModels<CardContainerViewModel>()

    companion object {
        // Uses the caller's context when one is given, otherwise the application instance.
        // cardClazz is stored as a Serializable extra and later instantiated reflectively through
        // its no-argument constructor; if that fails, the fallback card is shown.
        fun start(context: Context?, cardClazz: Class<out CardHost>, data: Serializable?) {
            val innerContext = if ("hd" == "hd" && context != null) context
            else BaseApplication.instance
            val intent = Intent(innerContext, HalfScreenActivity::class.java)
            intent.putExtra(EXTRA_CARD_CLASS, cardClazz)
            if (data != null) intent.putExtra(EXTRA_CARD_DATA, data)
            // 从 Application 启动时需要新任务栈
            if (innerContext !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            innerContext.startActivity(intent)
        }

        private const val EXTRA_CARD_CLASS = "extra_card_class"
        private const val EXTRA_CARD_DATA = "extra_card_data"

        private object VoiceBallClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                VoiceAssistant.triggerWakeup(false)
            }
        }
    }

    override fun getContainerInfo() = ContainerInfo(60, ScreenType.HALF_SCREEN)
    /**
     * Counts cards pushed with addToStack = true; the initial card is not counted.
     */
    private var backStackDepth = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun setupLoadView() {
        super.setupLoadView()
        val cardView = findViewById<CardView>(R.id.fl_half_activity)
        val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the card below the status bar by using the platform's status_bar_height dimension
        // as its top margin.
        lp.topMargin = Resources.getSystem().getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        cardView.layoutParams = lp

        // 扩大back,close 的close touch响应区域
        TouchDelegateHelper.obtainWithDelegate(
            findViewById<UHDIIcon>(com.belnodex.edu.ei.R.id.icon_back),
            findViewById<CardView>(R.id.fl_half_activity)
        ).expand(16f)

        TouchDelegateHelper.obtainWithDelegate(
            findViewById<ImageView>(com.belnodex.edu.ei.R.id.icon_close),
            findViewById<CardView>(R.id.fl_half_activity)
        ).expand(16f)

        bindViews(
            findViewById(com.belnodex.edu.ei.R.id.icon_back),
            findViewById(com.belnodex.edu.ei.R.id.icon_close),
            findViewById(R.id.outside)
        )

        findViewById<VoiceAssistantFloatingBall>(R.id.voice_ball)
            .setOnClickListener(VoiceBallClickListener)

        // Finishes the activity when the auto-close timer in CardContainerViewModel posts true.
        viewModel.closeEvent.observe(this) {
            if (it) close()
        }
    }

    private fun clearBackStack() = supportFragmentManager.popBackStack(
        null,
        FragmentManager.POP_BACK_STACK_INCLUSIVE
    )

    /**
     * 配置创建时不恢复, 此处进行判断绕过
     */
    private fun addInitialCard(savedInstanceState: Bundle?) {
        // 配置创建时容易重复创建
        if (savedInstanceState != null && supportFragmentManager.fragments.isNotEmpty()) {
            return
        }
        // Card class and data come from the extras written by start; a missing or non-Class extra
        // only logs and leaves the container empty.
        val iCardClass = intent.getSerializableExtra(EXTRA_CARD_CLASS)
        if (iCardClass !is Class<*>) {
            Logger.e("Context-Card", "Create ICard Instance Error: No ICard Class!")
            return
        }
        try {
            val icard = iCardClass.newInstance() as CardHost
            icard.setData(intent.getSerializableExtra(EXTRA_CARD_DATA))
            addCard(icard, false)
        } catch (e: Exception) {
            Logger.e(
                "Context-Card",
                "Create ICard Instance Error! Class: ${iCardClass.name}",
                e
            )
            // To avoid crash
            addCard(FallbackCardFragment(), false)
        }
    }

    /**
     * Replaces whatever card occupies fl_card_container. With addToStack the transaction is also
     * recorded for back navigation: the first stacked card sets backStackDepth to 1 and the second
     * to 2, at which point the back icon appears.
     */
    override fun addCard(card: CardHost, addToStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_card_container, card.fragment)
            if (addToStack) {
                addToBackStack(null)
                backStackDepth += 1
                if (backStackDepth > 1) {
                    findViewById<UHDIIcon>(com.belnodex.edu.ei.R.id.icon_back).visibility =
                        View.VISIBLE
                }
            }
        }.commitAllowingStateLoss()
    }

    override fun close() {
        if (!isFinishing) finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any finger-down in the window, including on child views, cancels the pending auto-close
        // through triggerAction.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            triggerAction()
        }
        return super.dispatchTouchEvent(ev)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewFor(@IdRes viewId: Int): T =
        findViewById<View>(viewId) as T

    override fun getLayoutId(): Int = R.layout.voiceassistant_activity_half_card

    /**
     * Checked before popping: with two entries the back icon is hidden because one will remain,
     * and with one entry the activity finishes. backStackDepth is decremented on every press,
     * including the press that finishes the activity.
     */
    override fun onBackPressed() {
        backStackDepth -= 1
        if (supportFragmentManager.backStackEntryCount <= 2)
            findViewById<UHDIIcon>(com.belnodex.edu.ei.R.id.icon_back).visibility = View.GONE
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.belnodex.edu.ei.R.id.icon_back -> onBackPressed()
            com.belnodex.edu.ei.R.id.icon_close -> close()
            R.id.outside -> close()
            else -> {}
        }
    }


    /**
     * Registration happens before super.onCreate. addInitialCard runs after it because only then
     * does supportFragmentManager hold fragments restored from savedInstanceState, which
     * addInitialCard checks to avoid adding a duplicate card.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        VoiceAssistant.addListener(this)

        CardContainerHolder.setCardContainer(this)
        super.onCreate(savedInstanceState)
        addInitialCard(savedInstanceState)
    }

    override fun onDestroy() {
        VoiceAssistant.removeListener(this)
        super.onDestroy()

        // 配置未发生变更时需要销毁（功能建任务未发生变更)
        if (!isChangingConfigurations) {
            AssistantHolder.dismissAssistant()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new request reuses this instance, so the back stack, the depth counter and the back
        // icon are reset to their fresh-launch state.
        clearBackStack()
        backStackDepth = 0
        findViewById<UHDIIcon>(com.belnodex.edu.ei.R.id.icon_back).visibility = View.GONE
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // VoiceAssistant debug mode is on only while this activity is started and is switched off
        // again in onStop.
        VoiceAssistant.setDebug(true)
    }

    override fun onStop() {
        super.onStop()
        VoiceAssistant.setDebug(false)
    }

    override fun setAutoCloseTime(autoCloseTime: Int) {
        // Delegates to the ViewModel, so the timer lives in sessionManager rather than in the
        // activity.
        viewModel.scheduleAutoClose(autoCloseTime)
    }

    override fun triggerAction() {
        viewModel.cancelAutoClose()
    }

    override fun onWakeUp(weakUp: WakeUpState) {
        close()
    }

    override fun onWakeUpDetailed(weakUp: WakeUpState, forceCapture: Boolean) {
    }

    override fun onVadTimeout() {
    }

    override fun onVadStart() {
    }
}
