/*
 * Declares activity operations: invite data and checks, entering the become-topper flow from a
 * Context, setup messages, and lookups keyed by activity name.
 */
package com.fenrozo.commonbusiness.service.activity

import android.content.Context
import io.reactivex.Observable
import lib.base.business.campaign.model.InviteActivityData

interface IActivityService {
    fun getInviteActivityData(): InviteActivityData

    fun checkInviteActivity()

    fun enterBecomeTopperEnter(context: Context)

    fun initMasterLearnerActivityMsg()

    /**
     * Both name-keyed lookups are untyped and nullable, so callers must cast and null-check.
     */
    fun observerActivityData(activityName: String): Observable<*>?

    fun getActivityData(activityName: String): Any?

    fun markBecomeTopperTutorJump()
}
