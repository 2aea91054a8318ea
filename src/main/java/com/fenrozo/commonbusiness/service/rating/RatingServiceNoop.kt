/*
 * Inert implementation: both rating calls ignore every argument and return without using the
 * Context or the handler, and show nothing.
 */
package com.fenrozo.commonbusiness.service.rating

import android.content.Context

import app.base.common.model.rating.RatingScene
import app.albedor.EventHandler

class RatingServiceNoop : IRatingService {

    override fun rateUs(
        activityContext: Context,
        trackHandler: EventHandler,
        scene: RatingScene
    ) {

    }

    override fun rateUsAfterBackToPrevious(scene: RatingScene) {

    }
}
