/*
 * A singleton (Context) -> Unit that, when invoked, looks up IStudyRoomService through
 * ServiceLocator and calls checkBoughtCourseAndJump, without using the passed context.
 */
package com.fenrozo.business.deeplink

import android.content.Context
import app.service.locator.ServiceLocator
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService

object StudyRoomJumpAction : (Context) -> Unit {
    override fun invoke(context: Context) {
        jumpToStudyRoom(context)
    }

    fun jumpToStudyRoom(context: Context) {
        val studyRoomService = ServiceLocator.getService(IStudyRoomService::class.java)
        studyRoomService.checkBoughtCourseAndJump()
    }
}
