/*
 * Binds a switch, labelled with a fixed literal rather than a string resource, to
 * "enable_file_upload_toast": it shows the stored value, false if unset, and saves each toggle at
 * once.
 */
package com.fenrozo.business.debug

import androidx.appcompat.widget.SwitchCompat

class FileUploadToastSwitch(private val fragment: DebugPageFragment): (SwitchCompat) -> Unit {
    override fun invoke(switchCompat: SwitchCompat) {
        switchCompat.text = "开启文件上传的Toast"
        switchCompat.isChecked = fragment.keyValueStore.getBoolean("enable_file_upload_toast", false)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fragment.keyValueStore.putBoolean("enable_file_upload_toast", true)
            } else {
                fragment.keyValueStore.putBoolean("enable_file_upload_toast", false)
            }
        }
    }
}
