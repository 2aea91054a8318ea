/*
 * Shows popup tasks for one trigger one at a time, driven by PopStateMachine. A request starts an
 * iterator over pendingTasks, and each completed task leads to a next event that resumes the same
 * iterator. When no showable task remains, a cancel resets the run. Progress happens inside the
 * machine's callback, which shares the iterator, key and current task with findTask and runTask.
 */
package com.fenrozo.common.popqueue.base

import com.bytedance.common.utility.Logger
import com.fenrozo.common.popqueue.base.PopStateMachine.PopEvent
import lib.app.core.popup.task.PopTask
import lib.app.core.popup.task.PopTaskComparator
import lib.util.core.collection.list.sort.ListSorter
import java.util.ArrayList
import java.util.LinkedList

private const val TAG = "PopupManagerStateMachine"

class PopTaskProcessor {
    val pendingTasks = LinkedList<PopTask>()
    val restoreTasks = ArrayList<PopTask>()
    val finishedKeys = ArrayList<String>()
    val taskComparator = PopTaskComparator()
    var taskIterator: MutableIterator<PopTask>? = null
    var currentKey: String? = null
    var currentTask: PopTask? = null

    var stateMachine: PopStateMachine? = null

    init {
        stateMachine = PopStateMachine { event: PopEvent, _, _ ->
            when (event) {
                is PopEvent.RequestEvent -> {
                    // A fresh iterator per request means each task is checked at most once per
                    // run. For pendingTasks [A, B], after A is shown and finishes, the next lookup
                    // resumes at B.
                    taskIterator = pendingTasks.iterator()
                    currentKey = event.trigger
                    val task = findTask(currentKey!!)
                    if (task != null) {
                        runTask(task)
                    } else {
                        // With no showable task, the machine is now Active, where cancel leads
                        // back to Idle.
                        stateMachine?.onEvent(PopEvent.CancelEvent())
                    }
                }

                is PopEvent.NextEvent -> {
                    val task = findTask(currentKey!!)
                    if (task != null) {
                        runTask(task)
                    } else {
                        stateMachine?.onEvent(PopEvent.CancelEvent())
                    }
                }

                is PopEvent.TaskCompletedEvent -> {
                    currentTask = null
                    if (event.finished) {
                        finishedKeys.add(event.task.key)
                        // Tasks that are not repeatable leave the queue once shown
                        if (!event.task.isRepeatable()) taskIterator?.remove()
                    }
                    stateMachine?.onEvent(PopEvent.NextEvent())
                }

                is PopEvent.CancelEvent -> {
                    // Tasks held in restoreTasks rejoin the queue, which is re-sorted before that
                    // list is emptied.
                    restoreTasks.takeIf { it.isNotEmpty() }
                        ?.let {
                            pendingTasks.addAll(it)
                            ListSorter.sortWith(pendingTasks, taskComparator)
                            it.clear()
                        }
                    finishedKeys.clear()
                    taskIterator = null
                }
            }
        }
    }

    /**
     * Continues from the iterator's current position and returns null when there is no iterator or
     * no remaining task accepts the key and finished keys.
     */
    fun findTask(index: String): PopTask? {
        var task: PopTask? = null
        taskIterator?.let {
            while (it.hasNext()) {
                task = it.next()
                if (task!!.canShow(index, finishedKeys)) {
                    return task
                }
            }
        }
        return null
    }

    fun runTask(task: PopTask) {
        currentTask = task
        Logger.d(TAG, "${task.key} start")
        task.show { completedTask: PopTask, finished: Boolean ->
            Logger.d(TAG, "${task.key} end")
            // Completions from any task other than the one currently shown are only logged.
            if (completedTask == currentTask) {
                stateMachine?.onEvent(PopEvent.TaskCompletedEvent(completedTask, finished))
            } else {
                Logger.d(TAG, "complete not match")
            }
        }
    }
}
