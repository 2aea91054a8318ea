package app.floatwindow

import app.logging.AppLog

/**
 * The float window's log (DragView, DragViewTouchHelper, FloatManager, FloatWindowHelper): every
 * line goes to the app log under one tag.
 */
object FloatLogger {
    private const val TAG = "FloatWindow"

    fun log(msg: String) {
        AppLog.INSTANCE.logInfo(TAG, msg)
    }
}
