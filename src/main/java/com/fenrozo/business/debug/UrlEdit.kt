/*
 * Passes non-empty field text to fragment.setUrl with no second argument; null or empty text
 * returns without making the call.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class UrlEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val url = editText.text?.takeIf { it.isNotEmpty() }?.toString() ?: return
        fragment.setUrl(url)
    }
}
