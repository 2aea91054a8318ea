/*
 * Wraps a lambda as a Runnable for posting to the main-thread Handler.
 */
package app.speech2

internal class MainThreadTask(val block: () -> Unit): Runnable {
    override fun run() {
        block()
    }
}
