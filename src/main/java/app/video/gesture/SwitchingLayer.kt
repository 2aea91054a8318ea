/*
 * Shows a tip text over the video and hides it again in response to player events. getLayoutPairs
 * inflates the views once. handleEvent routes event 10002, which is a TipItem, into showing the
 * tip either indefinitely or for 2.5 seconds. The legend show and hide events from
 * BaseControlLayer fade the tip out or back in, and event 102 hides it. A timed hide is a handler
 * message with what 15 carrying hideRunnable, so hasMessages(15) tells whether one is pending.
 */
package app.video.gesture

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.toast.option.TipItem
import com.belnodex.edu.ei.R
import video.layer.base.BaseLayer
import k.r0.b.a0.playevent.Event

class SwitchingLayer : BaseLayer() {

    /**
     * Lateinit, so handleEvent before the first getLayoutPairs with a context throws.
     */
    private lateinit var mRoot: FrameLayout
    private lateinit var mFlSwitching: FrameLayout
    private lateinit var mTvSwitching: TextView

    override fun getLayoutPairs(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        context?.let {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            if (!::mRoot.isInitialized) {
                mRoot = LayoutInflater.from(context).inflate(
                    R.layout.video_switching_layer,
                    null
                ) as FrameLayout

                mFlSwitching = mRoot.findViewById(R.id.fl_switching)
                mTvSwitching = mRoot.findViewById(R.id.tv_switching)
            }
            return mutableListOf(
                Pair(mRoot, layoutParams)
            )
        }
        return mutableListOf<Pair<View, RelativeLayout.LayoutParams>>()
    }

    private val hideRunnable = Runnable {
        hideSwitchingView()
    }

    private fun hideSwitchingView() {
        mFlSwitching.visibility = View.GONE
    }

    /**
     * Cancels any pending timed hide, so this tip stays until an event hides it.
     */
    private fun showSwitchingTextNoDelay(tip: CharSequence?) {
        mTvSwitching.text = tip
        mFlSwitching.visibility = View.VISIBLE
        handler.removeCallbacks(hideRunnable)
    }

    private fun showSwitchingTextDelayed(tip: CharSequence?) {
        mTvSwitching.text = tip
        mFlSwitching.visibility = View.VISIBLE
        // Cancelling first keeps at most one hide pending: two highlighted tips 1 s apart hide 2.5
        // s after the second.
        handler.removeCallbacks(hideRunnable)
        // The message runs hideRunnable when delivered; removeCallbacks(hideRunnable) removes it
        // too, because it matches by callback.
        val msg = Message.obtain(handler, hideRunnable)
        msg.what = 15
        handler.sendMessageDelayed(msg, 2500L)
    }

    override fun getTypeList() = arrayListOf(
        10002,
        BaseControlLayer.EVENT_LEGEND_SHOW_CONTROL,
        BaseControlLayer.EVENT_LEGEND_HIDE_CONTROL,
        102
    )

    override fun handleEvent(event: Event?): Boolean {
        event?.let {
            when (it.type) {
                10002 -> {
                    // The event itself must be a TipItem, otherwise the cast throws
                    // ClassCastException.
                    val item = it as TipItem
                    // A plain tip stays until hidden; a highlighted one hides itself after 2.5 s.
                    if (!item.highlighted) {
                        showSwitchingTextNoDelay(item.tip)
                    } else {
                        showSwitchingTextDelayed(item.tip)
                    }
                    return true
                }
                BaseControlLayer.EVENT_LEGEND_SHOW_CONTROL -> {
                    // Alpha 0 only makes the tip invisible. A tip waiting on a timed hide is
                    // dropped at once, while an untimed tip stays VISIBLE and reappears when the
                    // hide-control event restores alpha.
                    mFlSwitching.alpha = 0f
                    if (handler.hasMessages(15)) {
                        handler.removeCallbacks(hideRunnable)
                        hideSwitchingView()
                    }
                    return true
                }
                BaseControlLayer.EVENT_LEGEND_HIDE_CONTROL -> {
                    // Restores opacity only; a tip already GONE stays hidden.
                    mFlSwitching.alpha = 1f
                    return true
                }
                102 -> {
                    mFlSwitching.visibility = View.GONE
                    handler.removeCallbacks(hideRunnable)
                    return true
                }
            }
        }
        // Null events and any other type are left unhandled.
        return false
    }

    override fun getOrder(): Int {
        return 1004
    }
}
