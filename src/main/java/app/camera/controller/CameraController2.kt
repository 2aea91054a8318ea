/*
 * Watches camera availability and forwards each available camera id to one listener. The
 * constructor starts a dedicated handler thread and looks up the system CameraManager.
 * registerReadyListener registers this object so availability events arrive on that thread, and
 * onCameraAvailable passes the id on. unregister stops the events, and release also quits the
 * thread.
 */
package app.camera.controller

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import com.bytedance.common.utility.Logger

class CameraController2(context: Context) : CameraManager.AvailabilityCallback() {

    private var cameraContext: Context? = null
    private var cameraManager: CameraManager? = null
    private val cameraThread: HandlerThread = HandlerThread("A1B1_CameralController")
    private var cameraHandler: Handler? = null
    /**
     * Only one listener is held; a second registerReadyListener call replaces the first.
     */
    private var readyListener: CameraReadyListener? = null
    private val appContext = context

    init {
        cameraContext = appContext
        cameraThread.start()
        cameraHandler = Handler(cameraThread.looper)
        cameraManager = cameraContext?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    fun registerReadyListener(cameraReady: CameraReadyListener) {
        readyListener = cameraReady
        cameraManager?.apply {
            Logger.i("A1B1_CameralController", "regitsterCameraAvaiableCallback")
            // Passing cameraHandler makes CameraManager deliver onCameraAvailable on cameraThread
            // rather than on the caller's thread.
            registerAvailabilityCallback(this@CameraController2, cameraHandler)
        }
    }

    override fun onCameraAvailable(cameraId: String) {
        super.onCameraAvailable(cameraId)
        readyListener?.onCameraAvailable2(cameraId)
    }

    fun unregister() {
        cameraContext = null
        cameraManager?.apply {
            Logger.i("A1B1_CameralController", "unregisterAvailabilityCallback")
            unregisterAvailabilityCallback(this@CameraController2)
        }
    }

    // Ends the callback thread; register may be called again until then.
    fun release() {
        unregister()
        cameraThread.quitSafely()
    }

    interface CameraReadyListener {
        fun onCameraAvailable2(cameraId: String)
    }
}
