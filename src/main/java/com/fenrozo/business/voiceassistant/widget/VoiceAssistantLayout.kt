/*
 * A FrameLayout for a voice assistant screen, driven by one immutable ViewState. Each public show
 * method copies the current state with some fields changed and passes it to setState. setState
 * re-renders only when the new state differs. renderState pushes the state onto the floating ball,
 * the session bubble and the recommendation page, and animates the bubble container when either
 * panel's visibility flips. The state is saved and restored through ViewSavedState, wrapped around
 * the parent's saved state.
 */
package com.fenrozo.business.voiceassistant.widget

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.assistant.anim.TransitionsKt
import app.voiceassist.ui.AssistantStateListener as AssistantListener
import ui.antishake.ViewClickKt
import app.common.getAppString
import app.util.DensityAdapter
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$FrequentlyQueryCategory` as FrequentlyQueryCategory
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.cyrerio.uikit.roundview.RoundFrameLayout
import kotlinx.android.parcel.Parcelize

class VoiceAssistantLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked from the click handlers set in bindClickListeners; while null, the matching click
     * does nothing.
     */
    var onBallClickListener: (() -> Unit)? = null
    var onOutRectClickListener: (() -> Unit)? = null
    var onFlContainerClickListener: (() -> Unit)? = null
    /**
     * Read from the ball view itself, so it reflects what was last rendered rather than the
     * pending state.
     */
    val ballStatus get() = findViewById<VoiceAssistantFloatingBall>(R.id.floating_ball).status

    /**
     * Starts as the default state and is replaced only through setState, so renderState always
     * reads the latest value.
     */
    private var state = createDefaultState()
    /**
     * Shared across every animation; animateBubbleChange sets its duration each time it is used.
     */
    private val transition: Transition = TransitionsKt.createTransition()
    /**
     * A snapshot of the application's display metrics taken at construction; dpToPxFloat converts
     * with this copy, while dpToPx reads the live metrics.
     */
    private val metrics = DisplayMetrics()

    init {
        metrics.setTo(BaseApplication.instance.resources.displayMetrics)
        LayoutInflater.from(context)
            .inflate(R.layout.voiceassistant_layout_page, this, true)
        // The lookups here need the inflated children, so this must run after inflate.
        bindClickListeners()
    }

    private fun setState(state: ViewState) {
        // Uses data-class structural equality across all six fields, so calling showLoading twice
        // renders only once.
        if (this.state != state) {
            this.state = state
            renderState()
        }
    }

    @Suppress("LongMethod")
    fun renderState() {
        findViewById<VoiceAssistantFloatingBall>(R.id.floating_ball).status = state.ballStatus
        // Each xor compares the wanted visibility with what is on screen. For example,
        // sessionVisible true while ll_bubble is GONE gives true xor false = true, so the change
        // is animated.
        if (
            state.sessionVisible xor
            (findViewById<LinearLayout>(R.id.ll_bubble).visibility == View.VISIBLE) ||
            state.recommendPageVisible xor
            (findViewById<RecommendAsrPage>(R.id.fl_detail_content).visibility == View.VISIBLE)
        ) {
            // Must be called before the visibility and layout changes below so the transition
            // captures them.
            animateBubbleChange()
        }

        updateLayoutMargins(state.recommendPageVisible)


        if (state.sessionVisible) {
            findViewById<LinearLayout>(R.id.ll_bubble).visibility = View.VISIBLE
            findViewById<UHDITextView>(R.id.txv_title).text = state.sessionTitle
            // Hidden when asrText is empty, e.g. after showError or showNetworkError clear it.
            findViewById<UHDITextView>(R.id.txv_description).visibility =
                if (state.asrText.isNotEmpty()) View.VISIBLE else View.GONE
            findViewById<UHDITextView>(R.id.txv_description).text = state.asrText
        } else {
            findViewById<LinearLayout>(R.id.ll_bubble).visibility = View.GONE
        }

        if (state.recommendPageVisible) {
            findViewById<RecommendAsrPage>(R.id.fl_detail_content).visibility = View.VISIBLE
            // The list is handed over again on every render while the page is visible.
            findViewById<RecommendAsrPage>(R.id.fl_detail_content).showList(state.queryList)
        } else {
            findViewById<RecommendAsrPage>(R.id.fl_detail_content).visibility = View.GONE
        }
    }

    fun bindClickListeners() {
        // Each view forwards its click to the matching nullable callback: the ball, the outer
        // root, and the recommendation page's close icon.
        ViewClickKt.setUnShakeOnClickBlock(findViewById<VoiceAssistantFloatingBall>(R.id.floating_ball))
            { onBallClickListener?.invoke() }
        ViewClickKt.setUnShakeOnClickBlock(findViewById<ConstraintLayout>(R.id.cl_root))
            { onOutRectClickListener?.invoke() }
        ViewClickKt.setUnShakeOnClickBlock(findViewById<RecommendAsrPage>(R.id.fl_detail_content).closeImv)
            { onFlContainerClickListener?.invoke() }
    }

    fun animateBubbleChange() {
        // setDuration changes the shared transition and returns it, so every bubble change runs
        // for 50 ms.
        TransitionManager.beginDelayedTransition(
            findViewById<RoundFrameLayout>(R.id.fl_bubble_container),
            transition.setDuration(50L)
        )
    }

    fun showLoading() {
        // Keeps the previous sessionTitle and asrText and only switches the ball to LOADING.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.LOADING,
                sessionVisible = true,
                recommendPageVisible = false,
                queryList = listOf()
            )
        )
    }

    fun showError() {
        // Clears asrText so the description line hides and only the error title shows.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.ERROR,
                sessionTitle = R.string.voiceassistant_title_error.getAppString(),
                asrText = "",
                sessionVisible = true,
                recommendPageVisible = false,
                queryList = listOf()
            )
        )
    }

    fun showNetworkError() {
        // Same as showError except for the title string.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.ERROR,
                sessionTitle = R.string.voiceassistant_network_err.getAppString(),
                asrText = "",
                sessionVisible = true,
                recommendPageVisible = false,
                queryList = listOf()
            )
        )
    }

    fun resetState() {
        // Restores a fresh default; the title string is fetched again through createDefaultState.
        setState(createDefaultState())
    }

    fun showVoiceless() {
        // Leaves asrText as it was and keeps the ball recording.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.RECORDING,
                sessionTitle = R.string.voiceassistant_title_voiceless.getAppString(),
                sessionVisible = true,
                recommendPageVisible = false,
                queryList = listOf()
            )
        )
    }

    fun reset() {
        resetState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needed because the initial state is never rendered through setState, which skips equal
        // states.
        renderState()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // A null or foreign parcelable falls back to the default state.
        val viewState = (parcelable as? ViewSavedState)?.viewState ?: createDefaultState()
        setState(viewState)
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parent = super.onSaveInstanceState()
        // The parent state is wrapped so the superclass can restore its own part.
        return ViewSavedState(parent).apply { viewState = state }
    }

    fun setInteractionListener(listener: AssistantListener) {
        findViewById<RecommendAsrPage>(R.id.fl_detail_content).setInteractListener(listener)
    }

    /**
     * With density 2.0, 12 dp gives 24f.
     */
    fun dpToPxFloat(dp: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        metrics
    )

    /**
     * Converts using the application's current metrics and truncates. For example, at density
     * 2.75, 94 dp gives 258.5, which becomes 258.
     */
    fun dpToPx(dp: Int): Int {
        // Both operands are build-time constants
        return if ("hd" == "hd") {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                BaseApplication.instance.resources.displayMetrics
            ).toInt()
        } else {
            dpToPxInt(dp)
        }
    }

    /**
     * Truncates toward zero, so at density 1.5, 5 dp gives 7.5, which becomes 7.
     */
    fun dpToPxInt(dp: Int): Int = dpToPxFloat(dp).toInt()


    fun showAsrText(text: String) {
        // Leaves sessionTitle unchanged, so recognised text appears under the current title.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.RECORDING,
                sessionVisible = true,
                asrText = text,
                recommendPageVisible = false,
                queryList = listOf()
            )
        )
    }

    fun showRecommendations(list: List<FrequentlyQueryCategory>) {
        // Both operands are build-time constants
        if ("hd" != "hd") {
            DensityAdapter.instance.adaptContext(BaseApplication.instance, 1194f)
        }
        // Clears the session text and hides the bubble, so renderState shows only the
        // recommendation page with the list.
        setState(
            state.copy(
                ballStatus = VoiceAssistantFloatingBall.Status.NORMAL,
                sessionTitle = "",
                asrText = "",
                queryList = list,
                recommendPageVisible = true,
                sessionVisible = false
            )
        )
    }

    fun updateLayoutMargins(isRecommendState: Boolean) {
        // The status bar height comes from the platform's own dimen resources, looked up by name.
        val systemBarRect = Resources.getSystem()
            .getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height", "dimen",
                    "android"
                )
            )
        (findViewById<RoundFrameLayout>(R.id.fl_bubble_container).layoutParams
            as ConstraintLayout.LayoutParams).apply {
            // In the recommend state the container fills the height below the status bar with 12
            // dp right and bottom margins. Otherwise it wraps its content, 24 dp from the right
            // and 94 dp from the bottom.
            if (isRecommendState) {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                setMargins(0, systemBarRect, dpToPx(12), dpToPx(12))
            } else {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                setMargins(0, 0, dpToPx(24), dpToPx(94))
            }
        }
    }

    @Parcelize
    data class ViewState(
        val ballStatus: VoiceAssistantFloatingBall.Status,
        val sessionTitle: String,
        val asrText: String,
        val sessionVisible: Boolean,
        val recommendPageVisible: Boolean,
        val queryList: List<FrequentlyQueryCategory> = listOf()
    ) : Parcelable

    class ViewSavedState : BaseSavedState {
        var viewState: ViewState? = null

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Reads back what writeToParcel wrote: the parent state, then the view state.
         */
        constructor(source: Parcel) : super(source) {
            // Reads the view state after the parent state, in the same order that writeToParcel
            // writes them.
            viewState = source.readParcelable(ViewState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Must come after the parent write, matching the order the Parcel constructor reads.
            out.writeParcelable(viewState, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewSavedState> {
                override fun createFromParcel(source: Parcel) = ViewSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<ViewSavedState>(size)
            }
        }
    }

    companion object {
        /**
         * A function rather than a stored value, so the start title string is read on each call.
         */
        fun createDefaultState() = ViewState(
            ballStatus = VoiceAssistantFloatingBall.Status.RECORDING,
            sessionTitle = R.string.voiceassistant_title_asr_start.getAppString(),
            asrText = "",
            sessionVisible = true,
            recommendPageVisible = false
        )
    }
}
