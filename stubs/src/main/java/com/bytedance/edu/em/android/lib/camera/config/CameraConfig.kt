// Stands in for the camera page options of the edu camera library (com.bytedance.edu.em.android
// .lib.camera), which no registry serves: whether the preview keeps a padding around it.
package com.bytedance.edu.em.android.lib.camera.config

data class CameraConfig(val padding: Boolean = true)
