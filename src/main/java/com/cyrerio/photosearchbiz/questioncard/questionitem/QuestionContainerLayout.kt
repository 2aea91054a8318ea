/*
 * A FrameLayout that forwards every size change to an optional listener after the framework
 * handles it. It drops the listener when the view is detached.
 */
package com.cyrerio.photosearchbiz.questioncard.questionitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class QuestionContainerLayout @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  var onSizeChangedListener: ((w: Int, h: Int, oldw: Int, oldh: Int) -> Unit)? = null

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The listener is cleared on detach, so the lambda and anything it captures is released. A
    // reattached view stays silent until a new listener is assigned.
    onSizeChangedListener = null
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    onSizeChangedListener?.invoke(w, h, oldw, oldh)
  }
}
