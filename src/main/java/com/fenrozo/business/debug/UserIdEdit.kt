package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class UserIdEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // Empty text returns early. Non-numeric text makes toLong throw NumberFormatException.
        val id = editText.text?.takeIf { it.isNotEmpty() }?.toString()?.toLong() ?: return
        fragment.userId = id
    }
}
