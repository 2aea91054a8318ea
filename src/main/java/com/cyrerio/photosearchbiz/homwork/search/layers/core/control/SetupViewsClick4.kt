/*
 * A click handler that asks the host's controller to take a photo with both force and forStart set
 * to false.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost

class SetupViewsClick4(val host : ControlLayerHost) : Function1<View, Unit>{
    override fun invoke(it: View) {
        host.controller.takePhoto(force = false,forStart = false)
    }
}
