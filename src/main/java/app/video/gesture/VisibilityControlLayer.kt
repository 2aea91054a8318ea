/*
 * Shows and hides a full-size root view and the player controls by fading a shared alpha, driven
 * by player events. getTypeList registers the event codes and handleVideoEvent routes each one to
 * handlers. Those handlers end in attachHost, which fades in, or hideControl, which fades out.
 * Both cancel the other's animator and share alpha, controlsVisible, pendingShow and
 * interactingCount. After a show during active playback, a 2500 ms delayed task hides the controls
 * again unless loading or interaction defers it. getLayoutPairs must run with a non-null context
 * before any show or hide, because both touch mRoot.
 */
package app.video.gesture

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.media.player.core.command.ControlEvent
import k.r0.b.a0.playevent.BaseEvent
import k.r0.b.a0.playevent.Event
import app.ui.toast.option.LoadState
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R

class VisibilityControlLayer: VideoStateLayer() {
    /**
     * The fade in progress; every show and every fade-out cancels it first, so only one animator
     * writes alpha at a time.
     */
    var animator: Animator? = null
    /**
     * Set true when a show begins and false when a hide finishes; onMediaViewClick reads it to
     * choose between hiding and showing.
     */
    var controlsVisible = false
    /**
     * Open interactions: 100013 adds one and 100014 subtracts one. While it is above zero, hides
     * are deferred and shows schedule no auto-hide.
     */
    var interactingCount = 0
    /**
     * When true, the next 105 event hides the controls once; 101 and 102 set it, while 106 and
     * that hide clear it.
     */
    var pendingShow: Boolean = true
    override val priority = 20200203
    override val order = 1001
    private lateinit var mRoot: ViewGroup
    /**
     * With a null context this returns an empty list and mRoot stays uninitialized, so a later
     * show or hide would fail on the lateinit access.
     */
    override fun getLayoutPairs(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        context?.let {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The view is inflated only once, so repeated calls return the same instance that the
            // fade methods change.
            if (!::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(context).inflate(R.layout.video_root_bg, null) as FrameLayout
            }
            return mutableListOf(
                Pair<View, RelativeLayout.LayoutParams>(mRoot, params)
            )
        }
        return mutableListOf()
    }

    // event types handled in handleVideoEvent
    override fun getTypeList(): ArrayList<Int> {
        return super.getTypeList().apply {
            add(304)
            add(102)
            add(105)
            add(106)
            add(10009)
            add(100010)
            add(307)
            add(207)
            add(104)
            add(101)
            add(10001)
            add(10007)
            add(100013)
            add(100014)
            add(406)
            add(202)
        }
    }

