package app.task

import java.io.File

/**
 * A task listener that also hears of each file the task handles one by one (the clean task hands
 * over each entry it deletes).
 */
abstract class FileCallback<T> : EmptyCallback<T>() {
    abstract fun onFileReady(file: File)
}
