package com.belnodex.edu.ei.utils

import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import com.belnodex.edu.ei.ext.buildNavOptions
import com.belnodex.edu.ei.ext.setClickSpans

/**
 * The view and navigation helpers under the names the login pages call them; they hand on to
 * those of ext.
 */
fun View.gone() {
    visibility = View.GONE
}

fun navOptions(block: NavOptions.Builder.() -> Unit = {}): NavOptions = buildNavOptions(block)

fun TextView.setClickableSpans(vararg links: Pair<String, View.OnClickListener>) = setClickSpans(*links)
