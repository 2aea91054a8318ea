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

    fun logException(throwable: Throwable, tag: String?, extra: Map<String, String>?) {
        com.bytedance.common.utility.Logger.e(tag ?: "Logger2", throwable.toString() + (extra ?: ""), throwable)
    }

    /** The call with defaults as the Java callers make it: bit 2 of mask leaves out tag, bit 4 extra. */
    @JvmStatic
    fun `logException$default`(logger: Logger2, throwable: Throwable, tag: String?, extra: Map<String, String>?, mask: Int, marker: Any?) {
        logger.logException(throwable, if (mask and 2 != 0) null else tag, if (mask and 4 != 0) null else extra)
    }
}
