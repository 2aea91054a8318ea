/*
 * Makes the guide_hint view visible and sets its click to hide the hint and then finish the
 * new-user guide through the host.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.view.View
import android.widget.LinearLayout
import app.biz.photo.search.homework.layers.core.control.ControlLayerHost
import app.ui.kit.image.ImageSearchApi
import com.belnodex.edu.ei.R

class HandleNewUserGuideAction(val host : ControlLayerHost) : () -> Unit{
    /**
     * The view is looked up twice and cast to LinearLayout each time, and any other view type
     * would throw ClassCastException.
     */
    override fun invoke() {
        (host.findCachedViewById(R.id.guide_hint) as LinearLayout).visibility = View.VISIBLE
        (host.findCachedViewById(R.id.guide_hint) as LinearLayout).setOnClickListener(ImageSearchApi.clickListener {
            host.hideGuideHint()
            host.finishNewUserGuide()
        })
    }

}
