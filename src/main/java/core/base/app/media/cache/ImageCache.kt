package core.base.app.media.cache

import android.net.Uri
import com.fenrozo.common.utility.context.BaseApplication
import java.io.File

/**
 * Local copies of images by their storage key, one folder per kind under the app's cache folder
 * (image_cache/origin).
 */
object ImageCache {

    enum class ImageType(val folder: String) {
        ORIGIN("origin")
    }

    /** The file a copy of this kind is kept in (it may not exist yet). */
    @JvmStatic
    fun getFile(key: String, type: ImageType): File =
        File(File(File(BaseApplication.instance.cacheDir, "image_cache"), type.folder), key.replace('/', '_'))

    /**
     * A file uri of the copy; with mustExist a copy not on disk gives null.
     */
    @JvmStatic
    fun getUri(key: String, type: ImageType, mustExist: Boolean): Uri? {
        val file = getFile(key, type)
        if (mustExist && !file.exists()) return null
        return Uri.fromFile(file)
    }
}
