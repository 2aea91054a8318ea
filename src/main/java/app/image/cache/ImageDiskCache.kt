/*
 * Keeps bitmaps as PNG files in one folder under the app cache directory, each named by the MD5
 * hex of its key, so saving under the same key overwrites the same file. Each load first trims the
 * folder: it deletes files older than maxAgeMillis, then deletes the oldest survivors until at
 * most maxFileCount remain, and only then looks up the key. Errors are caught and printed rather
 * than thrown. A failed read also deletes the file it was reading.
 */
package app.image.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import pay.AppConfig

class ImageDiskCache : ImageCache {

    /**
     * Cap on the file count after trimming. With 23 files left after expiry, the 3 oldest by
     * modified time are deleted.
     */
    private val maxFileCount: Int = 20
    // 缓存过期时间
    private val maxAgeMillis = 24 * 3600 * 1000
    /**
     * Stays null if the lookup in init throws, since that exception is swallowed.
     */
    private var cacheDir: String? = null

    init {
        try {
            cacheDir =
                AppConfig.application?.cacheDir?.absolutePath + "/" + "GaltaNorImageLoader"
        } catch (e: Exception) {
        }
    }

    /**
     * Recycled bitmaps are skipped because compressing them would throw. A null bitmap writes
     * nothing, though the folder is still created.
     */
    override fun save(key: String?, bitmap: Bitmap?) {
        if (bitmap?.isRecycled == true) {
            return
        }

        try {
            val file = File(cacheDir, hashKey(key))
            val fileDir = file.parentFile
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            // use closes the stream even when compress throws.
            bitmap?.let { b -> FileOutputStream(file).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun load(key: String?): Bitmap? {
        // Trimming before the lookup means an expired entry is deleted before it can be returned.
        trimCache()
        var diskCacheFileName: String? = null
        try {
            diskCacheFileName = hashKey(key)
            val diskCacheFile = File(cacheDir, diskCacheFileName)
            if (diskCacheFile.exists()) {
                // decodeStream gives null for undecodable data, so load then returns null.
                val bitmap = FileInputStream(diskCacheFile).use { BitmapFactory.decodeStream(it) }
                if (bitmap?.isRecycled == false) {
                    return bitmap
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Deleting the file on a read error stops the same broken file from failing on every
            // later load. diskCacheFileName stays null only if hashKey itself threw, and then
            // nothing is deleted.
            val filePath = cacheDir + "/" + diskCacheFileName
            if (diskCacheFileName != null) {
                deleteFile(filePath)
            }
        }
        return null
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte. Null or empty keys, or a missing
     * MD5 algorithm, give an empty string.
     */
    private fun hashKey(key: String?): String {
        if (TextUtils.isEmpty(key)) {
            return ""
        }

        try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            val messageDigestBytes = messageDigest.digest(key!!.toByteArray())
            val decStringBuilder = StringBuilder()
            for (index in messageDigestBytes.indices) {
                // Masking with 0xFF maps the signed byte into 0..255, so byte -6 becomes 250 and
                // then "fa" rather than a long negative hex string. Byte 5 gives "5", which is
                // padded to "05".
                var hex = Integer.toHexString(messageDigestBytes[index].toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                decStringBuilder.append(hex)
            }
            return decStringBuilder.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Returns false without deleting when the path is not an existing regular file.
     */
    private fun deleteFile(strFileName: String): Boolean {
        val file = File(strFileName)
        return if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    private fun trimFileCount() {
        try {
            val fileDir = File(cacheDir)
            if (fileDir.isDirectory && fileDir.exists()) {
                val files = (fileDir.listFiles().toList() as ArrayList<File>)
                // After the sort, index 0 is the oldest file, so deleting the first size -
                // maxFileCount entries keeps the newest ones.
                val trimFiles = files.sortByModifiedTime()
                if ((trimFiles?.size ?: 0) > maxFileCount) {
                    val remainCount = (trimFiles?.size ?: 0) - maxFileCount
                    if (trimFiles != null) {
                        for (index in 0 until remainCount) {
                            trimFiles[index].delete()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun trimCache() {
        // Expiry runs first, so the count limit only counts files that survived expiry.
        deleteExpiredFiles()
        trimFileCount()
    }

    private fun deleteExpiredFiles() {
        try {
            val fileDir = File(cacheDir)
            if (fileDir.isDirectory && fileDir.exists()) {
                val files = fileDir.listFiles()
                for (index in files.indices) {
                    val file = files[index]
                    // Each file's age is measured against the clock at the moment it is checked.
                    if (System.currentTimeMillis() - file.lastModified() > maxAgeMillis) {
                        file.delete()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按时间从小到大排序
     */
    @Suppress("UNCHECKED_CAST")
    private fun ArrayList<File>?.sortByModifiedTime(): ArrayList<File>? {
        // Sorts the list in place and returns that same list. A null or empty list is returned
        // unchanged.
        if (this != null && this.size > 0) {
            Collections.sort(this, ModifiedTimeComparator)
        }
        return this
    }

    private object ModifiedTimeComparator : Comparator<File> {

        /**
         * Equal timestamps compare as 0, and Collections.sort is stable, so tied files keep their
         * listing order.
         */
        override fun compare(o1: File, o2: File): Int =
            when {
                o1.lastModified() < o2.lastModified() -> {
                    -1
                }
                o1.lastModified() == o2.lastModified() -> {
                    0
                }
                else -> {
                    1
                }
            }

    }
}
