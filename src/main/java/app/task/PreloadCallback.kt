package app.task

/**
 * Hears how a courseware resource preload goes. resourceType is 2 for the download and 1 for the
 * unzip; onSuccess(1) from a preloader whose resource is already in place means nothing was done.
 */
interface PreloadCallback {
    fun onProgress(resourceType: Int, progress: Int)

    fun onSuccess(resourceType: Int)

    fun onError(resourceType: Int, reason: String)
}
