/*
 * Like UrlEdit, but calls fragment.setUrl with true as the second argument; empty or null text
 * does nothing.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class UrlFlagEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val url = editText.text?.takeIf { it.isNotEmpty() }?.toString() ?: return
        fragment.setUrl(url, true)
    }
}
