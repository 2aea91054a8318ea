/*
 * Turns each blank-screen detection result into a status (0 when black, 1 otherwise) and reports
 * it twice: as a JSON event for the courseware service and as a Bundle to the courseware module.
 */
package com.edu.classroom.courseware.api.provider.keynote.normal

import android.os.Bundle
import io.reactivex.functions.Consumer
import courseware.error.monitor.CoursewareModule
import app.worker.EventLogger
import org.json.JSONObject

object BlackDetectConsumer : Consumer<Boolean> {
    override fun accept(isBlack: Boolean) {
        val status = if (isBlack) 0 else 1
        JSONObject().put("static_courseware_page_black_detection", status)
            .let {
                EventLogger.logEvent("classroom_courseware_service", it, null, null)
            }
        val extra = Bundle().apply {
            putInt("status", status)
        }
        CoursewareModule.instance.i("KeynoteStaticView", extra)
    }
}
