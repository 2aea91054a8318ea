/*
 * Shows a full-screen, transparent, undimmed dialog whose web_dialog layout holds a FrameLayout
 * that a caller fills through a callback.
 */
package com.fenrozo.business.web.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.belnodex.edu.ei.R

class WebDialog(context: Context) : Dialog(context) {

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown to have any
     * effect.
     */
    private var containerCallback: ((container: FrameLayout) -> Unit)? = null

    fun setContainerCallback(callback: ((container: FrameLayout) -> Unit)?) {
        this.containerCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_dialog)
        // When there is no window, the sizing and flags are skipped.
        window?.run {
            setDimAmount(0.0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Hands over the fl_container frame once the window is set up; with no callback the
        // container stays empty.
        containerCallback?.invoke(findViewById(R.id.fl_container))
    }
}
