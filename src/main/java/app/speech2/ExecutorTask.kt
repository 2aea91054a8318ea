/*
 * Wraps a lambda as a Runnable so ClassroomAsrManager can submit it to its executor.
 */
package app.speech2

internal class ExecutorTask(val block: () -> Unit): Runnable {
    override fun run() {
        block()
    }
}
