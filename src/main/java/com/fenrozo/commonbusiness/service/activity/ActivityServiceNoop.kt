/*
 * Implements IActivityService with no behaviour: the Unit methods return at once, both lookups
 * return null whatever the activity name, and invite data is a new default InviteActivityData.
 */
package com.fenrozo.commonbusiness.service.activity

import android.content.Context
import io.reactivex.Observable
import lib.base.business.campaign.model.InviteActivityData

class ActivityServiceNoop : IActivityService {
    override fun getInviteActivityData(): InviteActivityData =
        InviteActivityData()

    override fun initMasterLearnerActivityMsg() {

    }

    /**
     * Null rather than an empty Observable, so callers must check before subscribing.
     */
    override fun observerActivityData(activityName: String): Observable<*>? = null

    override fun markBecomeTopperTutorJump() {

    }

    override fun getActivityData(activityName: String): Any? = null
    override fun enterBecomeTopperEnter(context: Context) {

    }

    override fun checkInviteActivity() {

    }
}
