package lib.core.monitor.launch.trace

import android.os.Trace

/**
 * Launch tracer of the start tasks (missing from the sources): runs the block once inside a trace section named
 * after the task.
 */
object InitTaskTracer {
    fun trace(name: String, block: () -> Unit) {
        Trace.beginSection(name)
        try {
            block()
        } finally {
            Trace.endSection()
        }
    }
}
