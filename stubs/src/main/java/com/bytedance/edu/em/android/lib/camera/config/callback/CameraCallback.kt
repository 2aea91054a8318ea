// Stands in for the camera page callback of the edu camera library (com.bytedance.edu.em.android
// .lib.camera), which no registry serves: the library gives every method a default, so a page may
// implement none.
package com.bytedance.edu.em.android.lib.camera.config.callback

interface CameraCallback {
    /** The photo was taken and saved at [filepath]. */
    fun onPictureTaken(filepath: String) {}

    /** The page was left without a photo. */
    fun onCancel() {}
}
