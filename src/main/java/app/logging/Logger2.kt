package app.logging

/**
 * Logger of the bridge registry and activity statistics; lines go to the common Logger like
 * AppLog's.
 */
object Logger2 {

    fun log(tag: String, message: String) {
        com.bytedance.common.utility.Logger.i(tag, message)
    }

    fun logThrowable(throwable: Throwable) {
        com.bytedance.common.utility.Logger.e("Logger2", throwable.toString(), throwable)
    }
}
