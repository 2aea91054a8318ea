/*
 * A click handler that starts PhotoSearchHelpActivity with the activity from the host's
 * requireActivity, ignoring the clicked view.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchHelpActivity

class SetupViewsClick2(val host : ControlLayerHost) : Function1<View, Unit>{
    override fun invoke(it: View) {
        PhotoSearchHelpActivity.start(host.requireActivity())
    }
}
