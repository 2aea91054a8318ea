/*
 * Shows a floating label for each other operator who is drawing or erasing, placed at the reported
 * position. A label fades in, follows later reports, and fades out after 2 s without a report or
 * on a tool event. Reports pass onToolReport's filters, then a show step is queued on postHandler.
 * That step adds or moves the label and restarts a delayed removal on removeHandler. All state is
 * held in three maps keyed by the id from buildId, and setEnable clears everything on each change.
 */
package com.edu.classroom.doodle.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import doodle.callback.ViewFactory
import app.board.convert.WeakLoggerDelegate
import k.p.c.i0.tool.CounterListener
import k.p.c.i0.tool.ToolEventListener
import k.p.c.i0.tool.ToolMode

/**
 * 操作者身份View 容器
 */
internal class DoodleIdentityContainer(context: Context, private val owner: String, private val viewFactory: ViewFactory?) :
    FrameLayout(context), ToolEventListener {

    companion object {
        private const val TAG = "doodle_DoodleIdentityContainer"
        const val DURING_ANIM = 120L
        /**
         * Milliseconds a label stays after its latest show before removeHandler hides it.
         */
        const val DELAY_REMOVE = 2000L
    }

    /**
     * Label view for each id while it is shown.
     */
    private val identityViewMap by lazy { HashMap<String, View>() }

    /**
     * Time of the last report applied for each id. checkTime rejects anything older.
     */
    private val identityTimeMap by lazy { HashMap<String, Long>() }

    /**
     * The exact String sent as obj of each pending removal message. removeMessages matches obj by
     * reference, so this instance is what cancels it.
     */
    private val removeMessageObjMap by lazy { HashMap<String, String>() }

    private var currentAnimation: AlphaAnimation? = null

    /**
     * Only messages with what 0 and a String obj act. Each one fades out and removes one id's
     * label.
     */
    private val removeHandler: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val key = msg.obj as? String
            if (key != null && msg.what == 0) {
                onHideIdentityView(key)
                removeMessageObjMap.remove(key)
                WeakLoggerDelegate.instance.log(TAG, "handleMessage: remove view, id=$key")
            }
        }
    }

    /**
     * Show steps are queued here with the id as token, so a newer report can drop an older queued
     * one.
     */
    private val postHandler = Handler(Looper.getMainLooper())

    private var enabled = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        clipChildren = false
    }

    override fun onToolReport(
        identityType: ToolMode,
        operatorId: String,
        operatorName: String,
        viewType: Int,
        x: Int,
        y: Int,
        time: Long
    ) {
        // While disabled, reports are ignored. The operator's own reports never get a label.
        if (!enabled) {
            return
        }
        if (operatorId == owner) {
            return
        }
        val id = buildId(identityType, operatorId)
        // Stale reports are dropped.
        if (!checkTime(id, time)) {
            return
        }
        onShowIdentityView(identityType, operatorId, operatorName, viewType, x, y, time)
    }


    private fun onHideIdentityView(id: String) {
        // Map entries are removed at once, so a new report creates a fresh label. The old view
        // leaves only when its 120 ms fade ends.
        post {
            identityViewMap[id]?.let {
                currentAnimation?.cancel()
                val animation = createShowOrHideAnimation(show = false, after = {
                    removeView(it)
                    WeakLoggerDelegate.instance.log(TAG, "onHideIdentityView: id=$id")
                })
                it.startAnimation(animation)
                identityViewMap.remove(id)
                identityTimeMap.remove(id)
                currentAnimation = animation
            }
        }
    }

    private fun onShowIdentityView(
        identityType: ToolMode,
        operatorId: String,
        operatorName: String,
        viewType: Int,
        x: Int, y: Int, time: Long
    ) {
        // Interned so that queued shows for the same id share one token instance.
        val token = buildId(identityType, operatorId).intern()
        // Drops any show still queued for this id, so only the newest report in a burst is applied.
        postHandler.removeCallbacksAndMessages(token)
        // A time of now runs the step as soon as possible. The token is what lets a later call
        // cancel it.
        postHandler.postAtTime({
            // enabled may have turned off between queuing and running.
            if (!enabled) {
                return@postAtTime
            }
            identityViewMap[token].also {
                // Each show restarts the 2 s removal timer.
                delayRemoveView(token)
                // A label still in the container is moved and updated. Otherwise a new one is
                // created.
                if (it != null && indexOfChild(it) >= 0) {
                    updateIdentityLayout(it, identityType, operatorId, operatorName, viewType, x, y, time)
                } else {
                    addIdentityView(identityType, operatorId, operatorName, viewType, x, y, time)
                }
            }
            WeakLoggerDelegate.instance.log(TAG, "onShowIdentityView: id=$token, name=$operatorName, positionX=$x, position=$y")
        }, token, SystemClock.uptimeMillis())
    }

    fun setEnable(enable: Boolean) {
        if (this.enabled == enable) {
            return
        }
        this.enabled = enable
        visibility = if (enable) View.VISIBLE else View.GONE
        clearIdentityViews()
    }

    private fun typeName(identityType: ToolMode): String {
        return when (identityType) {
            ToolMode.Draw -> "draw"
            ToolMode.Erase -> "erase"
        }
    }

    /**
     * 检查是否有时间更加靠后的数据
     */
    private fun checkTime(id: String, time: Long): Boolean {
        // A missing entry counts as 0, and equal times pass. With 500 stored, 499 is rejected and
        // 500 is accepted.
        return (identityTimeMap[id] ?: 0L) <= time
    }

    /**
     * 延迟删除操作
     */
    private fun delayRemoveView(id: String) {
        // Cancels the pending removal for this id before scheduling a new one.
        removeMessageObjMap[id]?.let {
            removeHandler.removeMessages(0, it)
        }
        val message = Message.obtain(removeHandler, 0, id)
        removeHandler.sendMessageDelayed(message, DELAY_REMOVE)
        removeMessageObjMap[id] = id
        WeakLoggerDelegate.instance.log(TAG, "delayRemoveView: id=$id")
    }

    private fun addIdentityView(
        identityType: ToolMode,
        operatorId: String,
        operatorName: String,
        viewType: Int,
        x: Int,
        y: Int,
        time: Long
    ) {
        if (viewFactory == null) {
            return
        }
        val view = viewFactory.createView(identityType, operatorId, operatorName, viewType)
        val layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // A new view is not measured yet, so a fixed 70 px lift is used. At y=300 the top margin
        // is 230.
        layoutParams.setMargins(x, y - 70, 0, 0)
        addView(view, layoutParams)
        currentAnimation?.cancel()
        val animation = createShowOrHideAnimation(true)
        view.startAnimation(animation)
        currentAnimation = animation
        identityViewMap[buildId(identityType, operatorId)] = view
        identityTimeMap[buildId(identityType, operatorId)] = time
    }

    /**
     * While disabled, a tool event clears every label. Otherwise it hides that operator's label
     * for this tool.
     */
    override fun onToolEvent(identityType: ToolMode, operatorId: String) {
        if (!enabled) {
            clearIdentityViews()
            return
        }
        onHideIdentityView(buildId(identityType, operatorId))
    }

    private fun buildId(identityType: ToolMode, operatorId: String): String {
        // For example "draw_" followed by the operator id. This key is shared by all maps and both
        // handlers' tokens.
        return "${typeName(identityType)}_${operatorId}"
    }

    private fun updateIdentityLayout(
        view: View,
        identityType: ToolMode,
        operatorId: String,
        operatorName: String,
        viewType: Int,
        x: Int,
        y: Int,
        time: Long
    ) {
        val measuredHeight = view.measuredHeight
        // An unmeasured Draw label is left in place and its time is not recorded. An Erase label
        // falls through with no lift.
        if (measuredHeight <= 0 && identityType.isDraw) {
            return
        }
        val layoutParams = view.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        (layoutParams as MarginLayoutParams).setMargins(x, y - measuredHeight, 0, 0)
        view.layoutParams = layoutParams
        if (view is CounterListener) {
            view.onCount(operatorName, viewType)
        }
        identityTimeMap[buildId(identityType, operatorId)] = time
    }

    fun clearIdentityViews() {
        // Runs posted and drops every queued show and removal along with the views and map
        // entries.
        post {
            removeAllViews()
            postHandler.removeCallbacksAndMessages(null)
            removeHandler.removeCallbacksAndMessages(null)
            identityViewMap.clear()
            identityTimeMap.clear()
            removeMessageObjMap.clear()
        }
    }


    private val ToolMode.isDraw: Boolean
        get() = this == ToolMode.Draw


    private fun createShowOrHideAnimation(
        show: Boolean,
        start: (() -> Unit)? = null,
        after: (() -> Unit)? = null
    ): AlphaAnimation {
        // Fades 0 to 1 when showing and 1 to 0 when hiding, over 120 ms. "after" runs when the
        // fade ends.
        val animation =
            if (show) AlphaAnimation(0.0f, 1.0f) else AlphaAnimation(1.0f, 0.0f)
        animation.duration = DURING_ANIM
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = 0
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                start?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                after?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no impl
            }
        })
        return animation
    }
}
