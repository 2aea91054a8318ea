/*
 * Initialises the brightness manager at startup, then writes a debug log entry.
 */
package com.fenrozo.business.main.init

import com.bytedance.common.utility.Logger
import app.brightness.BrightnessManager

object InitBrightnessBlock : () -> Unit {
    override fun invoke() {
        BrightnessManager.init()
        Logger.d("birghtnessmanager", "birghtnessmanagerTask")
    }
}
