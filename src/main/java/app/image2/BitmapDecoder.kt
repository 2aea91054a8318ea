/*
 * Decodes an image file into a Bitmap, returning null when the path is not an existing regular
 * file or decoding fails; errors are logged, not thrown.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import courseware.error.monitor.CourseBridgeLogger
import java.io.File
import java.io.FileInputStream

internal object BitmapDecoder {
    fun decodeFile(file: File): Bitmap? {
        var inputStream: FileInputStream? = null
        try {
            if (!file.isFile || !file.exists()) {
                CourseBridgeLogger.info("BitmapUtils decodeBitmap file not exists")
                return null
            }
            val options = BitmapFactory.Options()
            options.inPurgeable = true
            // RGB_565 stores 2 bytes per pixel without alpha, half of ARGB_8888, so a 100x100
            // image takes 20,000 bytes.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            inputStream = FileInputStream(file)
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            return bitmap
        } catch (ex: Exception) {
            CourseBridgeLogger.error("BitmapUtils decodeBitmap error", ex)
        } finally {
            // This close covers the exception path, and closing an already closed FileInputStream
            // has no effect.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ex: Exception) {
                    CourseBridgeLogger.error("BitmapUtils decodeBitmap close error", ex)
                }
            }
        }
        return null
    }
}
