/*
 * Adapts a Camera2Controller, bound to a camera whose id contains "video", to the Camera2 capture
 * interface, while photos come from the latest result held by RndisManager rather than from the
 * camera. start stores one OpenCallback in pendingCallback, and the CameraCallbacks object settles
 * it once on open or error, then clears it. cameraOpen follows open and close events and drives
 * isActive. Focus requests report success without focusing, and frames are released as they
 * arrive.
 */
package app.camera.rndis

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.hardware.camera2.CameraManager
import app.camera.camera2.Camera2Controller
import app.camera.camera2.CameraError
import app.camera.camera2.CameraOptions
import app.camera.camera2.Frame
import app.camera.camera2.PictureParams
import app.camera.camera2.SizeSelector
import app.camera.camera2.preview.PreviewConfig
import app.camera.legacy.log.CameraLogger
import app.camera.camera2.AutoFocusCallback
import app.camera.legacy.option.CameraFacing
import app.bralarix.BralaRixConfig
import app.bralarix.capture.Camera2
import app.bralarix.capture.CapturedPhoto
import app.bralarix.capture.FocusCallback
import app.bralarix.capture.OpenCallback
import app.bralarix.capture.PhotoCallback
import app.bralarix.capture.PreviewListener
import com.bytedance.common.utility.Logger
import com.welsato.common.camera.sdk.CameraCallbacks

