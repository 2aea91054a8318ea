/*
 * Holds small view helpers: clickable labels inside a TextView's text, a NavOptions builder that
 * takes a configuring block, and visibility shortcuts.
 */
package com.belnodex.edu.ei.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions

/**
 * Makes each label of the text clickable (its first occurrence), calling the listener paired with
 * it.
 */
fun TextView.setClickSpans(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for ((label, listener) in links) {
        // In "Read the Terms", for example, the label "Terms" starts at 9 and gets the span 9 to
        // 14, end exclusive; a label that is absent gives -1 and is skipped.
        val start = spannable.indexOf(label)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so no
    // listener would run.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * With the default empty block, the result is a NavOptions that has all of the builder's defaults.
 */
fun buildNavOptions(block: NavOptions.Builder.() -> Unit = {}): NavOptions = NavOptions.Builder().apply(block).build()

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, unlike INVISIBLE, also gives up the view's space in the layout.
    visibility = View.GONE
}
