package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class UserIdEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // Empty text returns early. Non-numeric or out-of-range text also returns early.
        val id = editText.text?.takeIf { it.isNotEmpty() }?.toString()?.toLongOrNull() ?: return
        fragment.userId = id
    }
}
