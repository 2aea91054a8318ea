/*
 * Draws the overlay for player gestures: volume, brightness and seek-progress panels, plus a
 * paused toast. Event 100021 stores the active gesture, 100018 fills and shows the matching panel
 * from a DisplayOption, and 100022 hides the panels either at once or after 1.5 s, depending on
 * that gesture. Hiding runs through hideRunnable and hideToastRunnable, both posted on one
 * WeakHandler, so event 406 can cancel them together. Events 111 and 300 switch the panels and
 * toast between full-screen and inline placement. Every view field is lateinit, so getLayoutPairs
 * must run before any event.
 */
package app.video.gesture

import android.content.Context
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.common.utility.collection.WeakHandler
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import app.ui.toast.option.DisplayOption
import k.r0.b.a0.playevent.Event
import playevent.FullScreenChangeEvent
import video.layer.base.BaseLayer

class GestureLayer : BaseLayer() {

    companion object

    private lateinit var mRoot: FrameLayout

    private lateinit var mFlBright: FrameLayout
    private lateinit var mFlVolume: FrameLayout

    private lateinit var mBrightProgress: SeekBar
    private lateinit var mVolumeProgress: SeekBar
    private lateinit var mVolumeIcon: ImageView

    private lateinit var mFlProgress: FrameLayout
    private lateinit var mProgressSeekbar: SeekBar
    private lateinit var mTvProgress: TextView

    private lateinit var mLlToast: LinearLayout

    /**
     * Null means no gesture is active, and 100018 then hides all three panels; hideRunnable resets
     * it to null.
     */
    private var currentGesture: GestureType? = null

    /**
     * Loaded lazily through the application's resources, on the first volume update that needs it.
     */
    private val volumeDrawable by lazy { BaseApplication.instance.resources.getDrawable(R.drawable.video_ic_player_volume) }
    private val muteDrawable by lazy { BaseApplication.instance.resources.getDrawable(R.drawable.video_ic_player_volume_mute) }

    /**
     * Every listed type is consumed, since even handleEvent's else branch returns true.
     */
    override fun getTypeList() = arrayListOf(100021,
            100022,
            100018,
            300,
            100023,
            111,
            406)

    override fun getLayoutPairs(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return mutableListOf()

        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The root is inflated once, but the lookups below run on every call and re-bind the
        // fields to the same child views.
        if (!this::mRoot.isInitialized) {
            mRoot = LayoutInflater.from(context).inflate(R.layout.video_gesture_info_layer, null) as FrameLayout
        }

        // 亮度
        mFlBright = mRoot.findViewById(R.id.fl_bright)
        mFlVolume = mRoot.findViewById(R.id.fl_volume)

        mBrightProgress = mRoot.findViewById(R.id.pb_bright)
        mVolumeProgress = mRoot.findViewById(R.id.pb_volume)
        mVolumeIcon = mRoot.findViewById(R.id.iv_volume)

        mFlProgress = mRoot.findViewById(R.id.fl_progress)
        mProgressSeekbar = mRoot.findViewById(R.id.pb_progress)
        mTvProgress = mRoot.findViewById(R.id.tv_progress)

        mLlToast = mRoot.findViewById(R.id.ll_toast)

        return listOf(Pair<View, RelativeLayout.LayoutParams>(mRoot, p))
    }

