package ui.antishake

import android.view.View

/**
 * The Kotlin form of ViewClickKt.setUnShakeOnClickBlock that the Kotlin callers write
 * (`view.setUnShakeOnClickBlock { ... }`): repeat clicks within the default delay are dropped.
 */
fun View.setUnShakeOnClickBlock(block: (View) -> Unit) {
    ViewClickKt.setUnShakeOnClickBlock(this, block)
}
