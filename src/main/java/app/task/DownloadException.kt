package app.task

/**
 * A failed download with its code: the downloader's error code, or a negative local code (-2 no
 * file after a reported success, -3 no save path).
 */
class DownloadException(val code: Int, message: String) : Exception(message)
