package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class TeaUrlEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        editText.text?.takeIf { it.isNotEmpty() }?.let {
                if (it.toString().startsWith("http://") or it.toString().startsWith("https://")) {
                    fragment.keyValueStore.putString("tea_url", editText.text.toString())
                }
            }
    }
}
