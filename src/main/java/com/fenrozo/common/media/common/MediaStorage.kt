/*
 * Maps an image key to a Uri, preferring a file already on disk and otherwise falling back to
 * ImageUriResolver. The nested template enum supplies the subdirectory names used in those disk
 * lookups.
 */
package com.fenrozo.common.media.common

import android.net.Uri
import app.shared.common.media.image.ImageUriResolver
import com.fenrozo.common.utility.storage.StorageUtils
import java.io.File

object MediaStorage {

    /**
     * 获取一张图片对应的 Uri
     * @param tosKey 图片 TOS Key
     * @param template 图片模板
     * @param checkLocal 是否优先判断本地存储是否存在
     */
    fun getLocalUri(tosKey: String, template: ImageTemplate, checkLocal: Boolean): Uri {
        // Without checkLocal no disk lookup happens and the template goes straight to the
        // resolver.
        if (!checkLocal) {
            return ImageUriResolver.resolve(tosKey, template)
        }
        val file = StorageUtils.getImageFile(tosKey)
            .takeIf { it.exists() }
        if (file != null) return Uri.fromFile(file)

        // Origin is checked before thumb whatever template was passed, so for key "a.jpg" the
        // order is "a.jpg", "origin/a.jpg", "thumb/a.jpg".
        val fileOri = StorageUtils
            .getImageFile("${ImageTemplate.ORIGIN.subDir}${File.separator}$tosKey")
            .takeIf { it.exists() }
        if (fileOri != null) return Uri.fromFile(fileOri)

        val fileThumb = StorageUtils
            .getImageFile("${ImageTemplate.THUMB.subDir}${File.separator}$tosKey")
            .takeIf { it.exists() }
        if (fileThumb != null) return Uri.fromFile(fileThumb)

        // Reached only when none of the three candidate files exists.
        return ImageUriResolver.resolve(tosKey, template)
    }

    /**
     * 图片模板，用于区分存储路径
     * @param subDir 文件保存路径
     */
    enum class ImageTemplate(val subDir: String) {
        THUMB("thumb"), ORIGIN("origin")
    }
}
