package app.task

/**
 * Listener of a [CallbackTask]: the task posts each call to the main thread, in the order the
 * task reached its states.
 */
interface DownloadCallback2<T> {
    fun onStart()

    fun onProgress(progress: Int)

    fun onSuccess(result: T)

    fun onError(e: Throwable)

    fun onFinish()

    fun onPause()

    fun onResume()
}

/**
 * A listener that ignores every call; subclasses override only the calls they care about.
 */
open class EmptyCallback<T> : DownloadCallback2<T> {
    override fun onStart() {}

    override fun onProgress(progress: Int) {}

    override fun onSuccess(result: T) {}

    override fun onError(e: Throwable) {}

    override fun onFinish() {}

    override fun onPause() {}

    override fun onResume() {}
}