    // 非全屏时的界面显示与全屏不同
    private fun setFullscreenLayout(fullscreen: Boolean) {
        // Both branches set gravity and margins on both panels, so switching in either direction
        // fully overwrites the previous placement.
        if (fullscreen) {
            mLlToast.scaleX = 1.0f
            mLlToast.scaleY = 1.0f
            // 全屏播放时各个控制框居中显示
            (mFlVolume.layoutParams as FrameLayout.LayoutParams).run {
                gravity = Gravity.CENTER
                setMargins(0, 0, 0, 0)
            }
            (mFlBright.layoutParams as FrameLayout.LayoutParams).run {
                gravity = Gravity.CENTER
                setMargins(0, 0, 0, 0)
            }
        } else {
            mLlToast.scaleX = 0.8f
            mLlToast.scaleY = 0.8f
            // 非全屏时水平居中，margin top 16dp
            (mFlVolume.layoutParams as FrameLayout.LayoutParams).run {
                gravity = Gravity.CENTER_HORIZONTAL
                // 16dp is converted to pixels and truncated; at density 2.0 this gives a 32px top
                // margin.
                setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        BaseApplication.instance.resources.displayMetrics).toInt(), 0, 0)
            }
            (mFlBright.layoutParams as FrameLayout.LayoutParams).run {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        BaseApplication.instance.resources.displayMetrics).toInt(), 0, 0)
            }
        }
    }

    override fun handleEvent(e: Event?): Boolean {
        // Null events are passed to the base implementation instead of the when below.
        e ?: return super.handleEvent(e)
        return when (e.type) {
            // 按当前全屏状态调整布局
            111 -> {
                // If stateInquirer is null, the inline layout is used.
                setFullscreenLayout(stateInquirer?.isFullScreen ?: false)
                true
            }
            // 全屏状态切换
            300 -> {
                // Type 300 is read as a FullScreenChangeEvent to get the new state.
                setFullscreenLayout((e as FullScreenChangeEvent).isFullScreen)
                true
            }
            // 记录当前手势类型
            100021 -> {
                // Params that aren't a GestureType leave the previously stored gesture in place.
                val l = e.params as? GestureType
                if (l != null) {
                    currentGesture = l
                }
                true
            }
            // 隐藏手势信息
            100022 -> {
                // Volume and brightness panels stay up for 1.5 s after the gesture ends, while
                // progress or no gesture hides at once.
                when (currentGesture) {
                    GestureType.VOLUME, GestureType.BRIGHTNESS -> {
                        hideOverlay(false)
                    }
                    else -> {
                        hideOverlay(true)
                    }
                }
                true
            }
            // 更新手势信息
            100018 -> {
                (e as? DisplayOption)?.let {
                    // The event itself must be a DisplayOption, or nothing changes. Removing any
                    // pending delayed hide first keeps an update that arrives during the 1.5 s
                    // wait from being hidden right after it appears.
                    cancelHide()
                    val gesture = currentGesture
                    if (gesture == null) {
                        mFlVolume.visibility = View.GONE
                        mFlProgress.visibility = View.GONE
                        mFlBright.visibility = View.GONE
                    } else {
                        progressCurrentInfo(it, gesture)
                    }
                }
                true
            }
            // 取消待执行的隐藏任务
            406 -> {
                // Cancels both the panel hide and the toast exit, so whatever is showing stays up.
                handler.removeCallbacks(hideToastRunnable)
                handler.removeCallbacks(hideRunnable)
                true
            }
            // 显示暂停的toast提示
            100023 -> {
                showToast()
                true
            }
            else -> {
                true
            }
        }
    }

    private fun showToast() {
        // Dropping a pending exit lets a repeated 100023 restart the 1.5 s timer instead of hiding
        // early.
        handler.removeCallbacks(hideToastRunnable)
        val animation = AnimationUtils.loadAnimation(hostContext, R.anim.video_gesture_paused_toast_enter)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The toast becomes visible only when the enter animation begins.
                mLlToast.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }
        })
        mLlToast.clearAnimation()
        mLlToast.startAnimation(animation)
        // The exit animation starts 1.5 s after the toast appears.
        handler.postDelayed(hideToastRunnable, 1500)
    }

    private fun progressCurrentInfo(info: DisplayOption, gesture: GestureType) {
        when (gesture) {
            GestureType.PROGRESS -> {
                mFlVolume.visibility = View.GONE
                mFlProgress.visibility = View.VISIBLE
                mFlBright.visibility = View.GONE
                // The ratio is scaled by 100 and truncated, so a ratio of 0.456 gives progress 45.
                mProgressSeekbar.progress = (info.ratio * 100).toInt()
                mTvProgress.text = info.label
            }
            GestureType.VOLUME -> {
                mFlVolume.visibility = View.VISIBLE
                mFlBright.visibility = View.GONE
                mFlProgress.visibility = View.GONE
                mVolumeProgress.progress = (info.ratio * 100).toInt()

                // This reads back the SeekBar's value after setting it, and the SeekBar clamps it
                // to its range, so any ratio at or below zero shows the mute icon.
                if (mVolumeProgress.progress <= 0) {
                    mVolumeIcon.background = muteDrawable
                } else {
                    mVolumeIcon.background = volumeDrawable
                }
            }
            GestureType.BRIGHTNESS -> {
                mFlVolume.visibility = View.GONE
                mFlProgress.visibility = View.GONE
                mFlBright.visibility = View.VISIBLE
                mBrightProgress.progress = (info.ratio * 100).toInt()
            }
            else -> {
            }
        }
    }

    private fun cancelHide() {
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * An immediate hide runs synchronously on the caller's thread, while the delayed one goes
     * through the handler.
     */
    private fun hideOverlay(immediate: Boolean) {
        if (immediate) {
            cancelHide()
            hideRunnable.run()
        } else {
            // This does not remove an earlier posted hide; the next 100018 update clears such
            // hides through cancelHide.
            handler.postDelayed(hideRunnable, 1500)
        }
    }

    /**
     * Shared by both hide runnables, so removeCallbacks on this one handler cancels either of
     * them.
     */
    private val handler = WeakHandler(this)

    // 隐藏手势操作信息
    private val hideRunnable = Runnable {
        // After the gesture is cleared, later 100018 updates keep the panels hidden until a new
        // 100021 arrives.
        currentGesture = null
        mFlVolume.visibility = View.GONE
        mFlBright.visibility = View.GONE
        mFlProgress.visibility = View.GONE
    }

    // 隐藏暂停的toast提示
    private val hideToastRunnable = Runnable {
        // Without a host context, the exit animation is skipped and the toast stays visible.
        val context = hostContext ?: return@Runnable
        val animation = AnimationUtils.loadAnimation(context, R.anim.video_gesture_paused_toast_exit)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The toast stays visible while the exit animation plays and is removed only when
                // it ends.
                mLlToast.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mLlToast.clearAnimation()
        mLlToast.startAnimation(animation)
    }

    /**
     * A fixed order value for this layer among the player's layers.
     */
    override fun getOrder() = 1006
}
