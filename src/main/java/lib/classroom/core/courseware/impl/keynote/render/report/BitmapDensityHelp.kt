package lib.classroom.core.courseware.impl.keynote.render.report

import android.os.Bundle
import courseware.error.monitor.CoursewareModule

/**
 * Gathers the render times of courseware pages by render type (the static page view gathers type
 * 4, its image render) and logs each sample with the running count and average of its type.
 */
object BitmapDensityHelp {

    private val counts = HashMap<Int, Int>()
    private val totals = HashMap<Int, Long>()

    @JvmStatic
    @Synchronized
    fun gather(type: Int, costMillis: Long) {
        val count = (counts[type] ?: 0) + 1
        val total = (totals[type] ?: 0L) + costMillis
        counts[type] = count
        totals[type] = total
        CoursewareModule.logger.i("courseware_render_cost", Bundle().apply {
            putInt("type", type)
            putLong("cost", costMillis)
            putInt("count", count)
            putLong("average", total / count)
        })
    }
}
