/*
 * Shrinks, saves and rotates bitmaps. limitBmp and getLimitBmpOptions apply one size rule to files
 * of at least 1 MiB: limitBmp decodes with sampling and overwrites the file, while
 * getLimitBmpOptions only returns the options for the caller's own decode. saveBitmap picks the
 * encoder from the extension, and rotateBitmap returns a rotated copy.
 */
package com.welsato.android.photosearch.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.welsato.android.photosearch.core.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object BitmapUtils {
    // lengthMax = 1M
    @JvmStatic
    fun limitBmp(path: String) {
        // Files under 1 MiB are left untouched; larger ones are rewritten in place as JPEG at
        // quality 90, and every error, including running out of memory, is only printed.
        try {
            val lengthMax = 1024 * 1024
            val fis = FileInputStream(path)
            val length = fis.available()
            Logger.i("module-photosearch", "bitmap org length=$length)")
            fis.close()
            if (length >= lengthMax) {
                // Sampling divides both width and height, hence the square root; adding 0.9999
                // before truncating rounds up, so 2.5 MiB gives 2.58 -> 2 and 4 MiB gives 2.9999
                // -> 2.
                val scale = (Math.sqrt(length * 1.0 / lengthMax) + 0.9999).toInt()
                val options = BitmapFactory.Options()
                options.inSampleSize = scale
                val bitmap = BitmapFactory.decodeFile(path, options) ?: return
                // Opening the stream truncates the source file, so decoding has to finish first.
                FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun saveBitmap(target: Bitmap, fileName: String, quality: Int = 100) {
        // Only the lowercase copy is matched; the file is opened at fileName as given.
        val lowercaseFileName = fileName.lowercase(Locale.getDefault())
        // The format comes from the name's extension. Unmatched names fall back to JPEG.
        val fmt = when {
            lowercaseFileName.endsWith(".png") -> Bitmap.CompressFormat.PNG
            lowercaseFileName.endsWith(".jpg") || lowercaseFileName.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            lowercaseFileName.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(File(fileName))
            target.compress(fmt, quality, fOut)
            fOut.flush()
        } catch (e: Exception) {
            Logger.e("module-photosearch", "BitmapUtils saveBitmap $fileName fail", e)
        } finally {
            // errors while closing are ignored
            try {
                fOut?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Below 1 MiB, or after any error, the options come back without inSampleSize set, so decoding
     * with them is full size.
     */
    fun getLimitBmpOptions(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        try {
            val lengthMax = 1024 * 1024
            val fis = FileInputStream(path)
            val length = fis.available()
            fis.close()
            if (length >= lengthMax) {
                val scale = (Math.sqrt(length * 1.0 / lengthMax) + 0.9999).toInt()
                options.inSampleSize = scale
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return options
    }

    fun rotateBitmap(bitmap: Bitmap, alpha: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(alpha)
        // Turns by alpha degrees with filtering; at 90 or 270 degrees the copy has width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
