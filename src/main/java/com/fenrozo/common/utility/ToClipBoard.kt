/*
 * Deferred action that copies fixed text to the system clipboard only when invoked.
 */
package com.fenrozo.common.utility

import android.content.ClipData
import android.content.ClipboardManager

class ToClipBoard(private val text: String, private val clipboardManager: ClipboardManager, private val label: String) :
    Function0<Unit> {
    override operator fun invoke() {
        // Replaces whatever primary clip is current with a plain-text clip under the given label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
    }

}
