package courseware.manager

import android.os.Bundle
import android.os.SystemClock
import app.courseware.trace.CameraAction
import courseware.error.monitor.CoursewareModule

/**
 * Logs the photos the camera manager takes on "capture_photo": the start (which camera, which
 * seq id) and the result (success, purpose, seq id, code 200 or the uploader's error type, and the
 * time since the start).
 */
class PrivateChatStatus {

    private var startTime = 0L

    fun reportStart(frontCamera: Boolean, seqId: String) {
        startTime = SystemClock.elapsedRealtime()
        CoursewareModule.logger.i("capture_photo_start", Bundle().apply {
            putBoolean("front_camera", frontCamera)
            putString("seq_id", seqId)
        })
    }

    fun reportPhoto(success: Boolean, action: CameraAction, seqId: String, code: Int) {
        val duration = if (startTime > 0) SystemClock.elapsedRealtime() - startTime else 0L
        CoursewareModule.logger.i("capture_photo_result", Bundle().apply {
            putBoolean("success", success)
            putString("type", action.name)
            putString("seq_id", seqId)
            putInt("code", code)
            putLong("duration", duration)
        })
    }
}
