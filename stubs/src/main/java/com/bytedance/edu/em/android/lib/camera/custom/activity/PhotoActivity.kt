// Stands in for the photo page of the edu camera library (com.bytedance.edu.em.android.lib
// .camera), which no registry serves. There is no camera device here: the page shows that no
// camera is available, and leaving it answers RESULT_CANCELED (no "extra_image_filepath").
package com.bytedance.edu.em.android.lib.camera.custom.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.edu.em.android.lib.camera.config.CameraConfig
import com.bytedance.edu.em.android.lib.camera.config.callback.CameraCallback

abstract class PhotoActivity : AppCompatActivity() {

    protected lateinit var cameraCallback: CameraCallback
    protected lateinit var cameraConfig: CameraConfig

    abstract fun createCameraCallback(): CameraCallback

    abstract fun createCameraConfig(): CameraConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraCallback = createCameraCallback()
        cameraConfig = createCameraConfig()
        setContentView(TextView(this).apply {
            id = android.R.id.message
            gravity = Gravity.CENTER
            text = "No camera"
        })
        setResult(Activity.RESULT_CANCELED)
    }

    override fun finish() {
        cameraCallback.onCancel()
        super.finish()
    }
}