    override fun handleVideoEvent(event: Event?): Boolean {
        // The superclass sees every event first; handled turns false only for codes that match no
        // branch below.
        super.handleVideoEvent(event)
        var handled = true
        when (event?.type) {
            106 -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_PAUSE params = ${event.params}")
                onPlayPause(event)
            }
            105 -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_PLAYING params = ${event.params}")
                onPlayPlaying(event)
            }
            102 -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_COMPLETE params = ${event.params}")
                onPlayComplete(event)
            }
            10009, 100010 -> {
                Logger.i(TAG, "handleVideoEvent event type = VIDEO_LOAD_ERROR params = ${event.params}")
                onVideoLoadError(event)
            }
            207 -> {
                Logger.i(TAG, "handleVideoEvent event type = SEEK_START params = ${event.params}")
            }
            307 -> {
                Logger.i(TAG, "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${event.params}")
                // Type 307 is not handled locally but forwarded to the host as a ControlEvent with
                // code 104.
                host.dispatchEvent(ControlEvent(104))
            }
            100013 -> {
                Logger.i(TAG, "handleVideoEvent event type = INTERACTING_START")
                onInteractingChange(true)
            }
            100014 -> {
                Logger.i(TAG, "handleVideoEvent event type = INTERACTING_END")
                onInteractingChange(false)
            }
            104 -> {
                Logger.i(TAG, "handleVideoEvent event type = PLAY_START params = ${event.params}")
                onPlayStart()
            }
            10001 -> {
                Logger.i(TAG, "handleVideoEvent event type = REQUEST_SHOW_CONTROL params = ${event.params}")
                requestShowControl()
            }
            10007 -> {
                Logger.i(TAG, "handleVideoEvent event type = REQUEST_HIDE_CONTROL params = ${event.params}")
                requestHideControl()
            }
            202 -> {
                showDefaultState()
            }
            304 -> {
                Logger.i(TAG, "handleVideoEvent event type = MEDIAVIEW_CLICK params = ${event.params}")
                onMediaViewClick(event)
            }
            101 -> {
                enablePendingShow()
            }
            406 -> {
                cancelAutoHide()
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    private fun onPlayComplete(event: Event?) {
        pendingShow = true
        attachHost(LoadState.COMPLETE)
    }

    private fun onVideoLoadError(event: Event?) {
        attachHost(LoadState.ERROR)
    }

    private fun onPlayPause(event: Event?) {
        pendingShow = false
    }

    private fun onPlayPlaying(event: Event?) {
        if (pendingShow) {
            pendingShow = false
            // hideControl may still defer through scheduleAutoHide if loading, interaction,
            // completion or an unprepared state applies.
            hideControl()
        }
    }

    private fun enablePendingShow() {
        pendingShow = true
    }

    private fun showDefaultState() {
        attachHost(LoadState.DEFAULT)
    }

    /**
     * Current fade level from 0 to 1. Each new fade starts from it, so a fade cut short resumes
     * from the point where it stopped.
     */
    var alpha = 1f;

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel exactly this pending
     * hide.
     */
    private val autoHideTask = Runnable {
        hideControl()
    }

    fun scheduleAutoHide() {
        // Removing the task first keeps at most one hide queued; repeated calls push the deadline
        // to 2500 ms after the last call.
        handler.removeCallbacks(autoHideTask)
        handler.postDelayed(autoHideTask, 2500)
    }

    fun requestHideControl() {
        hideControl()
    }

    fun requestShowControl() {
        attachHost(LoadState.DEFAULT)
    }

    fun cancelAutoHide() {
        handler.removeCallbacks(autoHideTask)
    }

    fun onPlayStart() {
        val state = getStateInquirer()
        // A missing state inquirer counts as not playing, so INIT_LOAD is shown in that case as
        // well.
        if (state == null || !state.isPlaying()) {
            attachHost(LoadState.INIT_LOAD)
        }
    }

    // Dispatches 100017 with the current alpha while fading, 100015 with the state once shown.
    fun attachHost(state: LoadState) {
        Logger.d(TAG, "show Control")
        // A queued auto-hide is dropped so it cannot cut into this show; it is rescheduled below
        // only if the conditions allow.
        handler.removeCallbacks(autoHideTask)
        // Cancelling a running hide fires its onAnimationEnd, which sets mRoot to GONE, so the
        // VISIBLE assignment must come after this call.
        animator?.cancel()
        mRoot.visibility = View.VISIBLE
        val alphaStart = alpha
        val alphaEnd = 1f
        // Duration scales with the remaining distance, 400 ms for a full fade. For example, alpha
        // 0.25 gives 300 ms, while alpha 0.99 gives 4 ms, which is not above 10, so the instant
        // branch is taken.
        val delay = ((alphaEnd - alphaStart) * 400).toLong()
        if (delay > 10) {
            animator = ValueAnimator.ofFloat(alphaStart, alphaEnd).apply {
                duration = delay
                addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        alpha = animation.animatedValue as Float
                        host.dispatchEvent(BaseEvent(100017, alpha))
                    }
                })
                addListener(object :Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        Logger.d(TAG, "${this@VisibilityControlLayer} onShowEnd")
                    }
                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?) {
                        Logger.d(TAG, "${this@VisibilityControlLayer} onShowStart")
                        // 100015 goes out when the fade starts, not when it ends, so listeners get
                        // the state without waiting for full opacity.
                        host.dispatchEvent(BaseEvent(100015, state))
                        controlsVisible = true
                    }
                })
            }
            animator?.start()
        } else {
            alpha = alphaEnd
            host.dispatchEvent(BaseEvent(100017, alpha))
            Logger.d(TAG, "$this onShowEnd")
            host.dispatchEvent(BaseEvent(100015, state))
            controlsVisible = true
        }
        // Auto-hide is only queued during prepared, unpaused, uncompleted playback with no open
        // interaction; otherwise the controls stay up.
        if (!getPaused() && !getCompleted() && getPrepared() && interactingCount <= 0) {
            Logger.d(TAG, "auto hide Control")
            scheduleAutoHide()
        }
    }

    // Dispatches 100017 with the current alpha while fading, 100016 once hidden.
    fun hideControl(animated: Boolean = true) {
        Logger.i(TAG, "lmn hideControl isLoading = ${getLoading()}, count = $interactingCount")
        // In these states the hide is retried after 2500 ms instead of running now; while
        // completed or loading, this keeps re-queuing itself.
        if (getLoading() || interactingCount > 0 || getCompleted() || !getPrepared()) {
            scheduleAutoHide()
        } else {
            Logger.d(TAG, "hide control now")
            animator?.cancel()
            val alphaStart = alpha
            val alphaEnd = 0f
            // For example, alpha 1 gives a 400 ms fade and alpha 0.5 gives 200 ms.
            val delay = ((alphaStart - alphaEnd) * 400).toLong()
            // Passing animated = false, or a remaining fade of 10 ms or less, skips the animator
            // and hides at once.
            if (delay > 10 && animated) {
                animator = ValueAnimator.ofFloat(alphaStart, alphaEnd).apply {
                    duration = delay
                    addUpdateListener { animation ->
                        alpha = animation.animatedValue as Float
                        host.dispatchEvent(BaseEvent(100017, alpha))
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {}
                        // Android's Animator also calls onAnimationEnd after cancel(), so a hide
                        // interrupted by attachHost still sends 100016 and resets this state
                        // before attachHost restores visibility.
                        override fun onAnimationEnd(animation: Animator?) {
                            Logger.d(TAG, "${this@VisibilityControlLayer} onHideEnd")
                            host.dispatchEvent(BaseEvent(100016))
                            mRoot.visibility = View.GONE
                            controlsVisible = false
                        }
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {
                            Logger.d(TAG, "${this@VisibilityControlLayer} onHideStart")
                        }
                    })
                }
                animator?.start()
            } else {
                alpha = alphaEnd
                host.dispatchEvent(BaseEvent(100017, alpha))
                host.dispatchEvent(BaseEvent(100016))
                controlsVisible = false
            }
        }
    }

    fun onInteractingChange(interacting: Boolean) {
        // attachHost runs on both start and end, so the controls show during interaction. Once the
        // count returns to zero during playback, the end call re-queues the auto-hide.
        if (interacting) {
            interactingCount++
        } else {
            interactingCount--
        }
        Logger.i(TAG, "lmn doOnInteractingChange start = $interacting, count = $interactingCount")
        attachHost(LoadState.DEFAULT)
    }

    fun onMediaViewClick(event: Event?) {
        // Clicks are ignored until prepared, after completion and on error; otherwise they toggle
        // the controls using controlsVisible.
        if (getPrepared() && !getCompleted() && !getError()) {
            if (controlsVisible) {
                hideControl()
            } else {
                attachHost(LoadState.DEFAULT)
            }
        }
    }

    companion object {
        private const val TAG = "VisibilityControlLayer"
    }

}
