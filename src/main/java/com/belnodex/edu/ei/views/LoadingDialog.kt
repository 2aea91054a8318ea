package com.belnodex.edu.ei.views

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.belnodex.edu.ei.R

/**
 * A dialog with a spinner and an optional text while a request runs; the user cannot cancel it.
 */
class LoadingDialog(context: Context, text: String?) : Dialog(context) {

    init {
        setContentView(R.layout.ei_loading_dialog)
        setCancelable(false)
        if (!text.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvLoadingText).text = text
        }
    }

    companion object {
        fun show(context: Context, text: String? = null): LoadingDialog =
            LoadingDialog(context, text).apply { show() }
    }
}
