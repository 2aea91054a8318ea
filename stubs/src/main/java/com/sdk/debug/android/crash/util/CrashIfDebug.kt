@file:JvmName("CrashIfDebug")

package com.sdk.debug.android.crash.util

import com.bytedance.common.utility.Logger

/**
 * Stand-in for the debug SDK's crash helper (outside code no registry serves): with debug logging
 * on the throwable is thrown again (a debug build crashes on it); otherwise it is only logged.
 */
fun Throwable.crashIfDebug(tag: String) {
    if (Logger.debug()) {
        throw RuntimeException(tag, this)
    }
    Logger.e(tag, toString())
}
