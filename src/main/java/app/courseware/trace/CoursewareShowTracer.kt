/*
 * Measures, only in debuggable builds, the time from markShow to the next reportShow and logs it;
 * startTime holds the pending mark.
 */
package app.courseware.trace

import classroom.config.ClassroomConfig
import courseware.error.monitor.CoursewareModule

object CoursewareShowTracer {
    private val enabled = ClassroomConfig.get().appProperty.isDebuggable()
    private var startTime = 0L

    fun markShow() = runIfEnabled {
        startTime = System.currentTimeMillis()
    }

    fun reportShow() = runIfEnabled {
        if (startTime != 0L) {
            val duration = System.currentTimeMillis() - startTime
            CoursewareModule.logger.i("TraceUtil#onCoursewareShow，duration:${duration} startTime:${startTime}")
        }
        // Reset even without a mark, so a second reportShow with no new markShow logs nothing.
        startTime = 0L
    }

    fun runIfEnabled(block: () -> Unit) {
        if (enabled) {
            block.invoke()
        }
    }
}
