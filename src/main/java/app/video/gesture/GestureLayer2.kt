/*
 * Turns drags and taps on a full-size overlay into brightness, volume and seek changes, plus
 * play/pause and tap events for the video host. onTouch filters raw events, keeping only the first
 * pointer and only when the player is ready, unlocked and not in an ad, then feeds them to a
 * GestureDetectorCompat whose callbacks are implemented here. The first onScroll of a gesture
 * picks one gesture type and records its starting value. Later calls apply the whole displacement
 * since touch-down through adjustBrightness, adjustVolume or seekByScroll, and each of these
 * pushes a display event to the host. Seeking is deferred: seekByScroll only stores
 * pendingSeekPosition, and handleGestureUp issues the seek when the first pointer lifts.
 */
package app.video.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import app.brightness.BrightnessManager
import app.ui.ext.time.TimeFormatter
import app.util.ActivityStack
import app.util.AudioVolumeHelper
import app.util.BrightnessUtils
import app.video.gesture.DisplayOption
import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import video.command.ControlEvent
import k.r0.b.a0.playevent.BaseEvent
import k.r0.b.a0.playevent.Event
import java.util.ArrayList
import kotlin.math.absoluteValue

/**
 * seekRangeSeconds is the number of seconds a horizontal drag across the full usable width moves
 * playback.
 */
