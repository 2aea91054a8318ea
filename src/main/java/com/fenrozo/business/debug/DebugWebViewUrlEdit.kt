/*
 * Saves the field text under "key_debug_webview_url" and opens the browser route with is_debug set
 * to true and that URL. Null or empty text returns before anything is saved or opened.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText
import app.router.Router

class DebugWebViewUrlEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val url = editText.text?.takeIf { it.isNotEmpty() }?.toString() ?: return
        fragment.keyValueStore.putString("key_debug_webview_url", editText.text?.toString() ?: "")
        val route = Router.build(fragment.requireContext(), "//common/browser_activity")
        route.intent.putExtra("is_debug", true)
        route.intent.putExtra("url", url)
        route.open()
    }
}
