package app.window

import app.logging.AppLog

/**
 * The voice assistant's log: every line goes to the app log under one tag. [logger] is this same
 * log, for the callers that reach it through that name.
 */
object AssistantLog {
    private const val TAG = "VoiceAssistant"

    @JvmField
    val logger: AssistantLog = this

    fun log(message: String) {
        info(message)
    }

    fun debug(message: String) {
        AppLog.INSTANCE.logDebugIfEnabled(TAG, message)
    }

    fun info(message: String) {
        AppLog.INSTANCE.logInfo(TAG, message)
    }

    fun warn(message: String) {
        AppLog.INSTANCE.logWarning(TAG, message)
    }

    fun error(message: String) {
        AppLog.INSTANCE.logError(TAG, message)
    }
}
