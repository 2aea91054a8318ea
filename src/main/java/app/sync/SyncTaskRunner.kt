/*
 * Runs CallbackTasks one at a time. onResult starts a task when nothing is running and otherwise
 * queues it. When the running task ends, its doFinally clears currentTask and starts the next
 * queued task in arrival order. pause and resume reach only the running task, and onResult does
 * not check isPaused, so a queued task still starts after the current one ends.
 */
package app.sync

import android.annotation.SuppressLint
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.task.CallbackTask
import video.preload.task.PreloadModule
import java.util.LinkedList

class SyncTaskRunner : ResultListener {
    private val queue = LinkedList<CallbackTask<*>>()
    private var currentTask: CallbackTask<*>? = null
    var isPaused: Boolean = false
        private set

    fun pause() {
        currentTask?.pause()
        isPaused = true
    }

    fun resume() {
        currentTask?.resume()
        isPaused = false
    }

    @SuppressLint("CheckResult")
    override fun onResult(task: CallbackTask<*>) {
        if (currentTask == null) {
            currentTask = task
            // doFinally fires after success or error; currentTask is cleared before the recursive
            // call so the popped task takes the start branch.
            task.doFinally(Action {
                currentTask = null
                if (!queue.isEmpty()) {
                    onResult(queue.pop())
                }
            })
                .subscribe(NoOpConsumer, ErrorLogger(task))
        } else {
            // offer appends at the tail and pop takes from the head, giving first-in first-out
            // order.
            queue.offer(task)
        }
    }

    /**
     * Checks the running task first, then queued tasks from oldest to newest, and returns the
     * first tag equal to the argument, or null.
     */
    fun findTask(tag: Any) : CallbackTask<*>? {
        if (currentTask?.tag == tag) {
            return currentTask
        }
        queue.forEach {
            if (it.tag == tag) {
                return it
            }
        }
        return null
    }

    private class ErrorLogger(private val task: CallbackTask<*>) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            PreloadModule.instance.error("RxSyncTaskRunner#addTask, task : $task execute error", t)
        }
    }

    private object NoOpConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
            // Do nothing
        }
    }
}
