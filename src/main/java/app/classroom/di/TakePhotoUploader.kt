package app.classroom.di

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import app.courseware.trace.CoursewareState
import app.courseware.trace.ImageRequester
import app.courseware.trace.PageHolder
import app.page.data.PageDataStore
import courseware.error.monitor.CoursewareModule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

/**
 * Takes the photo a "capture_photo" request asks for and uploads it. The camera manager has
 * stopped the room's video capture before [submit]: this opens the front or back camera alone,
 * takes one JPEG, closes the camera (onClose: the room's capture may start again) and saves the
 * picture through [repo] under the request's seq id (onSuccess / onFail, then onComplete).
 * Built by ManagerFactory: the no-argument constructor runs first, repo and context are set after.
 */
class TakePhotoUploader @Inject constructor() : ImageRequester, CoroutineScope by MainScope() {

    @Inject
    lateinit var repo: PageDataStore

    @Inject
    lateinit var context: Context

    override fun submit(
        isPreload: Boolean,
        coursewareId: String,
        pageUrl: String,
        coursewareState: CoursewareState,
        callback: ImageRequester.RequestCallback,
        pageHolder: PageHolder?
    ) {
        // isPreload: the front camera; coursewareId: the room; pageUrl: the request's seq id.
        val frontCamera = isPreload
        val seqId = pageUrl
        callback.onStart()
        val camera = openCamera(frontCamera)
        if (camera == null) {
            CoursewareModule.logger.w("take photo: no camera to open, front=$frontCamera")
            callback.onFail(ERR_NO_CAMERA)
            callback.onClose()
            callback.onComplete()
            return
        }
        try {
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            camera.takePicture(null, null) { data, _ ->
                closeCamera(camera)
                callback.onClose()
                upload(coursewareId, seqId, data ?: ByteArray(0), callback)
            }
        } catch (t: Throwable) {
            CoursewareModule.logger.e("take photo failed", t)
            closeCamera(camera)
            callback.onFail(ERR_CAPTURE)
            callback.onClose()
            callback.onComplete()
        }
    }

    private fun upload(roomId: String, seqId: String, jpeg: ByteArray, callback: ImageRequester.RequestCallback) {
        launch {
            val saved = try {
                repo.save("${roomId}_$seqId.jpg", jpeg.toByteString(), seqId)
            } catch (t: Throwable) {
                CoursewareModule.logger.e("upload photo failed seqId=$seqId", t)
                false
            }
            if (saved == true) {
                callback.onSuccess()
            } else {
                callback.onFail(ERR_UPLOAD)
            }
            callback.onComplete()
        }
    }

    /** The first camera facing the asked way; null when there is none or it cannot be opened. */
    private fun openCamera(front: Boolean): Camera? {
        val facing = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) {
                return try {
                    Camera.open(id)
                } catch (t: Throwable) {
                    CoursewareModule.logger.e("open camera $id failed", t)
                    null
                }
            }
        }
        return null
    }

    private fun closeCamera(camera: Camera) {
        try {
            camera.stopPreview()
        } catch (_: Throwable) {
        }
        camera.release()
    }

    companion object {
        const val ERR_NO_CAMERA = 1
        const val ERR_CAPTURE = 2
        const val ERR_UPLOAD = 3
    }
}
