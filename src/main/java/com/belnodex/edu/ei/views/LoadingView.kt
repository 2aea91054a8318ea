/*
 * Both constructors do the same two steps: they fill this LinearLayout with its layout resource
 * and then hide it, so the view takes up no space until a caller changes its visibility.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

// Inflates the loading layout and stays hidden until shown
class LoadingView : LinearLayout {
    constructor(context: Context?, attr: AttributeSet?): super(context, attr) {
        inflate(context, 2131493059, this)
        visibility = View.GONE
    }
    constructor(context: Context?, attr: AttributeSet?, styleRes: Int): super(context, attr, styleRes) {
        inflate(context, 2131493059, this)
        visibility = View.GONE
    }
}
