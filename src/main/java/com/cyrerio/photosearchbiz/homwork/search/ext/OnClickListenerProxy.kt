/*
 * Throttles clicks. A click turns enabled off, schedules resetRunnable through DelayedExecutor
 * after delay (500 by default), then forwards to realObj, and clicks made while enabled is false
 * are dropped.
 */
package com.cyrerio.photosearchbiz.homwork.search.ext

import android.view.View
import app.biz.photo.common.schedule.DelayedExecutor
import app.biz.photo.search.homework.ext.ThrottleRunnable

class OnClickListenerProxy(val delay: Long = 500, private val realObj: View.OnClickListener) :
    View.OnClickListener {

    private val resetRunnable = ThrottleRunnable(this)

    var enabled: Boolean = true


    override fun onClick(v: View) {
        if (!enabled) return
        // This is cleared before forwarding, so a click triggered inside realObj is dropped too.
        enabled = false
        DelayedExecutor.instance.runDelayed(this, delay) { resetRunnable.run() }
        realObj.onClick(v)
    }


}
