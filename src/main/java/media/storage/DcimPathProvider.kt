package media.storage

import android.os.Environment

/**
 * Where the camera's photos go when they are to be kept in the gallery: the camera folder under the
 * shared DCIM directory.
 */
class DcimPathProvider {

    fun dcimPath(): String {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return dcim.absolutePath + "/Camera"
    }
}
