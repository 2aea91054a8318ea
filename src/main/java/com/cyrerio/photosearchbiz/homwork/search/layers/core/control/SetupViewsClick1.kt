/*
 * A click handler that ignores the clicked view and delegates to the host's back action.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost

class SetupViewsClick1(val host : ControlLayerHost) : Function1<View, Unit>{
    override fun invoke(it: View) {
        host.onBackClick()
    }
}
