/*
 * A click handler that toggles the flash through the host's controller, and the clicked view is
 * not used.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost

class SetupViewsClick3(val host : ControlLayerHost) : Function1<View, Unit>{
    override fun invoke(it: View) {
        host.controller.toggleFlash()
    }
}
