package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText
import f.g.w.z.e

class DebugWebViewUrlEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        // Empty text returns before anything is saved, so key_debug_webview_url is only
        // overwritten with non-empty text.
        val url = editText.text?.takeIf { it.isNotEmpty() }?.toString() ?: return
        fragment.keyValueStore.putString("key_debug_webview_url", editText.text?.toString() ?: "")
        val route = e.a(fragment.requireContext(), "//common/browser_activity")
        // is_debug is set only on this path. ScanQrAction opens the same route without it.
        route.c.putExtra("is_debug", true)
        route.c.putExtra("url", url)
        route.b()
    }
}
