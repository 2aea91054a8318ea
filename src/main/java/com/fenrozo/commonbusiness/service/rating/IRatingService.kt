/*
 * Declares two rating prompts keyed by RatingScene; only the immediate one takes an activity
 * Context and an EventHandler for tracking.
 */
package com.fenrozo.commonbusiness.service.rating

import android.content.Context

import app.base.common.model.rating.RatingScene
import app.albedor.EventHandler

interface IRatingService {

    /**
     * 去评论
     */
    fun rateUs(activityContext: Context, trackHandler: EventHandler, scene: RatingScene)

    /**
     * 回到上一页弹评论框
     */
    fun rateUsAfterBackToPrevious(scene: RatingScene)
}
