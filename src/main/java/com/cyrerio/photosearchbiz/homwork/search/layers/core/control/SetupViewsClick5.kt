/*
 * A click handler that opens the album through the host's controller, ignoring the clicked view.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost

class SetupViewsClick5(val host : ControlLayerHost) : Function1<View, Unit>{
    override fun invoke(it: View) {
        host.controller.openAlbum()
    }
}
