/*
 * OTP input view that recomputes itemSpacing from its measured width once, after its first layout.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import com.mukesh.OtpView

class PinEditText: OtpView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr)

    init {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the spacing is worked out only on the first
                // layout pass, once measuredWidth is known.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateItemSpacing()
            }
        })
    }

    // Spreads the width left over by the items evenly between them
    private fun updateItemSpacing() {
        // For example, a width of 600 with four items of 120 gives (600 - 480) / 3 = 40 per gap,
        // using integer division.
        itemSpacing = (measuredWidth - itemCount * itemWidth) / (itemCount - 1)
    }
}
