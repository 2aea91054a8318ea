package com.fenrozo.business.preview

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager

/**
 * The preview's window: full screen, with a clear window background, so the page below shows
 * through until the backdrop (root_view) is dimmed over it.
 */
fun Activity.initWindow() {
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
