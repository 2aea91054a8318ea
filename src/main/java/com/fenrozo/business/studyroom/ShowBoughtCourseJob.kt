/*
 * Opens the schema from a HaveBoughtCoursesResp, using the current top activity and adding
 * source=outside as a query; CheckBoughtCourseJob runs it on the main thread.
 */
package com.fenrozo.business.studyroom

import app.common.UrlUtils
import app.util.ActivityTracker
import app.router.Router
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$HaveBoughtCoursesResp` as HaveBoughtCoursesResp

class ShowBoughtCourseJob(
    private val resp: HaveBoughtCoursesResp
) {

    fun run() {
        val currentActivity = ActivityTracker.getTopActivity()
        var schema = resp.schema
        schema = UrlUtils.INSTANCE.appendQueries(schema, mapOf("source" to "outside"))
        Router.build(currentActivity, schema).open()
    }
}