class RndisCamera(
    private val context: Context,
    bralaRixConfig: BralaRixConfig,
    private val rndisManager: RndisManager
) :
    Camera2 {

    private val camera: Camera2Controller

    /**
     * Holds the caller of the latest start until the camera opens, fails or is stopped; each of
     * those paths sets it to null, so the callback fires at most once.
     */
    private var pendingCallback: OpenCallback? = null

    private var cameraOpen = false

    /**
     * Declared above the init block on purpose: property initializers and init blocks run in
     * source order, so callbacks is already built when it is handed to Camera2Controller.
     */
    private val callbacks = object : CameraCallbacks {
        override fun onDeviceOrientationChanged(deviceOrientation: Int) {}

        override fun dispatchError(error: CameraError?) {
            Logger.e("A1B1_RndisCamera", "dispatchError exception:$error")
            // The flag passed on is true only when the error's code is in CameraError.fatalCodes.
            pendingCallback?.onError(CameraError.fatalCodes.contains(error?.code))
            pendingCallback = null
        }

        override fun dispatchFrame(frame: Frame?) {
            Logger.d("A1B1_RndisCamera", "dispatchFrame")
            // Frames are not used here, so each one is released at once and none are held.
            frame?.release()
        }

        override fun dispatchOnCameraClosed() {
            Logger.i("A1B1_RndisCamera", "dispatchOnCameraClosed")
            cameraOpen = false
        }

        override fun dispatchOnCameraOpened(options: CameraOptions?) {
            Logger.i("A1B1_RndisCamera", "dispatchOnCameraOpened")
            cameraOpen = true
            // A waiting caller hears onOpened and then onReady, in that order.
            pendingCallback?.onOpened()
            pendingCallback?.onReady()
            pendingCallback = null
        }

        override fun dispatchOnExposureCorrectionChanged(
            value: Float,
            bounds: FloatArray,
            points: Array<PointF>?
        ) {
            Logger.i("A1B1_RndisCamera", "dispatchOnExposureCorrectionChanged")
        }

        override fun dispatchOnFocusEnd(focusCallback: AutoFocusCallback?, success: Boolean, point: PointF?) {
            Logger.i("A1B1_RndisCamera", "dispatchOnFocusEnd")
        }

        override fun dispatchOnFocusStart(focusCallback: AutoFocusCallback?, where: PointF) {
            Logger.i("A1B1_RndisCamera", "dispatchOnFocusStart")
        }

        override fun dispatchOnPictureTaken(picture: PictureParams?) {
            Logger.i("A1B1_RndisCamera", "dispatchOnPictureTaken")
        }

        override fun dispatchOnZoomChanged(zoom: Float, points: Array<PointF>?) {
        }

        override fun onCameraPreviewStreamSizeChanged() {
            Logger.i("A1B1_RndisCamera", "onCameraPreviewStreamSizeChanged")
        }

        override fun onShutter(enabled: Boolean) {
        }

    }

    init {
        CameraLogger.getInstance().setLevelMask(31)
        camera = Camera2Controller(
            context,
            findVideoCameraId(),
            false,
            false,
            callbacks
        )
        camera.setPreview(PreviewConfig(null, null, null))
    }

    override fun doFocus2(point: Point?, viewWidth: Double, viewHeight: Double, callback: FocusCallback?) {
        Logger.i("A1B1_RndisCamera", "doFocus")
        // No focus is performed; the callback is told of success at once, while isFocused still
        // returns false.
        callback?.onFocusSuccess()
    }

    /**
     * Returns the first id, in CameraManager order, that contains "video", or an empty string when
     * none match or listing throws; the init block passes the result straight to
     * Camera2Controller.
     */
    fun findVideoCameraId(): String {
        val cameraService = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val availableCameras = cameraService.cameraIdList.toList()
            if (!availableCameras.isNullOrEmpty()) {
                for (id in availableCameras) {
                    if (id.contains("video")) {
                        Logger.i("A1B1_RndisCamera", "获取到相机id $id")
                        return id
                    }
                }
            }

        } catch (e: Exception) {
            Logger.e("A1B1_RndisCamera", "获取相机列表异常 ")
        }
        Logger.e("A1B1_RndisCamera", "未检测到相机")
        return ""
    }

    override fun stop() {
        Logger.i("A1B1_RndisCamera", "stop camera")
        camera.stop()
        // Dropping the callback keeps a late open or error event from reaching a caller that has
        // already stopped.
        pendingCallback = null
    }

    override fun isActive(): Boolean {
        return cameraOpen
    }

    override fun setPreviewListener2(listener: PreviewListener?) {
        Logger.i("A1B1_RndisCamera", "setPreviewListener")
    }

    override fun start(
        flag: Boolean,
        facing: CameraFacing?,
        previewSizeSelector: SizeSelector?,
        pictureSizeSelector: SizeSelector?,
        callback: OpenCallback?
    ) {
        Logger.i("A1B1_RndisCamera", "start camera by size selector")
        pendingCallback = callback
        previewSizeSelector?.let {
            camera.setPreviewStreamSizeSelector(it)
        }
        pictureSizeSelector?.let {
            camera.setPictureSizeSelector(it)
        }
        // When the camera is already open, only onOpened is sent, not onReady. The new size
        // selectors are stored, but the camera is not restarted to apply them.
        if (isActive()) {
            Logger.i("A1B1_RndisCamera", "try to start camera while already started")
            pendingCallback?.onOpened()
            pendingCallback = null
            return
        }
        camera.start()
    }

    override fun takePhoto2(callback: PhotoCallback?, flag: Boolean): Boolean {
        Logger.i("A1B1_RndisCamera", "takePhoto")
        // Uses the most recent RNDIS result rather than capturing. When there is none, the
        // callback is never called, but true is still returned.
        val rndisLastImgResult = rndisManager.getLastResult()
        rndisLastImgResult?.let {
            val imgData = it.image.data
            Logger.i(
                "A1B1_RndisCamera",
                "imgData size:${imgData?.size},img rotation:${it.image.format}"
            )
            Logger.i(
                "A1B1_RndisCamera",
                "img format:${it.image.imageType},width:${it.image.width},height:${it.image.height}"
            )
            callback?.onSuccess(
                CapturedPhoto(
                    false,
                    null,
                    it.image.format % 360,
                    it.image.width,
                    it.image.height,
                    "",
                    it.image.data ?: ByteArray(0),
                    it.image.imageType
                )
            )
        } ?: kotlin.run {
            Logger.e("A1B1_RndisCamera", "takePhoto but last RndisResult is null")
        }
        return true
    }

    override fun isFocused(): Boolean {
        return false
    }
}
