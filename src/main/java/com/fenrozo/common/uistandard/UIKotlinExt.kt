/*
 * Extension helpers for views and fragment transactions: long-press haptic feedback, 300 ms
 * ease-in-out scale animations, standard slide transitions, haptic clicks through
 * createUnShakeListener and touch delegation through a chosen ancestor.
 */
package com.fenrozo.common.uistandard

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.belnodex.edu.ei.R
import ui.antishake.bezier.BezierInterpolator as CubicBezierInterpolator
import app.touch.TouchDelegateHelper
import ui.antishake.ViewClickKt

// 震动
fun View.hapticFeedback() {
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}

/**
 * Cancels any running animation and eases back to scale 1 over 300 ms; a null receiver does
 * nothing.
 */
fun View?.resetScale() {
    this ?: return
    animate().cancel()
    animate().scaleX(1f).scaleY(1f).setInterpolator(CubicBezierInterpolator(0.42, 0.00, 0.58, 1.00)).setDuration(300)
        .setStartDelay(0).start()
}

// 设置页面跳转动画
fun FragmentTransaction.setCommonAnimator() {
    setCustomAnimations(
        R.anim.ui_standard_slide_in_right,
        R.anim.ui_standard_slide_out_left,
        R.anim.ui_standard_slide_in_left,
        R.anim.ui_standard_slide_out_right
    )
}

// 设置点击监听
fun View.setOnClickListenerWithHaptic(onClick: () -> Unit) {
    this.setOnClickListener(ViewClickKt.createUnShakeListener {
        onClick()
        this.hapticFeedback()
    })
}

/**
 * depth counts the parents to climb: null or below 1 obtains the helper for the view alone, while
 * 2 walks up twice and delegates through that grandparent.
 */
fun View.touchDelegateHelper(depth: Int?): TouchDelegateHelper {
    // 获取父view作为触控扩大区域
    if (depth == null || depth < 1) {
        return TouchDelegateHelper.obtain(this)
    }
    var parent: View = this
    for (i in 0 until depth) {
        parent = TouchDelegateHelper.getParentView(parent)
    }
    return TouchDelegateHelper.obtainWithDelegate(this, parent)
}

fun View?.animateScaleTo(scale: Float) {
    this ?: return
    // Scale is reset to 1 first, so each call animates from 1 (for example 1 to 0.9), not from the
    // current scale.
    scaleX = 1f // 重置
    scaleY = 1f // 重置

    animate().cancel()
    animate().scaleX(scale).scaleY(scale)
        .setInterpolator(CubicBezierInterpolator(0.42, 0.00, 0.58, 1.00)).setDuration(300)
        .setStartDelay(0).start()
}
