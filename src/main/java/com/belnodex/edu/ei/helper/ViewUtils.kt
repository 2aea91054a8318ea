package com.belnodex.edu.ei.helper

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belnodex.edu.ei.ext.setClickSpans

object ViewUtils {

    /**
     * Makes the labels in a shown dialog's message clickable.
     */
    fun addClickableLinks(dialog: AlertDialog, vararg links: Pair<String, View.OnClickListener>) {
        dialog.findViewById<TextView>(android.R.id.message)?.setClickSpans(*links)
    }

    /** A button that can't be pressed yet, drawn faded. */
    fun disable(view: View) {
        view.isEnabled = false
        view.alpha = 0.4f
    }

    fun enable(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }
}
