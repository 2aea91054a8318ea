/*
 * Non-cancelable dialog that shows a single update text view, which gets a
 * ForceUpdateClickListener. The fullScreen flag switches the content and window height to
 * MATCH_PARENT and makes show() hide the navigation bar.
 */
package com.fenrozo.business.main.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.belnodex.edu.ei.R
import lib.core.base.app.window.FullScreenUiListener
import lib.core.business.main.dialog.ForceUpdateClickListener

class ForceUpdateDialog protected constructor() : Dialog(null as Context?) {
    var clickListener: View.OnClickListener? = null
    /**
     * Read in both show() and onCreate(). Android runs onCreate during the first show, so set this
     * before showing, or the layout stays WRAP_CONTENT.
     */
    var fullScreen = false

    override fun show() {
        if (!fullScreen) {
            super.show()
            return
        }

        val window = window ?: return
        // The window is shown without focus so the hide-navigation flag is applied before it takes
        // focus. Focus is restored at the end.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()

        // The listener tracks later system UI visibility changes so the bar state can be
        // reapplied.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // 监听导航栏变化
        window.decorView.setOnSystemUiVisibilityChangeListener(FullScreenUiListener(window))
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Assigned only in onCreate, so reading it before the first show throws.
     */
    lateinit var updateText: TextView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = LayoutInflater.from(context).inflate(R.layout.main_dialog_force_update, null) as ViewGroup
        setContentView(value, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT))

        updateText = value.findViewById(R.id.tv_update)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
        window?.setWindowAnimations(R.style.DialogStyle)

        updateText.setOnClickListener(ForceUpdateClickListener(this))
        // Back press cannot close it; the click listener handles the text view.
        setCancelable(false)
    }
}
