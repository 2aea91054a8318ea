/*
 * Saves the trimmed field text under "key_boe_header" and then posts boeHeaderTask to run after
 * 1000 ms; the task is posted even when the text is null and nothing is saved.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.AppCompatEditText
import com.fenrozo.common.utility.context.BaseApplication
import unnamed.DebugRestartTasks

class BoeHeaderEdit(private val fragment: DebugPageFragment): (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        editText.text?.toString()?.let {
            fragment.keyValueStore.putString("key_boe_header", editText.text.toString().trim())
            editText.setText(it)
        }
        BaseApplication.companion.mainHandler.postDelayed(DebugRestartTasks.boeHeaderTask, 1000)
    }
}
