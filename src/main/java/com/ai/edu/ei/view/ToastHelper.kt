/*
 * Shows a short toast with the application context, whatever context the caller passes.
 */
package com.ai.edu.ei.view

import android.content.Context
import android.widget.Toast

object ToastHelper {

    fun show(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
