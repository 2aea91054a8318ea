package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText

class WsUrlEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        editText.text?.takeIf { it.isNotEmpty() }?.let {
                if (it.toString().startsWith("ws://") or it.toString().startsWith("wss://")) {
                    fragment.keyValueStore.putString("ws_url", editText.text.toString())
                }
            }
    }
}
