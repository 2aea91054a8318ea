/*
 * Shows the video engine's debug info as a full-screen overlay on the player. The first layout
 * request inflates the root view, builds a DebugTools bound to it and turns on the global debug
 * flag. Event 104 attaches the current engine and starts the display, and 115 stops it.
 * getLayoutPairs must run before handleEvent, because debug is lateinit.
 */
package app.video.gesture

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belnodex.edu.ei.R
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.debug.DebugTools
import video.layer.base.BaseLayer
import k.r0.b.a0.playevent.Event

class DebugLayer : BaseLayer() {

    private lateinit var mRoot: LinearLayout
    private lateinit var debug: DebugTools

    /**
     * Only these two types reach handleEvent, matching its 104 and 115 branches.
     */
    override fun getTypeList(): ArrayList<Int> = arrayListOf(104,
            115)

    override fun getLayoutPairs(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        context ?: return mutableListOf()

        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Setup runs once, so later calls return the same root and DebugTools instance.
        if (!this::mRoot.isInitialized) {
            mRoot = LayoutInflater.from(context).inflate(R.layout.video_debug_layer, null) as LinearLayout
            debug = DebugTools()
            // This is a static flag, so it applies to every DebugTools user in the process.
            DebugTools.DEBUG = true
            debug.setInfoHudView(mRoot)
        }

        return listOf(Pair<View, RelativeLayout.LayoutParams>(mRoot, p))
    }

    override fun handleEvent(e: Event?): Boolean {
        return when (e?.type) {
            // 开始显示调试信息
            104 -> {
                // When this chain yields null, nothing starts, but the event is still reported as
                // handled.
                VideoContext.b(hostContext)?.p()?.let {
                    debug.setVideoEngine(it)
                    debug.start()
                }
                true
            }
            // 停止调试信息
            115 -> {
                debug.stop()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Takes the largest possible order value among layers.
     */
    override fun getOrder() = Int.MAX_VALUE
}
