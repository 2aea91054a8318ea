package onlineclass.camera

import android.content.Context
import online.drariza.trace.LoggerFactory

/**
 * The study room's background photo taker: the float service starts it when the student joins a
 * study room and stops it on quitting; the tutor classroom pauses it while it has the camera and
 * resumes it on leaving. The camera is a device that this build has none of, so it opens no camera
 * and takes no photos (a plain stand-in that lets the callers run); it only keeps the state the
 * callers drive and logs each change with its reason.
 */
object BackgroundPhotoManager {

    private const val TAG = "OnlineClass.BackgroundPhoto"

    /** Between startTakePhoto and stopTakePhoto. */
    var isTaking = false
        private set

    /** Set by pauseTakePhoto, cleared by resumeTakePhoto and by a new start. */
    var isPaused = false
        private set

    fun startTakePhoto(context: Context, reason: String) {
        isTaking = true
        isPaused = false
        LoggerFactory.getLogger(TAG).info("startTakePhoto $reason")
    }

    fun stopTakePhoto(context: Context, reason: String) {
        isTaking = false
        isPaused = false
        LoggerFactory.getLogger(TAG).info("stopTakePhoto $reason")
    }

    fun pauseTakePhoto(context: Context, reason: String) {
        isPaused = true
        LoggerFactory.getLogger(TAG).info("pauseTakePhoto $reason")
    }

    fun resumeTakePhoto(context: Context, reason: String) {
        isPaused = false
        LoggerFactory.getLogger(TAG).info("resumeTakePhoto $reason")
    }
}
