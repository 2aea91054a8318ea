package app.sync

import app.task.CallbackTask

/**
 * Takes the preload tasks (download, unzip, clean) that callers hand over to be run; the runner
 * decides when each starts.
 */
interface ResultListener {
    fun onResult(task: CallbackTask<*>)

    /** Hands a task over: the name the courseware preloader calls. */
    fun addTask(task: CallbackTask<*>) = onResult(task)
}