class GestureLayer2(private val seekRangeSeconds: Int) :
    VideoStateLayer(),
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener,
    View.OnTouchListener {

    /**
     * Inflated once and reused on later getLayoutPairs calls; it receives every touch through
     * onTouch.
     */
    private lateinit var rootView: ViewGroup

    // 手势检测器
    private lateinit var gestureDetector: GestureDetectorCompat

    // 当前是否正在手势中
    private var gestureActive = false

    // 当前手势类型
    private var currentGesture: GestureType2? = null

    // 初始值
    private var initialVolume = 0

    /**
     * Fraction in 0..1, not the system 0..255 scale.
     */
    private var initialBrightness = 0f
    /**
     * Playback position in milliseconds captured when a PROGRESS gesture starts.
     */
    private var initialProgress = 0

    // 手势结束时要 seek 到的位置
    private var pendingSeekPosition: Long = 0

    // 当前是否允许手势
    private var gestureEnabled = false

    // 仅处理按下时首指的 Touch 事件
    private var activePointerId = -1

    /**
     * 20dp converted to pixels on every read, so it follows the current display metrics; used as
     * the left and right dead zone and to shrink the seek width.
     */
    val edgeMarginPx: Int
        get() = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, BaseApplication.instance.resources.displayMetrics
        )).toInt()

    /**
     * Used as both the top and bottom dead zone in onScroll and to shrink the height that volume
     * and brightness drags are measured against.
     */
    val bottomMarginPx: Int
        get() {
            val dp = if (videoStateInquirer?.isFullscreen == true) 70f else 50f
            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.instance.resources.displayMetrics
            )).toInt()
        }

    override fun getOrder(): Int {
        return 999
    }

    override fun getLayoutPairs(
        context: Context?, inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams?>> {
        // With a null context no view is produced and the empty list is returned.
        context?.let {
            // Adds a GestureLayer only when the host has no layer registered under 1006, so
            // repeated calls do not stack duplicates.
            if (host.getLayer(1006) == null) {
                host.addLayer(GestureLayer())
            }

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )

            if (!::rootView.isInitialized) {
                rootView =
                    LayoutInflater.from(context).inflate(R.layout.video_gesture_layer, null)
                        as FrameLayout
            }
            rootView.setOnTouchListener(this)

            // The detector is rebuilt on each call, while the root view is kept; double-tap
            // callbacks need the separate listener registration.
            gestureDetector = GestureDetectorCompat(it, this).apply {
                setOnDoubleTapListener(this@GestureLayer2)
            }

            return mutableListOf(Pair(rootView, layoutParams))
        }

        return mutableListOf()
    }

    /**
     * Called on every ACTION_DOWN so nothing from the previous gesture leaks into the next one.
     */
    fun resetGestureState() {
        gestureEnabled = false
        gestureActive = false
        currentGesture = null
        initialVolume = 0
        initialBrightness = 0f
        initialProgress = 0
        pendingSeekPosition = 0
        activePointerId = -1
    }

    /**
     * Extends the parent's list rather than replacing it.
     */
    override fun getTypeList(): ArrayList<Int> {
        val typeList = super.getTypeList()
        typeList.add(304)
        typeList.add(102)
        typeList.add(307)
        typeList.add(208)
        typeList.add(109)
        return typeList
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event matches no branch here and is not forwarded below.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                resetGestureState()
                // Evaluated once per touch-down; if false, the whole gesture is ignored until the
                // next ACTION_DOWN.
                gestureEnabled = isReady && !isLocked && !isInAd
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Only ends a gesture if a scroll actually started and the lifting pointer is the
                // one that went down first.
                if (gestureActive && event.getPointerId(event.actionIndex) == activePointerId) {
                    handleGestureUp()
                }
            }
        }

        if (gestureEnabled) {
            // Stops parent views from intercepting the rest of the stream, so a drag is not stolen
            // as a list scroll.
            rootView.requestDisallowInterceptTouchEvent(true)
            // Events whose action pointer is not the first one are dropped, so a second finger
            // cannot steer the gesture.
            if (event != null && event.getPointerId(event.actionIndex) == activePointerId) {
                gestureDetector.onTouchEvent(event)
            }
        }

        // Always consumes the event, even when gestures are disabled, so touches never fall
        // through to views beneath.
        return true
    }

    override fun handleEvent(event: Event?): Boolean {
        // The parent always sees the event first; the result here is true only for the handled
        // types and false for any other.
        super.handleEvent(event)
        when (event?.type) {
            102 -> {
                Logger.i("GestureLayer", "handleVideoEvent event type = PLAY_COMPLETE params = ${event.params}")
                onPlayComplete(event)
            }

            106 -> {
                Logger.i("GestureLayer", "handleVideoEvent event type = PLAY_PAUSE params = ${event.params}")
                onPlayPause(event)
            }

            207 -> {
                Logger.i("GestureLayer", "handleVideoEvent event type = SEEK_START params = ${event.params}")
            }

            208 -> {
                Logger.i("GestureLayer", "handleVideoEvent event type = SEEK_COMPLETE params = ${event.params}")
            }

            307 -> {
                Logger.i("GestureLayer", "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${event.params}")
                host.execCommand(ControlEvent(104))
            }

            else -> {
                return false
            }
        }
        return true
    }

    private fun onPlayComplete(event: Event) {
    }

    private fun onPlayPause(event: Event) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * Fires only after the detector rules out a double tap, so a double tap does not also emit
     * 304.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        Logger.i("GestureLayer108", "onSingleTapConfirmed")
        host.notifyEvent(BaseEvent(304))
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        Logger.i("GestureLayer108", "onDoubleTap")
        // When locked or not ready, false is returned and no command is sent.
        if (!isLocked && isReady) {
            // Toggles playback: a playing video gets command 207 and one event, a paused one gets
            // 208 and two events.
            if (isPlaying) {
                host.execCommand(ControlEvent(207))
                host.notifyEvent(BaseEvent(10007))
            } else {
                host.execCommand(ControlEvent(208))
                host.notifyEvent(BaseEvent(100023))
                host.notifyEvent(BaseEvent(10001))
            }
            return true
        }
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float
    ): Boolean {
        // 起点离开四周边缘区域时才响应手势
        fun isWithinEdgeMargin(startEvent: MotionEvent): Boolean {
            // Tests the down event in view coordinates; a start within 20dp of either side, or
            // within bottomMarginPx of the top or bottom, is rejected for the whole drag.
            return !(
                startEvent.x < edgeMarginPx || startEvent.y < bottomMarginPx || startEvent.x > host.layerMainContainer.width - edgeMarginPx || startEvent.y > host.layerMainContainer.height - bottomMarginPx
                )
        }
        Logger.i("GestureLayer108", "onScroll $e1   $e2  $distanceX $distanceY")
        if (e2 != null && e1 != null) {
            if (!isWithinEdgeMargin(e1)) return false

            // Total displacement since touch-down, not the per-call distance, so each later update
            // is recomputed from the initial value instead of accumulated.
            val displaceX = e2.rawX - e1.rawX
            val displaceY = e2.rawY - e1.rawY

            // The first scroll only classifies and records; no adjustment is applied until the
            // next scroll call.
            if (!gestureActive) {
                val duration = distanceX.absoluteValue
                val volume = distanceY.absoluteValue

                gestureActive = true
                // Compares the first step's motion: mostly horizontal means seek; for example
                // distanceX 12 and distanceY 5 gives PROGRESS.
                if (duration > volume) {
                    currentGesture = GestureType2.PROGRESS
                    initialProgress = videoStateInquirer?.currentPosition ?: 0
                    pendingSeekPosition = initialProgress.toLong()
                } else if (e1.x <= rootView.measuredWidth / 2) {
                    currentGesture = GestureType2.BRIGHTNESS
                    // A negative manager value is treated as unset and falls back to the system
                    // setting.
                    val brightness = BrightnessManager.instance.brightness.takeIf { it >= 0 }
                    if (brightness != null) {
                        initialBrightness = brightness.toFloat()
                    } else {
                        // Maps the 0..255 system scale to a fraction; a system value of 51 gives
                        // 0.2.
                        initialBrightness =
                            BrightnessUtils.getSystemBrightness(context) / 255f
                    }
                } else {
                    currentGesture = GestureType2.VOLUME
                    initialVolume = AudioVolumeHelper.getVolume(context)
                }
                // Tells the host which gesture type began; the matching end notification is sent
                // from handleGestureUp.
                host.notifyEvent(BaseEvent(100021, currentGesture))
            } else {
                when (currentGesture) {
                    GestureType2.BRIGHTNESS -> {
                        adjustBrightness(initialBrightness, displaceY)
                    }

                    GestureType2.VOLUME -> {
                        adjustVolume(initialVolume, displaceY)
                    }

                    GestureType2.PROGRESS -> {
                        seekByScroll(initialProgress, displaceX)
                    }

                    else -> {}
                }
            }
        }

        return true
    }

    fun handleGestureUp() {
        Logger.i("GestureLayer108", "onGestureUp")
        // Sent for every gesture type, but only PROGRESS issues any command.
        host.notifyEvent(BaseEvent(100022))
        when (currentGesture) {
            GestureType2.BRIGHTNESS -> {}
            GestureType2.VOLUME -> {}
            GestureType2.PROGRESS -> {
                // When the drag ended exactly at the duration, command 214 is sent before the seek
                // command.
                if (videoStateInquirer.isPrepared && pendingSeekPosition == videoStateInquirer.duration) {
                    host.execCommand(ControlEvent(214))
                }
                host.execCommand(
                    ControlEvent(
                        209, pendingSeekPosition
                    )
                )
            }

            else -> {}
        }
    }

    override fun onLongPress(e: MotionEvent?) {

    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }

    fun adjustVolume(initialVolume: Int, currentY: Float) {
        // Upward drags have negative displacement and so give a positive fraction of the usable
        // height. Example: height 1000px and bottom margin 150px leave 700px; dragging up 350px
        // gives 0.5.
        val diffPercent = (-currentY / ((host.textureViewHeight) - bottomMarginPx * 2))
        val maxVolume: Float = AudioVolumeHelper.getMaxVolume(context).toFloat()
        // Continuing the example with max volume 15 and start 5: 5 + 0.5 × 15 = 12.5.
        val targetVolumeIndex =
            initialVolume +
            diffPercent * maxVolume

        // Only the displayed fraction is clamped: 12.5 / 15 ≈ 0.83.
        val diffPercentSpecified = (targetVolumeIndex * 1.0f / maxVolume).coerceAtLeast(0f).coerceAtMost(1f)
        // toInt truncates toward zero, so 12.5 sets index 12.
        AudioVolumeHelper.setVolume(context, targetVolumeIndex.toInt())
        Logger.i(
            "GestureLayer108", "gesture volume start = $initialVolume cur = $targetVolumeIndex"
        )
        host.notifyEvent(
            DisplayOption(
                100018,
                GestureType2.VOLUME,
                diffPercentSpecified
            )
        )
    }

    fun adjustBrightness(initialBrightness: Float, currentY: Float) {
        val diffPercent = (-currentY / ((host.textureViewHeight) - bottomMarginPx * 2))

        // Brightness changes by the drag fraction directly: start 0.4 plus 0.5 gives 0.9; the
        // result is clamped to 0..1.
        var targetBrightness = (initialBrightness + diffPercent).coerceAtLeast(0f).coerceAtMost(1f)

        Logger.i(
            "GestureLayer108", "gesture brightness start = $initialBrightness cur = $targetBrightness"
        )
        BrightnessManager.instance.setBrightness(
            ActivityStack.getValidTopActivity(),
            targetBrightness
        )

        host.notifyEvent(
            DisplayOption(
                100018,
                GestureType2.BRIGHTNESS,
                targetBrightness
            )
        )
    }

    /**
     * 根据水平拖动距离计算新的进度并展示
     * @param initialProgress 拖动开始时的进度（毫秒）
     * @param distanceX 水平拖动距离（像素）
     */
    fun seekByScroll(initialProgress: Int, distanceX: Float) {
        // Usable width excludes both edge dead zones: 1080px minus 2 × 60px gives 960px.
        val totalWidth = host.textureViewWidth - edgeMarginPx * 2

        // 水平方向决定时间变化
        val deltaProgress = (distanceX / totalWidth * seekRangeSeconds * 1000).toLong()
        // Continuing the example, dragging 480px with seekRangeSeconds 90 gives 0.5 × 90 × 1000 =
        // 45000ms; the result is clamped to 0..duration.
        val newPosition =
            (initialProgress + deltaProgress).coerceAtLeast(0).coerceAtMost(videoStateInquirer?.duration ?: 0L)

        // With no state inquirer, the divisor falls back to 1 so the division can still run.
        val newPercentage = newPosition * 1f / (videoStateInquirer?.duration ?: 1L)
        val newProgressText = (
            TimeFormatter.formatDuration(newPosition) +
                " / " +
                TimeFormatter.formatDuration(videoStateInquirer?.duration ?: 0L)
            )

        host.notifyEvent(
            DisplayOption(
                100018,
                GestureType2.PROGRESS,
                newPercentage,
                newProgressText
            )
        )
        // Only stored here; the actual seek happens in handleGestureUp when the finger lifts.
        pendingSeekPosition = newPosition
    }
}
